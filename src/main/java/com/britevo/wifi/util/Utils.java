package com.britevo.wifi.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Helpers called from the data-binding classes.
 */
public class Utils {

    /**
     * Loads the picture at url into the view; a null url clears the view.
     */
    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
