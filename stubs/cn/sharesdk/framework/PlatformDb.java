// Plain stand-in for the ShareSDK service (WeChat sign-in and sharing; not rebuilt): no network, a local stand-in user.
package cn.sharesdk.framework;

import org.json.JSONException;
import org.json.JSONObject;

/** The signed-in user of one platform. */
public class PlatformDb {
    private final String platformName;
    private String token;
    private String userId;
    private String userName;
    private String userIcon;
    private long expiresTime;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    void signIn(String token, String userId, String userName, String userIcon, long expiresTime) {
        this.token = token;
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
        this.expiresTime = expiresTime;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    /**
     * The fields as JSON: {"platform", "token", "userID", "nickname", "icon", "expiresTime"}
     * (the absent ones left out).
     */
    public String exportData() {
        try {
            JSONObject json = new JSONObject();
            json.put("platform", platformName);
            json.putOpt("token", token);
            json.putOpt("userID", userId);
            json.putOpt("nickname", userName);
            json.putOpt("icon", userIcon);
            if (token != null) {
                json.put("expiresTime", expiresTime);
            }
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
