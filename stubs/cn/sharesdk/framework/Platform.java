// Plain stand-in for the ShareSDK service (WeChat sign-in and sharing; not rebuilt): no network, a local stand-in user.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.UUID;

/**
 * One sharing platform (e.g. Wechat). authorize() signs in this machine's stand-in user: the user
 * id comes from the system property sharesdk.wechat.user (default "standin-wechat-user"), the token
 * is fresh each time; with sharesdk.wechat.cancel=true the user cancels instead. share() accepts
 * anything with a text, url or image. Results reach the listener on the main thread.
 */
public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    private static final long TOKEN_LIFETIME_MS = 7200 * 1000L;

    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
        this.db = new PlatformDb(name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    private void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void authorize() {
        onMain(new Runnable() {
            @Override
            public void run() {
                PlatformActionListener l = listener;
                if ("true".equals(System.getProperty("sharesdk.wechat.cancel"))) {
                    if (l != null) {
                        l.onCancel(Platform.this, ACTION_AUTHORIZING);
                    }
                    return;
                }
                db.signIn(UUID.randomUUID().toString(),
                        System.getProperty("sharesdk.wechat.user", "standin-wechat-user"),
                        "WeChat user", "", System.currentTimeMillis() + TOKEN_LIFETIME_MS);
                if (l != null) {
                    HashMap<String, Object> user = new HashMap<>();
                    user.put("token", db.getToken());
                    user.put("userID", db.getUserId());
                    user.put("nickname", db.getUserName());
                    user.put("icon", db.getUserIcon());
                    l.onComplete(Platform.this, ACTION_AUTHORIZING, user);
                }
            }
        });
    }

    /**
     * Unlike ShareSDK, which hands the content on to the WeChat app, this stub sends nothing
     * anywhere: it only checks that the params hold a text, url or image, then returns the params
     * to the listener as the result map. Without a listener it returns before even that check, so
     * nothing happens at all.
     */
    public void share(final ShareParams params) {
        onMain(new Runnable() {
            @Override
            public void run() {
                PlatformActionListener l = listener;
                if (l == null) {
                    return;
                }
                if (params == null || (TextUtils.isEmpty(params.getText()) && TextUtils.isEmpty(params.getUrl())
                        && TextUtils.isEmpty(params.getImageUrl()) && TextUtils.isEmpty(params.getImagePath()))) {
                    l.onError(Platform.this, ACTION_SHARE,
                            new IllegalArgumentException("nothing to share: no text, url or image"));
                    return;
                }
                HashMap<String, Object> shared = new HashMap<>();
                shared.put("title", params.getTitle());
                shared.put("text", params.getText());
                shared.put("url", params.getUrl());
                shared.put("imageUrl", params.getImageUrl());
                shared.put("imagePath", params.getImagePath());
                shared.put("shareType", params.getShareType());
                l.onComplete(Platform.this, ACTION_SHARE, shared);
            }
        });
    }

    /** What to share. */
    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private String imageUrl;
        private String imagePath;
        private int shareType;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
