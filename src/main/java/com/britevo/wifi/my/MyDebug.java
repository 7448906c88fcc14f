/*
 * Static debug flag and a base URL that stays reassignable.
 */
package com.britevo.wifi.my;

public class MyDebug {
    public static final boolean IS_DEBUG = true;
    public static String URL = "http://api.app.example:3001/";
}
