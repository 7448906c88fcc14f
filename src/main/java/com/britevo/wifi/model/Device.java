/*
 * Carries a device's registration_id and type as two strings, each stored and returned as given
 * with no checks; it extends BaseResponse rather than BaseBean.
 */
package com.britevo.wifi.model;

public class Device extends BaseResponse {
    private String registration_id;
    private String type;

    public String getRegistration_id() {
        return registration_id;
    }

    public void setRegistration_id(String registration_id) {
        this.registration_id = registration_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
