package com.britevo.wifi.app.me.settings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.britevo.wifi.R;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.my.MyToolbar;

/**
 * Settings: logging out. After confirmation the member logs out (Member.logout clears the saved
 * login and posts LogoutEvent, which takes the app back to the login screen) and this screen
 * closes.
 */
public class SettingsActivity extends BaseActivity {

    MyToolbar toolbar;
    TextView btnLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    }

    public void onViewClicked() {
        new AlertDialog.Builder(this).setMessage("确定退出登录吗？")
                .setPositiveButton(R.string.message_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getMember().logout();
                        finish();
                    }
                })
                .setNegativeButton(R.string.message_canel, null)
                .show();
    }
}
