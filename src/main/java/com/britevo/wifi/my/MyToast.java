/*
 * A Toast that uses the toast layout, centered and shown for the long duration. The static show
 * methods may be called from any thread: they post to a main-looper handler, which builds and
 * shows a fresh toast with the App context.
 */
package com.britevo.wifi.my;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.britevo.wifi.App;
import com.britevo.wifi.R;

public class MyToast extends Toast {

    public MyToast(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.toast, null);
        setGravity(Gravity.CENTER, 0, 0);
        setView(layout);
        setDuration(Toast.LENGTH_LONG);

    }

    public static void show(final CharSequence message) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                MyToast toast = new MyToast(App.getApp());
                // setText looks for the platform message TextView inside the custom view, so the
                // toast layout must contain one or this call throws.
                toast.setText(message);
                toast.show();
            }
        });
    }


    public static void show(int messageid) {
        show(App.getApp().getString(messageid));
    }

    static private Handler sHandler = new Handler(Looper.getMainLooper());
}
