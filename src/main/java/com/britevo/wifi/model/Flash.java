/*
 * Overrides the click in LectureRoom to open WebViewActivity with this item as the "data" extra,
 * without the canWatch or member check.
 */
package com.britevo.wifi.model;

import android.content.Intent;
import android.view.View;

import com.britevo.wifi.base.WebViewActivity;

public class Flash extends LectureRoom {

    @Override
    public void onClick(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), WebViewActivity.class).putExtra("data", this));
    }

}
