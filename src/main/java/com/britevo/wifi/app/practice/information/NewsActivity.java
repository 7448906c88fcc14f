package com.britevo.wifi.app.practice.information;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.britevo.wifi.R;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.model.BaseBean;
import com.britevo.wifi.model.NewsFav;
import com.britevo.wifi.model.Slideshow;
import com.britevo.wifi.my.MyDebug;
import com.britevo.wifi.my.MyWebView;
import com.britevo.wifi.view.FavView;

/**
 * Shows a news article: the page at its endpoint. "data" is the News (or any NewsFav), whose
 * favourite can be toggled at the bottom, or a Slideshow whose endpoint is an article.
 */
public class NewsActivity extends BaseActivity {
    MyWebView webView;
    FavView favView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        webView = (MyWebView) findViewById(R.id.web_view);
        favView = (FavView) findViewById(R.id.fav_view);

        BaseBean data = (BaseBean) getIntent().getSerializableExtra("data");
        if (data instanceof NewsFav) {
            NewsFav news = (NewsFav) data;
            setTitle(news.getTitle());
            favView.setFav(news);
            favView.setVisibility(View.VISIBLE);
        } else if (data instanceof Slideshow) {
            setTitle(((Slideshow) data).getTitle());
        }
        webView.loadUrl(toUrl(data.getEndpoint()));
    }

    /**
     * A server path (relative, with or without a leading slash) becomes an address on the app's
     * host, MyDebug.URL; a full http(s) address is kept.
     */
    static String toUrl(String endpoint) {
        if (TextUtils.isEmpty(endpoint) || endpoint.startsWith("http")) {
            return endpoint;
        }
        return MyDebug.URL + (endpoint.startsWith("/") ? endpoint.substring(1) : endpoint);
    }
}
