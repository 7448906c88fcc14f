package com.britevo.wifi.model;

/**
 * A slide of the information page. endpoint_type names the screen that opens it, and endpoint what it opens.
 */
public class Slideshow extends BaseBean {
    private String title;
    private String cover;
    private EndpointType endpoint_type;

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

    public EndpointType getEndpoint_type() {
        return endpoint_type;
    }

    public void setEndpoint_type(EndpointType endpoint_type) {
        this.endpoint_type = endpoint_type;
    }
}
