// Plain stand-in for the ShareSDK service (WeChat sign-in and sharing; not rebuilt): no network, a local stand-in user.
package cn.sharesdk.framework;

import java.util.HashMap;

/** Hears how a platform action (sign-in, share) ended; called on the main thread. */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
