package com.britevo.wifi.app.practice.information;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.britevo.wifi.R;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.model.Ad;
import com.britevo.wifi.model.BaseBean;
import com.britevo.wifi.model.Slideshow;
import com.britevo.wifi.my.MyDebug;
import com.britevo.wifi.my.MyWebView;

/**
 * Shows an ad. "data" is an Ad (its url page when it has one, else its HTML content) or a
 * Slideshow (the page at its endpoint).
 */
public class AdActivity extends BaseActivity {
    MyWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        webView = (MyWebView) findViewById(R.id.web_view);

        BaseBean data = (BaseBean) getIntent().getSerializableExtra("data");
        if (data instanceof Ad) {
            Ad ad = (Ad) data;
            setTitle(ad.getTitle());
            if (!TextUtils.isEmpty(ad.getUrl())) {
                webView.loadUrl(NewsActivity.toUrl(ad.getUrl()));
            } else if (!TextUtils.isEmpty(ad.getContent())) {
                // Relative links and pictures in the content resolve against the app's host.
                webView.loadDataWithBaseURL(MyDebug.URL, ad.getContent(), "text/html", "UTF-8", null);
            } else {
                webView.loadUrl(NewsActivity.toUrl(ad.getEndpoint()));
            }
        } else {
            Slideshow slideshow = (Slideshow) data;
            setTitle(slideshow.getTitle());
            webView.loadUrl(NewsActivity.toUrl(slideshow.getEndpoint()));
        }
    }
}
