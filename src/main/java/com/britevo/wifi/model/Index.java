/*
 * Holds a user summary response with plain getters and setters. It covers the user's and baby's
 * nicknames and headshots, adult and child scores and dates, a creation time, a sitting rank and a
 * list of practice rounds. Nothing is derived or validated.
 */
package com.britevo.wifi.model;

import java.util.List;


/**
 * Extends BaseResponse, so these fields sit alongside that class's members.
 */
public class Index extends BaseResponse {


    private String baby_nickname;
    private String headshot;
    private String nickname;
    /**
     * Adult and child values come in matching pairs of an int date and a double score. They are
     * independent fields, so nothing keeps the two sides consistent.
     */
    private int adult_date;
    private double adult_score;
    private String baby_headshot;
    private int child_date;
    private double child_score;
    private int created_at;
    private SittingRank sitting_rank;
    /**
     * Stays null, not empty, when never set, so loops over it need a null check.
     */
    private List<PracticeRound> practice_round;

    public String getBaby_nickname() {
        return baby_nickname;
    }

    public void setBaby_nickname(String baby_nickname) {
        this.baby_nickname = baby_nickname;
    }

    public String getHeadshot() {
        return headshot;
    }

    public void setHeadshot(String headshot) {
        this.headshot = headshot;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getAdult_date() {
        return adult_date;
    }

    public void setAdult_date(int adult_date) {
        this.adult_date = adult_date;
    }

    public double getAdult_score() {
        return adult_score;
    }

    public void setAdult_score(double adult_score) {
        this.adult_score = adult_score;
    }

    public String getBaby_headshot() {
        return baby_headshot;
    }

    public void setBaby_headshot(String baby_headshot) {
        this.baby_headshot = baby_headshot;
    }

    public int getChild_date() {
        return child_date;
    }

    public void setChild_date(int child_date) {
        this.child_date = child_date;
    }

    public double getChild_score() {
        return child_score;
    }

    public void setChild_score(double child_score) {
        this.child_score = child_score;
    }

    public int getCreated_at() {
        return created_at;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public SittingRank getSitting_rank() {
        return sitting_rank;
    }

    public void setSitting_rank(SittingRank sitting_rank) {
        this.sitting_rank = sitting_rank;
    }

    public List<PracticeRound> getPractice_round() {
        return practice_round;
    }

    public void setPractice_round(List<PracticeRound> practice_round) {
        this.practice_round = practice_round;
    }

}
