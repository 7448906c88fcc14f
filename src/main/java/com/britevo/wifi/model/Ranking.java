package com.britevo.wifi.model;

import com.google.gson.annotations.SerializedName;
import com.britevo.wifi.R;

/**
 * Place on the score board, with the badge drawn for it.
 */
public enum Ranking {

    @SerializedName("1")
    FIRST(R.drawable.ic_ranking_first),
    @SerializedName("2")
    SECOND(R.drawable.ic_ranking_second),
    @SerializedName("3")
    THIRD(R.drawable.ic_ranking_third);

    private int resId;

    Ranking(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
