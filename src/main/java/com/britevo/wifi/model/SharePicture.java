package com.britevo.wifi.model;

/**
 * The invitation picture to share.
 */
public class SharePicture extends BaseResponse {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
