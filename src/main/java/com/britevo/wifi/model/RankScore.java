/*
 * Holds one ranking entry as plain values: a practice id, the nickname and headshot URL, a score
 * and a Ranking object. It has accessors only.
 */
package com.britevo.wifi.model;

public class RankScore extends BaseBean {

    private String headshot_url;
    private String nickname;
    /**
     * Returned as given, with no fallback, unlike PracticeRound.getPractice_id.
     */
    private String practice_id;

    public String getHeadshot_url() {
        return headshot_url;
    }

    public void setHeadshot_url(String headshot_url) {
        this.headshot_url = headshot_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPractice_id() {
        return practice_id;
    }

    public void setPractice_id(String practice_id) {
        this.practice_id = practice_id;
    }

    public Ranking getRanking() {
        return ranking;
    }

    public void setRanking(Ranking ranking) {
        this.ranking = ranking;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    private Ranking ranking;

    private double score;




}
