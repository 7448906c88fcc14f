/*
 * Getter and setter holder for check-in data on top of BaseBean: total and consecutive day counts,
 * last check-in time as an int, a flag for today and an int tomorrow_credit.
 */
package com.britevo.wifi.model;

/**
 * Equality comes from BaseBean, so two CheckIn objects with the same object_id are equal whatever
 * their counts.
 */
public class CheckIn extends BaseBean {
  private int check_in_days;
  private int continue_check_in_days;
  private int last_check_in_time;
  private boolean today_check_in;
  private int tomorrow_credit;

  public int getCheck_in_days() {
    return check_in_days;
  }

  public void setCheck_in_days(int check_in_days) {
    this.check_in_days = check_in_days;
  }

  public int getContinue_check_in_days() {
    return continue_check_in_days;
  }

  public void setContinue_check_in_days(int continue_check_in_days) {
    this.continue_check_in_days = continue_check_in_days;
  }

  public int getLast_check_in_time() {
    return last_check_in_time;
  }

  public void setLast_check_in_time(int last_check_in_time) {
    this.last_check_in_time = last_check_in_time;
  }

  public boolean isToday_check_in() {
    return today_check_in;
  }

  public void setToday_check_in(boolean today_check_in) {
    this.today_check_in = today_check_in;
  }

  public int getTomorrow_credit() {
    return tomorrow_credit;
  }

  public void setTomorrow_credit(int tomorrow_credit) {
    this.tomorrow_credit = tomorrow_credit;
  }
}
