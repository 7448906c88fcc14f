/*
 * Records one participant's results in an activity, each with a plain getter and setter and no
 * computation. It holds a picture and two scores for the adult, the same for the child, and the
 * Event they belong to.
 */
package com.britevo.wifi.model;


public class Eventparticipants extends BaseBean {



    /**
     * The picture fields are typed Object rather than String, so callers must check the runtime
     * type before treating a value as a URL.
     */
    private Object adult_pic_url;
    private double adult_site_score;
    private double adult_study_score;
    private Object child_pic_url;
    private double child_site_score;
    private double child_study_score;
    /**
     * Refers to Event, not Event2.
     */
    private Event event;

    public Object getAdult_pic_url() {
        return adult_pic_url;
    }

    public void setAdult_pic_url(Object adult_pic_url) {
        this.adult_pic_url = adult_pic_url;
    }

    public double getAdult_site_score() {
        return adult_site_score;
    }

    public void setAdult_site_score(double adult_site_score) {
        this.adult_site_score = adult_site_score;
    }

    public double getAdult_study_score() {
        return adult_study_score;
    }

    public void setAdult_study_score(double adult_study_score) {
        this.adult_study_score = adult_study_score;
    }

    public Object getChild_pic_url() {
        return child_pic_url;
    }

    public void setChild_pic_url(Object child_pic_url) {
        this.child_pic_url = child_pic_url;
    }

    public double getChild_site_score() {
        return child_site_score;
    }

    public void setChild_site_score(double child_site_score) {
        this.child_site_score = child_site_score;
    }

    public double getChild_study_score() {
        return child_study_score;
    }

    public void setChild_study_score(double child_study_score) {
        this.child_study_score = child_study_score;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

}
