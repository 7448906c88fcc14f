/*
 * Shows an invitation picture fetched from the server and lets the user share it, and a completed
 * share claims a reward. onCreate requests the picture, stores it, and loads its image URL into
 * the view. The share menu item opens ShareActivity with that URL. A ShareEvent shows a
 * confirmation message, reports the share to the server, and closes the screen two seconds later.
 */
package com.britevo.wifi.app.daily_practice;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.ShareEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.model.BaseResponse;
import com.britevo.wifi.model.SharePicture;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareInviteActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.image)
    ImageView image;

    /**
     * Null until the picture request delivers, and the share action does nothing before then.
     */
    SharePicture sharePicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_invite);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        API.getService().getSharePicture().subscribe(new MySubscriber<SharePicture>() {
            @Override
            public void onNext(SharePicture sharePicture) {
                ShareInviteActivity.this.sharePicture = sharePicture;
                // Both caches are skipped, so the picture is fetched again on every load instead
                // of being reused from memory or disk.
                Glide.with(getActivity())
                        .load(sharePicture.getImg())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(image);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            if (sharePicture != null) {
                startActivity(ShareActivity.class, sharePicture.getImg());
            }
            // Returns true even when sharing is skipped, so the tap still counts as handled.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareEvent event) {
        show("领取奖励成功，请在书经值明细查看");
        // The Handler binds to the current thread's looper. Given the main thread mode, finish
        // therefore runs on the UI thread after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
        // Sent without waiting for the delay, and its response is ignored.
        API.getService().postShare().subscribe(new MySubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {

            }
        });
    }
}
