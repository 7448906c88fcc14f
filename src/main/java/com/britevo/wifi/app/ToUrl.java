/*
 * Opens web screens. Each helper starts an activity from the given context with its payload under
 * the extra key "data": a URL string or a DailyPractice for WebViewActivity, and a URL for
 * WebActivity.
 */
package com.britevo.wifi.app;

import android.content.Context;
import android.content.Intent;

import com.britevo.wifi.base.WebViewActivity;
import com.britevo.wifi.model.DailyPractice;
import com.britevo.wifi.web.WebActivity;

public class ToUrl {
    public static void to(Context context, String url) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("data", url));
    }

    public static void toWrite(Context context, DailyPractice dailyObject) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("data", dailyObject));
    }

    public static void toTurbolinks(Context context, String url) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra("data", url));
    }
}
