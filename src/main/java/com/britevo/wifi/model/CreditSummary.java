/*
 * Response with credit fields for a user and a child: each has a credit int plus headshot and
 * nickname strings, alongside total and exceeded ints. Each accessor just gets or sets its field,
 * with no checks or derived values.
 */
package com.britevo.wifi.model;

/**
 * Extends BaseResponse rather than BaseBean, so it has no object_id and does not get BaseBean's
 * id-based equality.
 */
public class CreditSummary extends BaseResponse {

    private int baby_credit;
    private String baby_headshot;
    private String baby_nickname;
    private int credit;
    private String headshot;
    private String nickname;
    private int total;
    private int exceeded;

    public int getBaby_credit() {
        return baby_credit;
    }

    public void setBaby_credit(int baby_credit) {
        this.baby_credit = baby_credit;
    }

    public String getBaby_headshot() {
        return baby_headshot;
    }

    public void setBaby_headshot(String baby_headshot) {
        this.baby_headshot = baby_headshot;
    }

    public String getBaby_nickname() {
        return baby_nickname;
    }

    public void setBaby_nickname(String baby_nickname) {
        this.baby_nickname = baby_nickname;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getExceeded() {
        return exceeded;
    }

    public void setExceeded(int exceeded) {
        this.exceeded = exceeded;
    }
}
