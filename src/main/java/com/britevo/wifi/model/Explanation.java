/*
 * Stores the five text fields of a character's explanation, each set and returned unchanged, with
 * no checks for null or empty values.
 */
package com.britevo.wifi.model;

/**
 * Explanation of a character: pinyin, construction, meaning and an animated stroke picture.
 */
public class Explanation extends BaseBean {
    private String pinyin;
    /**
     * Kept separately from pinyin, so setting one never updates the other; nothing here checks
     * that the two agree.
     */
    private String pinyin_first_letter;
    private String construction;
    private String detail;
    /**
     * image is a string held as given; loading and animating it is left to the view that shows it.
     */
    private String image;

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPinyin_first_letter() {
        return pinyin_first_letter;
    }

    public void setPinyin_first_letter(String pinyin_first_letter) {
        this.pinyin_first_letter = pinyin_first_letter;
    }

    public String getConstruction() {
        return construction;
    }

    public void setConstruction(String construction) {
        this.construction = construction;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
