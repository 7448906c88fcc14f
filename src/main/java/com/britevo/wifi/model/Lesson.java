/*
 * Describes one lesson as plain data: its name, description, image and index, an ad with a link,
 * and three audio slots. It also holds two parallel video sets, free and member, each with a URL,
 * cover, title and description, plus an int unlock value. The accessors only set and return
 * fields. Nothing here picks which video to show or checks the unlock value.
 */
package com.britevo.wifi.model;


/**
 * Extends BaseBean. The field names mirror underscore-style keys, which Gson matches to fields by
 * name by default.
 */
public class Lesson extends BaseBean {



    private String ad;
    private String ad_link;
    /**
     * Three separate audio slots rather than a list, so adding a fourth needs a new field and
     * accessors. Any slot may be null.
     */
    private String audio1;
    private String audio2;
    private String audio3;
    private String description;
    /**
     * The free_video fields and the member_video fields are parallel groups of four. Keep them in
     * step when adding a property to one group.
     */
    private String free_video;
    private String free_video_cover;
    private String free_video_description;
    private String free_video_title;
    private String image;
    /**
     * Defaults to 0 when unset, so an unset index looks the same as a real 0.
     */
    private int index;
    private String member_video;
    private String member_video_cover;
    private String member_video_description;
    private String member_video_title;
    private String name;
    /**
     * Only stored here; no code in this class compares it with anything.
     */
    private int unlock_video_value;

    public String getAd() {
        return ad;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public String getAd_link() {
        return ad_link;
    }

    public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
    }

    public String getAudio1() {
        return audio1;
    }

    public void setAudio1(String audio1) {
        this.audio1 = audio1;
    }

    public String getAudio2() {
        return audio2;
    }

    public void setAudio2(String audio2) {
        this.audio2 = audio2;
    }

    public String getAudio3() {
        return audio3;
    }

    public void setAudio3(String audio3) {
        this.audio3 = audio3;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFree_video() {
        return free_video;
    }

    public void setFree_video(String free_video) {
        this.free_video = free_video;
    }

    public String getFree_video_cover() {
        return free_video_cover;
    }

    public void setFree_video_cover(String free_video_cover) {
        this.free_video_cover = free_video_cover;
    }

    public String getFree_video_description() {
        return free_video_description;
    }

    public void setFree_video_description(String free_video_description) {
        this.free_video_description = free_video_description;
    }

    public String getFree_video_title() {
        return free_video_title;
    }

    public void setFree_video_title(String free_video_title) {
        this.free_video_title = free_video_title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getMember_video() {
        return member_video;
    }

    public void setMember_video(String member_video) {
        this.member_video = member_video;
    }

    public String getMember_video_cover() {
        return member_video_cover;
    }

    public void setMember_video_cover(String member_video_cover) {
        this.member_video_cover = member_video_cover;
    }

    public String getMember_video_description() {
        return member_video_description;
    }

    public void setMember_video_description(String member_video_description) {
        this.member_video_description = member_video_description;
    }

    public String getMember_video_title() {
        return member_video_title;
    }

    public void setMember_video_title(String member_video_title) {
        this.member_video_title = member_video_title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUnlock_video_value() {
        return unlock_video_value;
    }

    public void setUnlock_video_value(int unlock_video_value) {
        this.unlock_video_value = unlock_video_value;
    }
}
