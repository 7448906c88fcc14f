/*
 * Gson's @SerializedName maps the codes "0", "1" and "2" to CHILD, PARENT and BOTH.
 */
package com.britevo.wifi.model;

import com.google.gson.annotations.SerializedName;

public enum EventType {


    @SerializedName("0")
    CHILD,
    @SerializedName("1")
    PARENT,
    @SerializedName("2")
    BOTH

}
