/*
 * Maps codes "-1" through "2" to NONE, BRONZE, SILVER and GOLD, each with a drawable id. NONE
 * holds R.drawable.empty rather than 0, so every constant carries a real resource id.
 */
package com.britevo.wifi.model;

import com.google.gson.annotations.SerializedName;
import com.britevo.wifi.R;

public enum Medal {

    @SerializedName("-1")
    NONE(R.drawable.empty),
    @SerializedName("0")
    BRONZE(R.drawable.ic_medal_bronze),
    @SerializedName("1")
    SILVER(R.drawable.ic_medal_silver),
    @SerializedName("2")
    GOLD(R.drawable.ic_medal_gold);

    private int resId;

    public int getResId() {
        return resId;
    }

    Medal(int resId) {
        this.resId = resId;
    }
}
