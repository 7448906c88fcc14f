/*
 * Extends AppCompatImageView with setImage, which hands a non-empty url to Glide bound to the
 * view's context, so the load follows that context's lifecycle and the loaded picture replaces
 * whatever was shown.
 */
package com.britevo.wifi.my;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

/**
 * ImageView that loads a picture by its URL.
 */
public class MyImageView extends AppCompatImageView {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * An empty url clears the picture.
     */
    public void setImage(String url) {
        if (TextUtils.isEmpty(url)) {
            setImageDrawable(null);
            return;
        }
        // Glide tracks the request against this view, so a later call replaces an earlier load
        // still in flight.
        Glide.with(getContext()).load(url).into(this);
    }
}
