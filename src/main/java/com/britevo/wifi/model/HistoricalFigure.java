/*
 * Holds a figure's name, detail, image and a list of intro strings. The setter stores the list
 * itself, so changes made through getIntros() show up in this object, and it stays null until set.
 */
package com.britevo.wifi.model;

import java.util.List;

public class HistoricalFigure extends BaseBean {
    private String name;
    private String detail;
    private String image;
    private List<String> intros;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public List<String> getIntros() {
        return intros;
    }

    public void setIntros(List<String> intros) {
        this.intros = intros;
    }
}
