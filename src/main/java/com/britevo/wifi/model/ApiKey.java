/*
 * Process-wide api_key holder. getCurrent loads the saved copy from MySharedPreferences on first
 * use, or falls back to an empty instance. save makes this instance current and persists it.
 */
package com.britevo.wifi.model;

import com.britevo.wifi.my.MySharedPreferences;

public class ApiKey extends BaseResponse {

    private static ApiKey current;
    private String api_key;

    public static ApiKey getCurrent() {
        if (current == null) {
            current = MySharedPreferences.getClass(ApiKey.class);
        }
        // Nothing is stored yet, so an ApiKey whose api_key is null is returned and cached.
        if (current == null) {
            current = new ApiKey();
        }
        return current;
    }

    public String getApi_key() {
        return api_key;
    }

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }

    public void save() {
        current = this;
        MySharedPreferences.putClass(this);
    }
}
