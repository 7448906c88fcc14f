/*
 * Posture grades, read by Gson from "-1" to "2". Each grade carries a label string resource, a
 * result background drawable and a progress dot drawable, and NONE reuses PASS's background.
 * Implementing CharSequence through toString lets a constant be passed wherever text is expected,
 * where it shows its localized label.
 */
package com.britevo.wifi.model;

import com.google.gson.annotations.SerializedName;
import com.britevo.wifi.App;
import com.britevo.wifi.R;

/**
 * 坐姿等级
 */
public enum SittingRank implements CharSequence {

    @SerializedName("-1")
    NONE(R.string.no_data, R.drawable.ic_sitting_result_pass, R.drawable.ic_dot_progress_none),
    @SerializedName("0")
    PASS(R.string.pass, R.drawable.ic_sitting_result_pass, R.drawable.ic_dot_progress_pass),
    @SerializedName("1")
    GOOD(R.string.good, R.drawable.ic_sitting_result_well, R.drawable.ic_dot_progress_well),
    @SerializedName("2")
    EXCELLENT(R.string.excellent, R.drawable.ic_sitting_result_excellent, R.drawable.ic_dot_progress_excellent);

    private int resId;
    private int backgroundId;
    private int progressId;

    public int getProgressId() {
        return progressId;
    }

    SittingRank(int resId, int backgroundId, int progressId) {
        this.resId = resId;
        this.backgroundId = backgroundId;
        this.progressId = progressId;
    }

    /**
     * Each call resolves the string again through App.getApp(), so length, charAt and subSequence
     * all work on the current localized label.
     */
    @Override
    public int length() {
        return this.toString().length();
    }

    @Override
    public char charAt(int index) {
        return this.toString().charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return this.toString().subSequence(start, end);
    }

    @Override
    public String toString() {
        return App.getApp().getString(resId);
    }

    public int getBackgroundId() {
        return backgroundId;
    }
}
