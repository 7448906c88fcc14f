/*
 * Data holder for a ranking result: a top-level star category, one UserInfo for the current
 * member, and a ranked list of UserInfo entries. Star and its nested UserInfo both extend
 * BaseResponse. UserInfo keeps per-member figures such as score, practice time and practice count,
 * and getText uses that entry's own star_type to choose which figure to show and how. Accessors
 * only get and set, and the list is returned as held, so changes made through getRank_list affect
 * this object.
 */
package com.britevo.wifi.model;

import com.britevo.wifi.App;
import com.britevo.wifi.R;

import java.util.List;

public class Star extends BaseResponse {

    /**
     * Category for the whole result. getText never reads it; it reads the star_type of each
     * UserInfo, which may be set separately.
     */
    private StarType star_type;
    private UserInfo user_info;
    private List<UserInfo> rank_list;


    public StarType getStar_type() {
        return star_type;
    }

    public void setStar_type(StarType star_type) {
        this.star_type = star_type;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public List<UserInfo> getRank_list() {
        return rank_list;
    }

    public void setRank_list(List<UserInfo> rank_list) {
        this.rank_list = rank_list;
    }

    public static class UserInfo extends BaseResponse {

        /**
         * Must be set before getText is called, because switching on a null enum throws
         * NullPointerException.
         */
        private StarType star_type;
        private String headshot;
        private Medal medal;
        private String member_id;
        private String nickname;
        private int ranking;
        private double score;
        private boolean is_liked;
        private String practice_id;
        private String baby_id;
        private int like_count;
        private int practice_time;
        private String sitting_id;
        private int practice_count;

        public StarType getStar_type() {
            return star_type;
        }

        public void setStar_type(StarType star_type) {
            this.star_type = star_type;
        }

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

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public boolean isIs_liked() {
            return is_liked;
        }

        public void setIs_liked(boolean is_liked) {
            this.is_liked = is_liked;
        }


        /**
         * Builds the label from the one figure that matches star_type; the three score categories
         * share one branch.
         */
        public String getText() {
            switch (star_type) {
                case CHILD_BEST:
                case CHILD_SITTING:
                case ADULT_BEST:
                    // The double is concatenated as Java prints it, so a score of 95 becomes
                    // "95.0" followed by the score_tag string resource.
                    return getScore() + App.getApp().getString(R.string.score_tag);
                case CHILD_LONGEST:
                    // practice_time is treated as seconds and integer division drops the
                    // remainder: 150 gives 150 / 60 = 2, so the label reads 2 with the minutes
                    // suffix, and anything under 60 shows 0.
                    return getPractice_time() / 60 + "分钟";
                case ADULT_LONGEST:
                    return getPractice_count() + "张";
            }
            // The five cases cover every StarType constant, so this empty label is reached only if
            // a constant is added without a case.
            return "";
        }

        public String getBaby_id() {
            return baby_id;
        }

        public void setBaby_id(String baby_id) {
            this.baby_id = baby_id;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getPractice_time() {
            return practice_time;
        }

        public void setPractice_time(int practice_time) {
            this.practice_time = practice_time;
        }

        public String getSitting_id() {
            return sitting_id;
        }

        public void setSitting_id(String sitting_id) {
            this.sitting_id = sitting_id;
        }

        public int getPractice_count() {
            return practice_count;
        }

        public void setPractice_count(int practice_count) {
            this.practice_count = practice_count;
        }
    }



}
