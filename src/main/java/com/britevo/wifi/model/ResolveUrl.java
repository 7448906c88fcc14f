/*
 * Pairs a URL with its decoded form. setUrl returns this, so construction and setting can chain in
 * one expression.
 */
package com.britevo.wifi.model;

/**
 * 解析 url
 */

public class ResolveUrl extends BaseBean {

    private String decode_url;
    private String url;

    public String getDecode_url() {
        return decode_url;
    }

    public void setDecode_url(String decode_url) {
        this.decode_url = decode_url;
    }

    public String getUrl() {
        return url;
    }

    public ResolveUrl setUrl(String url) {
        this.url = url;
        return this;
    }
}
