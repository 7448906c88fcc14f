/*
 * Holds score analysis values as plain fields: an image string, an integer target and try count,
 * and a double exceed value. Each has a getter and setter, and nothing is derived.
 */
package com.britevo.wifi.model;

/**
 * 评分解析
 */
public class Score2 extends BaseBean {

    private String img;
    private int target;
    private int try_num;
    private double exceed;

    public double getExceed() {
        return exceed;
    }

    public void setExceed(double exceed) {
        this.exceed = exceed;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public int getTry_num() {
        return try_num;
    }

    public void setTry_num(int try_num) {
        this.try_num = try_num;
    }


}
