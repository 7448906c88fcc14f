/*
 * Wraps the ranking entry in a nested user_info object, so reading a place takes two steps,
 * getUser_info() then its getters, and getUser_info() returns null when no entry was set. The
 * nested class carries the member's and the baby's names and pictures together with rank and
 * score, all stored and returned without checks.
 */
package com.britevo.wifi.model;

/**
 * The member's place in an event's ranking.
 */
public class EventRank extends BaseResponse {
    private UserInfo user_info;

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    /**
     * Static nested, so it is created and parsed on its own without an outer EventRank instance.
     */
    public static class UserInfo extends BaseResponse {
        private String nickname;
        private String headshot;
        private String baby_nickname;
        private String baby_headshot;
        /**
         * rank is an int and score a double, so an unset rank reads 0 and an unset score 0.0;
         * nothing here tells those apart from a real place or score.
         */
        private int rank;
        private double score;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadshot() {
            return headshot;
        }

        public void setHeadshot(String headshot) {
            this.headshot = headshot;
        }

        public String getBaby_nickname() {
            return baby_nickname;
        }

        public void setBaby_nickname(String baby_nickname) {
            this.baby_nickname = baby_nickname;
        }

        public String getBaby_headshot() {
            return baby_headshot;
        }

        public void setBaby_headshot(String baby_headshot) {
            this.baby_headshot = baby_headshot;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }
    }
}
