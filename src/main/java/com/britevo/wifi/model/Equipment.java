/*
 * BaseBean for one device: device id, firmware string and an activation flag, all with plain
 * accessors.
 */
package com.britevo.wifi.model;

public class Equipment extends BaseBean {

  private String device_id;
  /**
   * Starts as "1.0" and keeps that value unless a setter or deserialization overwrites it.
   */
  private String firmware = "1.0";
  private boolean is_actiaved;

  public String getDevice_id() {
    return device_id;
  }

  public void setDevice_id(String device_id) {
    this.device_id = device_id;
  }

  public String getFirmware() {
    return firmware;
  }

  public void setFirmware(String firmware) {
    this.firmware = firmware;
  }

  public boolean isIs_actiaved() {
    return is_actiaved;
  }

  public void setIs_actiaved(boolean is_actiaved) {
    this.is_actiaved = is_actiaved;
  }
}
