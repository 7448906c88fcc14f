/*
 * Holds a single score as a double, which reads 0.0 until set.
 */
package com.britevo.wifi.model;

public class Grade extends BaseResponse {
    private double score;

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
