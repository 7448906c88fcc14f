package com.britevo.wifi.model;

/**
 * An uploaded picture (url) and, when it is sent for grading, the words written on it.
 */
public class Image extends BaseResponse {
    private String url;
    private String words;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
