/*
 * Server event bean holding dates, award, cover, location, credit cost, participant count, rule,
 * theme, push image, and the event, location and rank types. getTime is the only derived value: it
 * formats start_date, a count of seconds, as a year-month-day string and inserts that into the
 * event_time string resource. Equality comes from BaseBean and depends on object_id alone.
 */
package com.britevo.wifi.model;

import com.britevo.wifi.App;
import com.britevo.wifi.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Event extends BaseBean {

    /**
     * One formatter is shared by all Event objects. It uses the device's default time zone, and
     * the pattern puts the Chinese year, month and day characters after the digits.
     * SimpleDateFormat keeps mutable state, so concurrent getTime calls share it.
     */
    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    private int apply_end_date;
    private int apply_start_date;
    private String award;
    private String cover;
    private int end_date;
    private EventType event_type;
    private boolean is_red_packet;
    private String location;
    private LocationType location_type;
    private String name;
    private int need_credit;
    private int participant_num;
    private String rule;
    private int sort_num;
    /**
     * start_date is the only long date field here; the other date fields are ints.
     */
    private long start_date;
    private String theme;
    private String push_img;
    private RankType rank_type;

    public String getPush_img() {
        return push_img;
    }

    public void setPush_img(String push_img) {
        this.push_img = push_img;
    }

    public int getApply_end_date() {
        return apply_end_date;
    }

    public void setApply_end_date(int apply_end_date) {
        this.apply_end_date = apply_end_date;
    }

    public int getApply_start_date() {
        return apply_start_date;
    }

    public void setApply_start_date(int apply_start_date) {
        this.apply_start_date = apply_start_date;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getEnd_date() {
        return end_date;
    }

    public void setEnd_date(int end_date) {
        this.end_date = end_date;
    }

    public boolean isIs_red_packet() {
        return is_red_packet;
    }

    public void setIs_red_packet(boolean is_red_packet) {
        this.is_red_packet = is_red_packet;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public LocationType getLocation_type() {
        return location_type;
    }

    public void setLocation_type(LocationType location_type) {
        this.location_type = location_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNeed_credit() {
        return need_credit;
    }

    public void setNeed_credit(int need_credit) {
        this.need_credit = need_credit;
    }

    public int getParticipant_num() {
        return participant_num;
    }

    public void setParticipant_num(int participant_num) {
        this.participant_num = participant_num;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public int getSort_num() {
        return sort_num;
    }

    public void setSort_num(int sort_num) {
        this.sort_num = sort_num;
    }

    public long getStart_date() {
        return start_date;
    }

    public void setStart_date(long start_date) {
        this.start_date = start_date;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getTime() {
        // Zero means no start date, so an empty string is returned instead of a date at the epoch.
        if (start_date == 0) {
            return "";
        }
        // start_date is a long, so multiplying by 1000 cannot overflow an int. For example, 86400
        // seconds becomes 86,400,000 ms, one day after the epoch; that date is formatted and then
        // placed into R.string.event_time.
        return App.getApp().getString(R.string.event_time, dateFormat.format(new Date(start_date * 1000)));
    }

    public EventType getEvent_type() {
        return event_type;
    }

    public void setEvent_type(EventType event_type) {
        this.event_type = event_type;
    }

    public RankType getRank_type() {
        return rank_type;
    }

    public void setRank_type(RankType rank_type) {
        this.rank_type = rank_type;
    }
}
