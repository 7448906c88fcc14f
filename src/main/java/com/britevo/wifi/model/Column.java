/*
 * Bean with only a title and a cover on top of BaseBean, read and set through plain accessors.
 */
package com.britevo.wifi.model;

public class Column extends BaseBean {
    private String title;
    private String cover;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
