package com.britevo.wifi.model;

/**
 * A message to the member. The JSON key of the read flag is isRead, as in message/?isRead=false.
 */
public class Message extends BaseBean {
    private String title;
    private String content;
    private boolean isRead;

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

    public boolean isIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }
}
