/*
 * Maps a favourite's type code to its icon, the activity that opens it and a view visibility. "0"
 * is news with the view gone, and "1" is video with the view visible.
 */
package com.britevo.wifi.model;

import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.britevo.wifi.R;
import com.britevo.wifi.app.practice.information.NewsActivity;
import com.britevo.wifi.app.practice.information.VideoActivity;

public enum FavType {

    @SerializedName("0")
    NEWS(R.drawable.ic_me_fav_artical, NewsActivity.class, View.GONE),
    @SerializedName("1")
    VIDEO(R.drawable.ic_me_fav_video, VideoActivity.class, View.VISIBLE);


    private int resId;
    private Class activityClass;
    private int visibility;

    public int getResId() {
        return resId;
    }

    /**
     * Each constant fixes its three values when the enum loads, and there are no setters.
     */
    FavType(int resId, Class activityClass, int visibility) {
        this.resId = resId;
        this.activityClass = activityClass;
        this.visibility = visibility;
    }

    public Class getActivityClass() {
        return activityClass;
    }

    public int getVisibility() {
        return visibility;
    }
}
