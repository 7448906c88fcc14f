package com.britevo.wifi.app.daily_practice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.ShareEvent;

import com.britevo.wifi.R;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.model.Share;
import com.britevo.wifi.util.ImageUtil;
import com.britevo.wifi.view.ShareView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows a picture (its URL under "data") and offers to share it: the ShareView shares a Share
 * whose img_url is that picture. The close button, or a finished share, closes the screen.
 */
public class ShareActivity extends BaseActivity {
    ImageView image;
    ShareView shareView;
    ImageView btnClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);

        String url = getIntent().getStringExtra("data");
        ImageUtil.load(getActivity(), image, url);
        Share share = new Share();
        share.setImg_url(url);
        shareView.setShare(share);
    }

    public void onViewClicked(View view) {
        finish();
    }

    /**
     * Posted after a successful share; the screen that opened this one reacts to it too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareEvent event) {
        finish();
    }
}
