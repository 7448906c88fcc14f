/*
 * Holds the fields of a sign-in token and can be built straight from a JSON string by newInstance,
 * which maps JSON keys onto these field names with a new Gson on each call.
 */
package com.britevo.wifi.model;

import com.google.gson.Gson;

/**
 * A WeChat sign-in as the share platform exports it; wechat/login/ exchanges it for the member.
 */
public class Token extends BaseResponse {
    private String token;
    private String userID;
    private String nickname;
    private String icon;
    /**
     * A long with no unit fixed here; an absent key leaves it 0.
     */
    private long expiresTime;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }

    /**
     * Gson returns null for a null string and throws JsonSyntaxException for malformed JSON, so
     * callers must handle both.
     */
    public static Token newInstance(String data) {
        return new Gson().fromJson(data, Token.class);
    }
}
