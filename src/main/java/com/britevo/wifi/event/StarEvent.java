package com.britevo.wifi.event;

import com.britevo.wifi.model.Star;

public class StarEvent {

    private Star.UserInfo userInfo;

    /**
     * The user info is stored as given; null is not rejected.
     */
    public StarEvent(Star.UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public Star.UserInfo getUserInfo() {
        return userInfo;
    }
}
