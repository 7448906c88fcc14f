/*
 * Shows the parenting screen layout with its toolbar as the action bar and holds no other logic.
 */
package com.britevo.wifi.app.event;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.britevo.wifi.R;
import com.britevo.wifi.base.BaseActivity;

public class ParentingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parenting);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    }
}
