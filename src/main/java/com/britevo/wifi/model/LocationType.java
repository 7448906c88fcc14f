/*
 * Maps codes "0" and "1" to ONLINE and OFFLINE, each with its tag drawable.
 */
package com.britevo.wifi.model;

import com.google.gson.annotations.SerializedName;
import com.britevo.wifi.R;

public enum LocationType {


    @SerializedName("0")
    ONLINE(R.drawable.ic_tag_online_text),
    @SerializedName("1")
    OFFLINE(R.drawable.ic_tag_offline_text),


    /**
     * The lone semicolon ends the constant list, which is required because a field and a
     * constructor follow.
     */
    ;

    private int locationRes;

    public int getLocationRes() {
        return locationRes;
    }

    LocationType(int locationRes) {
        this.locationRes = locationRes;
    }
}
