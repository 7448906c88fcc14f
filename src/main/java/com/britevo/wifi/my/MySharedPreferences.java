/*
 * Saves an object as Gson JSON in the default preferences under its class's full name, so each
 * class holds one stored value, and getClass reads it back by the same key.
 */
package com.britevo.wifi.my;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.britevo.wifi.App;

public class MySharedPreferences {


    public static SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(App.getApp());
    }

    public static void putClass(Object cls) {
        // The key comes from the runtime class, so a subclass instance saved here is found only by
        // asking for the subclass, not its parent.
        String key = cls.getClass().getName();
        String data = new Gson().toJson(cls);
        getSharedPreferences()
                .edit()
                .putString(key, data)
                .commit();
    }

    public static <T> T getClass(Class<T> cls) {
        String key = cls.getName();
        String data = getSharedPreferences()
                .getString(key, "");
        return new Gson().fromJson(data, cls);
    }
}
