package com.britevo.wifi.model;

/**
 * What to share: a page (url) with its title, text and picture. scrollViewId, when set, names a ScrollView of the screen that is shared as a picture instead.
 */
public class Share extends BaseResponse {
    private String title;
    private String content;
    private String url;
    private String img_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    private transient int scrollViewId;

    public int getScrollViewId() {
        return scrollViewId;
    }

    public Share setScrollViewId(int scrollViewId) {
        this.scrollViewId = scrollViewId;
        return this;
    }
}
