/*
 * Hosts a single web-page fragment for the URL passed in the launching intent, under a toolbar.
 * The page can supply share data through setShare, which loads the share dialog and rebuilds the
 * menu so the share item appears. A static field holds the most recently resumed instance so
 * fragments can reach it. A delivered FinishEvent closes the activity.
 */
package com.britevo.wifi.turbolinks;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import cn.sharesdk.framework.ShareSDK;

import com.britevo.wifi.R;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.event.FinishEvent;
import com.britevo.wifi.model.Share;
import com.britevo.wifi.my.MyToolbar;
import com.britevo.wifi.view.ShareDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TurbolinksActivity extends BaseActivity {
    private MyToolbar toolbar;
    private ShareDialog dialog;
    /**
     * The dialog is created in onCreate, so this must not be called before then; it also turns the
     * share menu item on.
     */
    public void setShare(Share share) {
        dialog.setShare(share);
        setShare(true);
    }

    /**
     * invalidateOptionsMenu makes the system call onPrepareOptionsMenu again, which adds or omits
     * the share item according to this flag.
     */
    public void setShare(boolean share) {
        this.share = share;
        invalidateOptionsMenu();
    }

    private boolean share;

    /**
     * Returns null before any instance has resumed, or after the referenced instance is destroyed.
     */
    public static TurbolinksActivity getTurbolinksActivity() {
        return activity;
    }

    /**
     * Set in onResume and cleared in onDestroy only if it still points at this instance, so an
     * older instance being destroyed does not clear a newer one's reference.
     */
    static TurbolinksActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turbolinks);
        toolbar = (MyToolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ShareSDK.initSDK(this);
        // setShare and showShare use this dialog, so it must exist before the fragment can post
        // messages.
        dialog = ShareDialog.newInstance(getActivity());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.id_content, TurbolinksFragment.newInstance(getIntent().getStringExtra(TurbolinksFragment.INTENT_URL)))
                .commit();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEvent event) {
        finish();
    }

    @Override
    public void onResume() {
        activity = this;
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            showShare();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // The share item is inflated only while share is true, so it is absent until the page
        // sends share data.
        if (share) {
            getMenuInflater().inflate(R.menu.menu_share, menu);
        }
        return super.onPrepareOptionsMenu(menu);

    }


    public void showShare() {
        dialog.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The null check covers a stop that comes before onCreate has created the dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
