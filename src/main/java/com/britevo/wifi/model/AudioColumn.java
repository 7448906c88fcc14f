/*
 * Bean holding a column's title, icon and list of Poem objects. The list reference is stored and
 * returned as given, so callers share it.
 */
package com.britevo.wifi.model;

import java.util.List;

/**
 * A column of poems; the column list carries its excellent poems.
 */
public class AudioColumn extends BaseBean {
    private String title;
    private String icon;
    /**
     * This starts null until it is set; no empty list is substituted.
     */
    private List<Poem> excellent_poems;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<Poem> getExcellent_poems() {
        return excellent_poems;
    }

    public void setExcellent_poems(List<Poem> excellent_poems) {
        this.excellent_poems = excellent_poems;
    }
}
