/*
 * Holds an img string and an int type, which reads 0 when unset; nothing here names what each type
 * value means.
 */
package com.britevo.wifi.model;

public class Welcome extends BaseBean {
    private String img;
    private int type;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
