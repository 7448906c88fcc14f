/*
 * Describes a hall with text fields and a HallType. HallType is an enum that Gson maps from the
 * codes "0" and "1" and that acts as a CharSequence over its label, so a constant can be passed
 * wherever text is accepted. Each constant also carries a colour resource for its background, read
 * through getBackgroundId().
 */
package com.britevo.wifi.model;

import com.google.gson.annotations.SerializedName;
import com.britevo.wifi.R;

/**
 * A hall of stars; its endpoint names the ranking that star/{endpoint}/ returns.
 */
public class Hall extends BaseBean {
    private String title;
    private String subtitle;
    private String cover;
    private HallType hall_type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public HallType getHall_type() {
        return hall_type;
    }

    public void setHall_type(HallType hall_type) {
        this.hall_type = hall_type;
    }


    /**
     * Kind of hall, shown as its own label on a coloured background.
     */
    public enum HallType implements CharSequence {
        /**
         * These SerializedName strings are the JSON codes; renaming a constant leaves parsing
         * unchanged, but changing a string changes which value maps to it.
         */
        @SerializedName("0")
        CHILD("儿童榜", R.color.colorAccent),
        @SerializedName("1")
        PARENT("家长榜", R.color.tab_color);

        private String name;
        /**
         * backgroundId is a colour resource id from R.color, not a colour value, so it must be
         * resolved through resources before it is drawn.
         */
        private int backgroundId;

        HallType(String name, int backgroundId) {
            this.name = name;
            this.backgroundId = backgroundId;
        }

        public int getBackgroundId() {
            return backgroundId;
        }

        /**
         * length, charAt and subSequence all delegate to name, so the constant behaves exactly
         * like its label string, and toString returns that same label.
         */
        @Override
        public int length() {
            return name.length();
        }

        @Override
        public char charAt(int index) {
            return name.charAt(index);
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return name.subSequence(start, end);
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
