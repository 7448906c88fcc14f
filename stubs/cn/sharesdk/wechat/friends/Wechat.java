// Plain stand-in for the ShareSDK service (WeChat sign-in and sharing; not rebuilt): no network, a local stand-in user.
package cn.sharesdk.wechat.friends;

/** The name of the WeChat (friends) platform for ShareSDK.getPlatform. */
public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
