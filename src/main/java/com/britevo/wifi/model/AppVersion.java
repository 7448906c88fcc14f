/*
 * Server answer describing an app release: a numeric version code, a display name, a url and a
 * description, plus the Share inherited from BaseResponse.
 */
package com.britevo.wifi.model;

public class AppVersion extends BaseResponse {
    /**
     * This is an int, unlike version_name, so two releases can be ordered by plain integer
     * comparison.
     */
    private int version_code;
    private String version_name;
    private String url;
    private String description;

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
