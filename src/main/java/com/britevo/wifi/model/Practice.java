/*
 * Holds one handwriting practice record: its owner, picture, score and lists of graded characters.
 * The show_* getters fall back to the attached member's profile when the record carries no display
 * value of its own. The member field is captured from Member.getCurrUser() when the object is
 * constructed. getPracticeMember, by contrast, reads the current parent or Baby at call time
 * according to practice_type. getScoreType places a Score in best_list or worst_list so it can be
 * drawn through ScoreType, and the nested Copybookpage carries the page's font and words.
 */
package com.britevo.wifi.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 练字记录
 */
public class Practice extends BaseBean {
    /**
     * 显示昵称
     */
    private String show_nickname;
    /**
     * 显示地区
     */
    private String show_region;
    /**
     * 显示年龄
     */
    private int show_age;
    /**
     * 显示性别
     */
    private Gender show_gender;
    /**
     * 显示头像
     */
    private String show_headshot_url;
    private boolean is_liked;
    private int like_members_num;

    public String getSelf_evaluation() {
        return self_evaluation;
    }

    public void setSelf_evaluation(String self_evaluation) {
        this.self_evaluation = self_evaluation;
    }

    public boolean isIs_liked() {
        return is_liked;
    }

    public void setIs_liked(boolean is_liked) {
        this.is_liked = is_liked;
    }

    public int getLike_members_num() {
        return like_members_num;
    }

    public void setLike_members_num(int like_members_num) {
        this.like_members_num = like_members_num;
    }

    public Copybookpage getCopybookpage() {
        return copybookpage;
    }

    public void setCopybookpage(Copybookpage copybookpage) {
        this.copybookpage = copybookpage;
    }

    /**
     * 自我评价
     */
    private String self_evaluation;

    /**
     * Initialized so that getCopybookpage on a new record does not return null.
     */
    private Copybookpage copybookpage = new Copybookpage();

    public boolean isShadow_or_blank() {
        return shadow_or_blank;
    }

    public void setShadow_or_blank(boolean shadow_or_blank) {
        this.shadow_or_blank = shadow_or_blank;
    }

    private boolean shadow_or_blank;

    public int getShow_age() {
        // A value of 0 counts as absent and uses the member's computed age instead. For example,
        // show_age 0 with a member born about 8 years ago returns 8, while show_age 12 returns 12.
        return show_age == 0 ? getMember().getAge() : show_age;
    }

    public void setShow_age(int show_age) {
        this.show_age = show_age;
    }

    public Gender getShow_gender() {
        // Null counts as absent, and the fallback reads the stored member, which defaults to the
        // current user captured at construction.
        return show_gender == null ? getMember().getGender() : show_gender;
    }

    public void setShow_gender(Gender show_gender) {
        this.show_gender = show_gender;
    }

    public String getShow_headshot_url() {
        // This uses the same null fallback as the other display getters; an empty string is
        // returned as it is.
        return show_headshot_url == null ? getMember().getHeadshot() : show_headshot_url;
    }

    public void setShow_headshot_url(String show_headshot_url) {
        this.show_headshot_url = show_headshot_url;
    }

    public String getShow_nickname() {
        // For a null show_nickname, the member's getNickname adds its own fixed label when the
        // member's nickname is empty too.
        return show_nickname == null ? getMember().getNickname() : show_nickname;
    }

    public void setShow_nickname(String show_nickname) {
        this.show_nickname = show_nickname;
    }

    public String getShow_region() {
        return show_region == null ? getMember().getRegion() : show_region;
    }

    public void setShow_region(String show_region) {
        this.show_region = show_region;
    }

    public List<Score> getBest_list() {
        return best_list;
    }

    public void setBest_list(List<Score> best_list) {
        this.best_list = best_list;
    }

    public List<Score> getSw_list() {
        return sw_list;
    }

    public void setSw_list(List<Score> sw_list) {
        this.sw_list = sw_list;
    }

    public List<Score> getWorst_list() {
        return worst_list;
    }

    public void setWorst_list(List<Score> worst_list) {
        this.worst_list = worst_list;
    }

    private String event_id;

    /**
     * Evaluated once per instance, so a later change of the current user does not change this
     * record's member.
     */
    private Member member = Member.getCurrUser();
    private String pic_url;
    /**
     * getPracticeMember decides by this type, not by the member field.
     */
    private PracticeType practice_type = PracticeType.PARENT;
    private double score;
    /**
     * The lists start empty, so getScoreType can query them on a new record.
     */
    private List<Score> best_list = new ArrayList<>();
    private List<Score> sw_list = new ArrayList<>();
    private List<Score> worst_list = new ArrayList<>();

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public PracticeType getPractice_type() {
        return practice_type;
    }

    public void setPractice_type(PracticeType practice_type) {
        this.practice_type = practice_type;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    /**
     * 获取练字主人，家长状态为家长，小孩状态为baby
     */
    public Member getPracticeMember() {
        // Chooses by practice_type at call time. PARENT returns the shared current user, and any
        // other value returns Baby.getCurrent(), which is typed as a Member.
        return practice_type == PracticeType.PARENT ? Member.getCurrUser() : Baby.getCurrent();
    }

    public ScoreType getScoreType(Score score) {
        // Best is tested first, so a score found in both lists counts as BEST, and a score in
        // neither list is NORMAL. Matching goes through List.contains, which uses Score's equals.
        if (best_list.contains(score)) {
            return ScoreType.BEST;
        } else if (worst_list.contains(score)) {
            return ScoreType.WORST;
        } else {
            return ScoreType.NORMAL;
        }
    }

    /**
     * Copybook page data nested in a practice record; it extends BaseResponse rather than
     * BaseBean.
     */
    public static class Copybookpage extends BaseResponse {

        private String font;
        private String words;

        public String getFont() {
            return font;
        }

        public void setFont(String font) {
            this.font = font;
        }

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }


    }
}
