/*
 * Holds a word, its score as a double and an img string, all stored without checks; an unset score
 * reads 0.0, the same as a real zero.
 */
package com.britevo.wifi.model;

/**
 * The grade of one written word.
 */
public class Score extends BaseResponse {
    private String word;
    private double score;
    private String img;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
