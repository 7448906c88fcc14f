// Plain stand-in for the ShareSDK service (WeChat sign-in and sharing; not rebuilt): no network, a local stand-in user.
package cn.sharesdk.wechat.moments;

/** The name of the WeChat Moments platform for ShareSDK.getPlatform. */
public final class WechatMoments {
    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
