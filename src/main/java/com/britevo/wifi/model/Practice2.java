/*
 * Holds an evaluation result as flat values: display nickname, headshot and gender, the evaluation
 * picture, a score, and result data kept as strings (result, result_json, sw_list) plus integer
 * result_type and grade_type codes. Unlike Practice, the show_* getters here return the stored
 * field directly with no fallback to a member, so a missing value stays null. Its sw_list is also
 * a single String rather than a list of Score. The field declarations are spread between the
 * accessors, and the class has no derived logic.
 */
package com.britevo.wifi.model;

public class Practice2 extends BaseBean {
    /**
     * 显示昵称
     */
    private String show_nickname;

    /**
     * 显示头像
     */
    private String show_headshot_url;
    private String result;
    private double score;

    private String sw_list;

    /**
     * Stored as text; this class does not parse it.
     */
    private String result_json;

    public int getGrade_type() {
        return grade_type;
    }

    public void setGrade_type(int grade_type) {
        this.grade_type = grade_type;
    }

    private int grade_type;


    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult_json() {
        return result_json;
    }

    public void setResult_json(String result_json) {
        this.result_json = result_json;
    }

    public int getResult_type() {
        return result_type;
    }

    public void setResult_type(int result_type) {
        this.result_type = result_type;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getSw_list() {
        return sw_list;
    }

    public void setSw_list(String sw_list) {
        this.sw_list = sw_list;
    }

    public String getShow_headshot_url() {
        return show_headshot_url;
    }

    public void setShow_headshot_url(String show_headshot_url) {
        this.show_headshot_url = show_headshot_url;
    }

    public String getShow_nickname() {
        return show_nickname;
    }

    public void setShow_nickname(String show_nickname) {
        this.show_nickname = show_nickname;
    }

    public Gender getShow_gender() {
        return show_gender;
    }

    public void setShow_gender(Gender show_gender) {
        this.show_gender = show_gender;
    }

    /**
     * 显示性别
     */
    private Gender show_gender;

    /**
     * 评测图片
     */
    private String pic_url;
    private int result_type;

}
