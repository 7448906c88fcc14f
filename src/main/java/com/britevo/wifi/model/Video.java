package com.britevo.wifi.model;

/**
 * A video; time is its publication time in seconds.
 */
public class Video extends NewsFav {
    private long time;
    private String video_url;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
