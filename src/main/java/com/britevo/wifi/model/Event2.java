/*
 * Holds one activity's settings as plain fields with paired getters and setters and no logic of
 * its own: enable and push flags, a type and a category code, start and end times, a join count,
 * and text and image URLs for display. Nothing is checked or derived, so any value passes through
 * unchanged, including null strings and zero numbers.
 */
package com.britevo.wifi.model;


/**
 * Extends BaseBean. The snake_case field names match underscore-style JSON keys, and Gson matches
 * keys to field names by default, so renaming a field changes which key fills it.
 */
public class Event2 extends BaseBean {



    private boolean activity_is_enabled;
    private int activity_type;
    private String awards_desc;
    private String banner_image_url;
    private int category;
    private String copybook_url;
    /**
     * Start and end are plain ints with no unit or range check here. Nothing ensures that ended_at
     * comes after started_at.
     */
    private int ended_at;
    /**
     * Unlike activity_is_enabled and need_push, this display flag is an int, so callers test it as
     * a number, and an unset field reads 0.
     */
    private int is_displayed;
    /**
     * Participant count as an int; it stays 0 when never set.
     */
    private int join_count;
    private boolean need_push;
    private String push_image;
    private String rule_desc;
    private String shop_image_url;
    private String shop_url;
    private int started_at;
    private String tips_desc;
    private String title;

    public boolean isActivity_is_enabled() {
        return activity_is_enabled;
    }

    public void setActivity_is_enabled(boolean activity_is_enabled) {
        this.activity_is_enabled = activity_is_enabled;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public String getAwards_desc() {
        return awards_desc;
    }

    public void setAwards_desc(String awards_desc) {
        this.awards_desc = awards_desc;
    }

    public String getBanner_image_url() {
        return banner_image_url;
    }

    public void setBanner_image_url(String banner_image_url) {
        this.banner_image_url = banner_image_url;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getCopybook_url() {
        return copybook_url;
    }

    public void setCopybook_url(String copybook_url) {
        this.copybook_url = copybook_url;
    }

    public int getEnded_at() {
        return ended_at;
    }

    public void setEnded_at(int ended_at) {
        this.ended_at = ended_at;
    }

    public int getIs_displayed() {
        return is_displayed;
    }

    public void setIs_displayed(int is_displayed) {
        this.is_displayed = is_displayed;
    }

    public int getJoin_count() {
        return join_count;
    }

    public void setJoin_count(int join_count) {
        this.join_count = join_count;
    }

    public boolean isNeed_push() {
        return need_push;
    }

    public void setNeed_push(boolean need_push) {
        this.need_push = need_push;
    }

    public String getPush_image() {
        return push_image;
    }

    public void setPush_image(String push_image) {
        this.push_image = push_image;
    }

    public String getRule_desc() {
        return rule_desc;
    }

    public void setRule_desc(String rule_desc) {
        this.rule_desc = rule_desc;
    }

    public String getShop_image_url() {
        return shop_image_url;
    }

    public void setShop_image_url(String shop_image_url) {
        this.shop_image_url = shop_image_url;
    }

    public String getShop_url() {
        return shop_url;
    }

    public void setShop_url(String shop_url) {
        this.shop_url = shop_url;
    }

    public int getStarted_at() {
        return started_at;
    }

    public void setStarted_at(int started_at) {
        this.started_at = started_at;
    }

    public String getTips_desc() {
        return tips_desc;
    }

    public void setTips_desc(String tips_desc) {
        this.tips_desc = tips_desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
