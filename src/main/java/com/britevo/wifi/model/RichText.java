/*
 * Holds one key and its content as text, both stored and returned unchanged with no checks.
 */
package com.britevo.wifi.model;

public class RichText extends BaseBean {
    private String key;
    private String content;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
