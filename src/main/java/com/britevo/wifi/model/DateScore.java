package com.britevo.wifi.model;

/**
 * A score of one day of a month, as the record charts draw them.
 */
public class DateScore extends BaseBean {
    private double score;
    private int day;

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
