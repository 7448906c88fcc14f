package com.britevo.wifi.model;

/**
 * A banner picture; url is opened through ToUrl when it is tapped.
 */
public class Banner extends BaseBean {
    private String img;
    private String url;
    private int type;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
