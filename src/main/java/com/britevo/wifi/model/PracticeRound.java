/*
 * Holds one practice entry for a ranking-style list: who practised, with their medal, region and
 * headshot, plus the picture and score. getNickname fills an empty name with a label chosen by
 * practice type. getPractice_id falls back to the bean's own object id.
 */
package com.britevo.wifi.model;

import android.text.TextUtils;

public class PracticeRound extends BaseBean {

    private String headshot;
    private Medal medal;
    private String member_id;
    private String nickname;
    /**
     * 练字id
     */
    private String practice_id;
    private double score;

    private String pic_url;
    /**
     * Kept as a raw int here, not as PracticeType.
     */
    private int practice_type;
    private String region;

    public String getHeadshot() {
        return headshot;
    }

    public void setHeadshot(String headshot) {
        this.headshot = headshot;
    }

    public Medal getMedal() {
        return medal;
    }

    public void setMedal(Medal medal) {
        this.medal = medal;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getNickname() {
        if (TextUtils.isEmpty(nickname)) {
            // Type 0 gets the child label and any other value gets the parent label, matching
            // PracticeType, where CHILD is serialized as "0".
            return getPractice_type() == 0 ? "儿童" : "家长";
        }
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPractice_id() {
        // An empty or null practice_id falls back to getObject_id() from BaseBean, so callers get
        // an id from either source.
        return TextUtils.isEmpty(practice_id) ? getObject_id() : practice_id;
    }

    public void setPractice_id(String practice_id) {
        this.practice_id = practice_id;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public int getPractice_type() {
        return practice_type;
    }

    public void setPractice_type(int practice_type) {
        this.practice_type = practice_type;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }


}
