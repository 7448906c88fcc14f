package com.britevo.wifi.model;

/**
 * The practice of the day; its endpoint is the page that WebViewActivity opens.
 */
public class DailyPractice extends BaseBean {
    private String title;
    private String banner_img;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBanner_img() {
        return banner_img;
    }

    public void setBanner_img(String banner_img) {
        this.banner_img = banner_img;
    }
}
