package com.britevo.wifi.base;

import com.britevo.wifi.model.BaseBean;
import com.britevo.wifi.web.WebActivity;

import java.io.Serializable;

/**
 * The web screen for a "data" that is either a URL/path String (ToUrl.to, banners, guides) or a
 * bean whose endpoint is the page (DailyPractice, LectureRoom, Flash, Slideshow). The page is shown
 * as in WebActivity; its title becomes the screen's.
 */
public class WebViewActivity extends WebActivity {

    @Override
    protected String getPageUrl() {
        Serializable data = getIntent().getSerializableExtra(DATA);
        if (data instanceof BaseBean) {
            return ((BaseBean) data).getEndpoint();
        }
        return (String) data;
    }
}
