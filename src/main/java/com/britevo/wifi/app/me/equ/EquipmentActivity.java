/*
 * First step of device setup: the user must tick the box confirming the device is switched on
 * before going to Equipment2Activity. When MyUdp posts an EquipmentEvent for a newly registered
 * device, this screen opens MyEquipmentActivity with that device and closes.
 */
package com.britevo.wifi.app.me.equ;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.britevo.wifi.R;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.event.EquipmentEvent;
import com.britevo.wifi.my.MyToolbar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EquipmentActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.text_equ_title)
    TextView textEquTitle;
    @BindView(R.id.text_subtitle)
    TextView textSubtitle;
    @BindView(R.id.check_box)
    CheckBox checkBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EquipmentEvent event) {
        // The device travels in the "data" extra, which MyEquipmentActivity reads back as a
        // Serializable.
        startActivity(new Intent(getActivity(), MyEquipmentActivity.class).putExtra("data", event.getEquipment()));
        finish();
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // Reminds the user that the device must be switched on and stays on this screen.
        if (!checkBox.isChecked()) {
            show("请确认设备已开机");
            return;
        }
        startActivity(Equipment2Activity.class);
    }
}
