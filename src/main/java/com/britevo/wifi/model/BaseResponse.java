package com.britevo.wifi.model;

import java.io.Serializable;

/**
 * Root of every server model. Models travel between screens as Serializable extras, and any
 * answer may carry the Share that describes how to share what it shows.
 */
public class BaseResponse implements Serializable {
    private Share share;

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }
}
