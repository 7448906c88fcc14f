package com.britevo.wifi.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson reads and writes the codes; toString is the label shown to the user.
 */
public enum Gender {
    @SerializedName("0")
    MALE("男"),
    @SerializedName("1")
    FEMALE("女");

    private String label;

    Gender(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
