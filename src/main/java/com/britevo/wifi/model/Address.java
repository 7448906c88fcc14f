/*
 * Plain holder of a recipient name, phone, region, street address and default flag, read and
 * written only through its getters and setters.
 */
package com.britevo.wifi.model;

/**
 * A postal address of the member, for rewards sent by post.
 */
public class Address extends BaseBean {
    private String name;
    private String phone;
    private String region;
    private String address;
    /**
     * Because the boolean field is named is_default, the usual accessor naming gives isIs_default
     * and setIs_default.
     */
    private boolean is_default;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isIs_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }
}
