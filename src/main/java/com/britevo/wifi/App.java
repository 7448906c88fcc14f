package com.britevo.wifi;

import android.app.Application;

import cn.sharesdk.framework.ShareSDK;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.britevo.wifi.my.MyDebug;

/**
 * The application. Models restore themselves from preferences in static blocks through getApp(),
 * so the instance is set before anything else runs.
 */
public class App extends Application {

    private static App app;

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return MyDebug.IS_DEBUG;
            }
        });
        ShareSDK.initSDK(this);
    }
}
