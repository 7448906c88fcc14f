package com.britevo.wifi.model;

/**
 * Whose practices a request means. It is sent as a query value, so toString is the server's code.
 */
public enum Type {
    CHILD("0"),
    PARENT("1");

    private String code;

    Type(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
