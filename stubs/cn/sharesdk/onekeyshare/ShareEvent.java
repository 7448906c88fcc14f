// Plain stand-in for the ShareSDK service (WeChat sign-in and sharing; not rebuilt): no network, a local stand-in user.
package cn.sharesdk.onekeyshare;

/** Posted on the EventBus after something was shared: names the platform it went to. */
public class ShareEvent {
    private final String platform;

    public ShareEvent(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }
}
