package com.britevo.wifi.model;

import com.google.gson.annotations.SerializedName;

/**
 * Direction of a credit change. toString is the sign shown before the amount.
 */
public enum ChangeType {
    @SerializedName("0")
    PLUS("+"),
    @SerializedName("1")
    LESS("-");

    private String sign;

    ChangeType(String sign) {
        this.sign = sign;
    }

    @Override
    public String toString() {
        return sign;
    }
}
