package com.britevo.wifi.base;

import android.view.Menu;
import android.view.MenuItem;

import com.britevo.wifi.R;
import com.britevo.wifi.model.Share;
import com.britevo.wifi.view.ShareDialog;

/**
 * A screen that can be shared: once setShare has been given a Share, the toolbar shows a share
 * item that opens the share dialog for it.
 */
public class ShareActivity extends BaseActivity {

    private ShareDialog dialog;

    public void setShare(Share share) {
        if (dialog == null) {
            dialog = ShareDialog.newInstance(this);
        }
        dialog.setShare(share);
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (dialog != null) {
            getMenuInflater().inflate(R.menu.menu_share, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            dialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
