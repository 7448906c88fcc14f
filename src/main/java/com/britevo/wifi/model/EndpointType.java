/*
 * Maps the serialized codes "0" to "3" to enum constants, each holding the activity class that
 * shows that kind of endpoint.
 */
package com.britevo.wifi.model;

import com.google.gson.annotations.SerializedName;
import com.britevo.wifi.app.practice.information.AdActivity;
import com.britevo.wifi.app.practice.information.NewsActivity;
import com.britevo.wifi.app.practice.information.VideoActivity;
import com.britevo.wifi.base.WebViewActivity;

public enum EndpointType {
    @SerializedName("0") NEWS(NewsActivity.class), //新闻
    @SerializedName("1") VIDEO(VideoActivity.class), //视频
    @SerializedName("2") AD(AdActivity.class), //广告
    @SerializedName("3") LINK(WebViewActivity.class); //链接

    /**
     * A raw Class, so callers get no compile-time type check on the activity it names.
     */
    private Class activityClass;

    EndpointType(Class activityClass) {
        this.activityClass = activityClass;
    }

    public Class getActivityClass() {
        return activityClass;
    }
}
