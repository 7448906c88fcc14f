/*
 * Keeps at most one loading dialog open: show dismisses any earlier one before opening a new one.
 * setMessage needs a prior show, because the field starts null.
 */
package com.britevo.wifi.my;

import android.content.Context;

public class MyProgress {
    private static CustomDialog dialog;

    public static void show(Context activity) {
        dismiss();
        dialog = new CustomDialog(activity);
        dialog.show();
        dialog.setMessage("加载中...");
    }

    public static void setMessage(CharSequence message) {
        dialog.setMessage(message);
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
