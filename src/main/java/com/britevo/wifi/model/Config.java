/*
 * Configuration response with six string fields (two download links and four h5_ pages), three
 * ints (chest, head and light) and a list of grade strings, each reached only through a getter and
 * setter pair. No field has an initializer, so any field never set stays null, or 0 for the ints.
 */
package com.britevo.wifi.model;

import java.util.List;

public class Config extends BaseResponse {

  private String android_download;

  private int chest;

  private String h5_about_us;

  private String h5_help_list;

  private String h5_red_packet;

  private String h5_user_guide;

  private int head;

  private String ios_downland;

  private int light;

  /**
   * getGrade returns this stored list itself, so changes made through it change the config.
   */
  private List<String> grade;

  public String getAndroid_download() {
    return android_download;
  }

  public void setAndroid_download(String android_download) {
    this.android_download = android_download;
  }

  public int getChest() {
    return chest;
  }

  public void setChest(int chest) {
    this.chest = chest;
  }

  public String getH5_about_us() {
    return h5_about_us;
  }

  public void setH5_about_us(String h5_about_us) {
    this.h5_about_us = h5_about_us;
  }

  public String getH5_help_list() {
    return h5_help_list;
  }

  public void setH5_help_list(String h5_help_list) {
    this.h5_help_list = h5_help_list;
  }

  public String getH5_red_packet() {
    return h5_red_packet;
  }

  public void setH5_red_packet(String h5_red_packet) {
    this.h5_red_packet = h5_red_packet;
  }

  public String getH5_user_guide() {
    return h5_user_guide;
  }

  public void setH5_user_guide(String h5_user_guide) {
    this.h5_user_guide = h5_user_guide;
  }

  public int getHead() {
    return head;
  }

  public void setHead(int head) {
    this.head = head;
  }

  public String getIos_downland() {
    return ios_downland;
  }

  public void setIos_downland(String ios_downland) {
    this.ios_downland = ios_downland;
  }

  public int getLight() {
    return light;
  }

  public void setLight(int light) {
    this.light = light;
  }

  public List<String> getGrade() {
    return grade;
  }

  public void setGrade(List<String> grade) {
    this.grade = grade;
  }
}
