/*
 * Lists the five star categories, each mapped by Gson's @SerializedName to a lowercase JSON value
 * and carrying an endpoint string. CHILD_BEST and ADULT_BEST share the same endpoint, so the
 * endpoint alone cannot tell them apart.
 */
package com.britevo.wifi.model;

import com.google.gson.annotations.SerializedName;

public enum StarType {

    @SerializedName("child_best")
    CHILD_BEST("practice"),

    @SerializedName("adult_best")
    ADULT_BEST("practice"),

    @SerializedName("child_longest")
    CHILD_LONGEST("child"),

    @SerializedName("adult_longest")
    ADULT_LONGEST("adult"),

    @SerializedName("child_sitting")
    CHILD_SITTING("sitting"),
    ;


    private String endpoint;

    public String getEndpoint() {
        return endpoint;
    }

    StarType(String endpoint) {

        this.endpoint = endpoint;
    }
}
