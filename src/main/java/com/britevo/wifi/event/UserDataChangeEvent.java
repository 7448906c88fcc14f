package com.britevo.wifi.event;

/**
 * Posted after the child's profile is saved, for example after a headshot upload.
 */
public class UserDataChangeEvent {
    public UserDataChangeEvent() {
    }
}
