/*
 * Four session lengths that Gson reads from the JSON values "15" to "60", each with a short label
 * and a longer description. The CharSequence methods and toString delegate to the description, so
 * a constant can stand wherever text is taken.
 */
package com.britevo.wifi.model;

import com.google.gson.annotations.SerializedName;

public enum TriedTime implements CharSequence {

    @SerializedName("15")
    MINUTE_15("15分钟", "15分钟（建议3-5周岁儿童）"),

    @SerializedName("30")
    MINUTE_30("30分钟", "30分钟（建议5-6周岁儿童）"),

    @SerializedName("45")
    MINUTE_45("45分钟", "45分钟（建议6-8周岁儿童）"),

    @SerializedName("60")
    MINUTE_60("60分钟", "60分钟（建议8周岁以上儿童）");


    /**
     * getName returns this short label, while the inherited name() still returns the constant
     * identifier, such as MINUTE_15.
     */
    private String name;
    private String des;

    TriedTime(String name, String des) {
        this.name = name;
        this.des = des;
    }

    public String getName() {
        return name;
    }


    @Override
    public int length() {
        return des.length();
    }

    @Override
    public char charAt(int index) {
        return des.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return des.subSequence(start, end);
    }

    @Override
    public String toString() {
        return des;
    }
}
