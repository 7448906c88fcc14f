/*
 * Hosts InformationFragment in the container of its own layout and sets the toolbar as the action
 * bar. It also records two Umeng analytics events each time onCreate runs, so a recreated activity
 * records them again.
 */
package com.britevo.wifi.app.practice.information;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.umeng.analytics.MobclickAgent;
import com.britevo.wifi.R;
import com.britevo.wifi.base.BaseActivity;

public class InformationActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new InformationFragment()).commit();

        MobclickAgent.onEvent(getActivity(), "information");
        MobclickAgent.onEvent(getActivity(), "information_banner");
    }

}
