package com.britevo.wifi.model;

/**
 * A news article; its endpoint is the page to read it.
 */
public class News extends NewsFav {
    private int page_view;

    public int getPage_view() {
        return page_view;
    }

    public void setPage_view(int page_view) {
        this.page_view = page_view;
    }

    public CharSequence getPageViewString() {
        return "阅读 " + page_view;
    }
}
