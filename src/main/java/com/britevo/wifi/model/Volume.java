package com.britevo.wifi.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reminder volume of the writing device. Like TriedTime, each constant is its own label, so it
 * can be shown wherever text is expected.
 */
public enum Volume implements CharSequence {

    @SerializedName("0")
    MUTE("静音"),
    @SerializedName("1")
    LOW("低"),
    @SerializedName("2")
    MIDDLE("中"),
    @SerializedName("3")
    HIGH("高");

    private String name;

    Volume(String name) {
        this.name = name;
    }

    @Override
    public int length() {
        return name.length();
    }

    @Override
    public char charAt(int index) {
        return name.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return name.subSequence(start, end);
    }

    @Override
    public String toString() {
        return name;
    }
}
