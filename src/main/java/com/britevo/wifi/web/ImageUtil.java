package com.britevo.wifi.web;

import android.content.Context;

import com.britevo.wifi.my.MyLog;

import java.io.File;
import java.io.IOException;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * Shrinks a photo before it is uploaded.
 */
public class ImageUtil {

    /**
     * Compresses the photo with Luban and returns the compressed file. Runs on the calling thread.
     * If compression fails, the original file is returned so that it can still be uploaded.
     */
    public static File compressToFile(Context context, File file) {
        try {
            List<File> files = Luban.with(context).load(file).get();
            if (files != null && !files.isEmpty()) {
                return files.get(0);
            }
        } catch (IOException e) {
            MyLog.e("compress failed: " + e.getMessage());
        }
        return file;
    }
}
