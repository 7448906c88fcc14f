/*
 * Gson reads and writes CHILD as "0" and PARENT as "1".
 */
package com.britevo.wifi.model;

import com.google.gson.annotations.SerializedName;

public enum PracticeType {
    @SerializedName("0")
    CHILD, @SerializedName("1")
    PARENT
}
