/*
 * Reads the title, cover and address from the "data" extra, then uses them for the toolbar, the
 * title text, the player and its thumbnail.
 */
package com.britevo.wifi.app.practice.information;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.britevo.wifi.R;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.model.BaseBean;
import com.britevo.wifi.model.Slideshow;
import com.britevo.wifi.model.Video;
import com.britevo.wifi.util.ImageUtil;
import com.britevo.wifi.view.FavView;

/**
 * Plays a video in the player, with its title and, for a Video, its favourite toggle. "data" is
 * a Video (played from video_url) or a Slideshow (played from its endpoint).
 */
public class VideoActivity extends BaseActivity {
    JZVideoPlayerStandard videoplayer;
    TextView textTitle;
    FavView favView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        videoplayer = (JZVideoPlayerStandard) findViewById(R.id.videoplayer);
        textTitle = (TextView) findViewById(R.id.text_title);
        favView = (FavView) findViewById(R.id.fav_view);

        // "data" must be a Video or a Slideshow: any object that is not a Video takes the
        // Slideshow branch and fails the cast there.
        BaseBean data = (BaseBean) getIntent().getSerializableExtra("data");
        String title;
        String cover;
        String url;
        if (data instanceof Video) {
            Video video = (Video) data;
            title = video.getTitle();
            cover = video.getCover();
            url = video.getVideo_url();
            favView.setFav(video);
            // Only a Video gets the favourite toggle; a Slideshow leaves favView as the layout has
            // it.
            favView.setVisibility(View.VISIBLE);
        } else {
            Slideshow slideshow = (Slideshow) data;
            title = slideshow.getTitle();
            cover = slideshow.getCover();
            url = slideshow.getEndpoint();
        }
        setTitle(title);
        textTitle.setText(title);
        // toUrl turns a server path into an address on MyDebug.URL, so "/v/1.mp4" plays from
        // MyDebug.URL + "v/1.mp4"; an http address is kept as it is.
        videoplayer.setUp(NewsActivity.toUrl(url), JZVideoPlayer.SCREEN_WINDOW_NORMAL, title);
        // The cover is loaded into the player's thumbnail view.
        ImageUtil.load(getActivity(), videoplayer.thumbImageView, cover);
    }
}
