/*
 * Ranking kinds, serialized by Gson as "0" and "1". Each constant stores a string resource id,
 * which getAddEventId returns.
 */
package com.britevo.wifi.model;

import com.google.gson.annotations.SerializedName;
import com.britevo.wifi.R;

/**
 * 排行榜类型
 */
public enum RankType {
    @SerializedName("0")PRACTICE(R.string.rank_practice), @SerializedName("1")SITTING(R.string.rank_sitting)

    ;

    RankType(int addEventId){this.addEventId=addEventId;}
    private int addEventId;

    public int getAddEventId() {
        return addEventId;
    }
}
