/*
 * Maps each score class to a color resource id and a border width. Practice.getScoreType picks the
 * constant, so BEST is drawn with width 3 and WORST and NORMAL with width 1.
 */
package com.britevo.wifi.model;

import com.britevo.wifi.R;

/**
 * 分数类型
 */
public enum ScoreType {

    /**
     * 最佳
     */
    BEST(R.color.green, 3),
    /**
     * 最差
     */
    WORST(R.color.colorAccent, 1),
    /**
     * 一般
     */
    NORMAL(R.color.gray, 1);

    int backgroundColorId;
    int border_width;

    ScoreType(int backgroundColorId, int border_width) {
        this.backgroundColorId = backgroundColorId;
        this.border_width = border_width;
    }

    public int getBackgroundColorId() {
        return backgroundColorId;
    }

    public int getBorder_width() {
        return border_width;
    }
}
