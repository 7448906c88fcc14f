package com.britevo.wifi.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image helpers: loading a picture by URL into a view.
 */
public class ImageUtil {

    /**
     * Loads the picture at url into imageView with Glide.
     */
    public static void load(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}
