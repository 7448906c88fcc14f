/*
 * Holds one entry of a credit history as plain fields that are set and read only through the
 * getters and setters; no method computes or checks anything, so each getter returns whatever was
 * last set, or null or 0 when nothing was.
 */
package com.britevo.wifi.model;

/**
 * One credit change. num is the balance text after it; change_num the amount, whose sign is change_type.
 */
public class Credit extends BaseBean {
    private String content;
    /**
     * time is kept as text; nothing here parses or formats it.
     */
    private String time;
    private String num;
    /**
     * change_num is an int and nothing here keeps it consistent with change_type or with num, so a
     * reader must combine the three itself.
     */
    private int change_num;
    private ChangeType change_type;
    private String cover;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getChange_num() {
        return change_num;
    }

    public void setChange_num(int change_num) {
        this.change_num = change_num;
    }

    public ChangeType getChange_type() {
        return change_type;
    }

    public void setChange_type(ChangeType change_type) {
        this.change_type = change_type;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
