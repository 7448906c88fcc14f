/*
 * Static pass-throughs to Logger. i calls toString first, so a null argument throws there, and
 * json(Object) serializes with a new Gson before logging.
 */
package com.britevo.wifi.my;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

public class MyLog {
    public static void i(Object object) {
        Logger.i(object.toString());
    }

    public static void d(Object object) {
        Logger.d(object);
    }

    public static void e(String message) {
        Logger.e(message);
    }

    public static void json(Object object) {
        String json = new Gson().toJson(object);
        Logger.json(json);
    }

    public static void json(String json) {
        Logger.json(json);
    }



}
