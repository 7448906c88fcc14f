package com.britevo.wifi.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.my.MyLog;

import java.io.File;
import java.io.IOException;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * Image helpers: loading a picture by URL into a view, and shrinking a photo before upload.
 */
public class ImageUtil {

    /**
     * Loads the picture at url into imageView with Glide.
     */
    public static void load(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Compresses the photo with Luban and returns the compressed file. Runs on the calling thread.
     * If compression fails, the original file is returned so that it can still be uploaded.
     */
    public static File compressToFile(BaseActivity activity, File file) {
        try {
            List<File> files = Luban.with(activity).load(file).get();
            if (files != null && !files.isEmpty()) {
                return files.get(0);
            }
        } catch (IOException e) {
            MyLog.e("compress failed: " + e.getMessage());
        }
        return file;
    }
}
