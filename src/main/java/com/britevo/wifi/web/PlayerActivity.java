package com.britevo.wifi.web;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.britevo.wifi.R;
import com.britevo.wifi.base.BaseActivity;

/**
 * Plays the video at the URL under "data", titled with "data2" (a page asks for it through
 * XSJ_PLAY_STUDY_EXAM_BOOK_VIDEO). Playback starts at once; leaving the screen releases it.
 */
public class PlayerActivity extends BaseActivity {

    JZVideoPlayerStandard videoplayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        videoplayer = (JZVideoPlayerStandard) findViewById(R.id.videoplayer);
        String url = getIntent().getStringExtra(DATA);
        String title = getIntent().getStringExtra(DATA2);
        setTitle(title);
        videoplayer.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL, title == null ? "" : title);
        videoplayer.startVideo();
    }
}
