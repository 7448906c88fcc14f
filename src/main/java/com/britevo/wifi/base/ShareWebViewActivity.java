package com.britevo.wifi.base;

import android.os.Bundle;

import com.britevo.wifi.model.NewsFav;
import com.britevo.wifi.model.Share;
import com.britevo.wifi.my.MyDebug;

/**
 * Opens a favourite (a NewsFav's obj under "data") at its endpoint and offers it for sharing with
 * its title, subtitle and cover.
 */
public class ShareWebViewActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        NewsFav fav = (NewsFav) getIntent().getSerializableExtra(DATA);
        String url = fav.getEndpoint();
        Share share = new Share();
        share.setTitle(fav.getTitle());
        share.setContent(fav.getSubtitle());
        share.setUrl(url.startsWith("http") ? url : MyDebug.URL + url);
        share.setImg_url(fav.getCover());
        setShare(share);
    }
}
