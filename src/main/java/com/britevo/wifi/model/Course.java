/*
 * BaseBean carrying one CopyBook reference, with a plain getter and setter.
 */
package com.britevo.wifi.model;

public class Course extends BaseBean {
  private CopyBook copybook;

  public CopyBook getCopybook() {
    return copybook;
  }

  public void setCopybook(CopyBook copybook) {
    this.copybook = copybook;
  }
}
