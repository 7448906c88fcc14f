package com.britevo.wifi.my;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * TextView that formats a string resource with arguments and shows times given in seconds.
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setText(@StringRes int resId, Object... args) {
        setText(getContext().getString(resId, args));
    }

    /**
     * seconds since the epoch, shown as e.g. "2026-12-17 09:30".
     */
    public void setTime(int seconds) {
        setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000L)));
    }
}
