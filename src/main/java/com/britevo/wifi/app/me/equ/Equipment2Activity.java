/*
 * Second step of device setup. It shows the second set of instructions with an animated picture.
 * The user must tick the confirmation box before moving on to NetworkActivity. The screen closes
 * itself when an EquipmentEvent arrives, which MyUdp posts once the server has registered a
 * discovered device.
 */
package com.britevo.wifi.app.me.equ;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.britevo.wifi.R;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.event.EquipmentEvent;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyToolbar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Equipment2Activity extends BaseActivity {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.text_equ_title)
    TextView textEquTitle;
    @BindView(R.id.text_subtitle)
    TextView textSubtitle;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.image)
    MyImageView image;
    @BindView(R.id.text_content)
    TextView textContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as EquipmentActivity with different texts. Binding therefore needs
        // that layout to also hold the image and text_content views.
        setContentView(R.layout.activity_equipment);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        textEquTitle.setText(R.string.equ_title2);
        textSubtitle.setText(R.string.equ_subtitle2);
        textContent.setText(R.string.equ_content2);
        checkBox.setText(R.string.equ_checkbox2);
        // SOURCE keeps the original GIF data in Glide's disk cache, so later visits decode it from
        // disk.
        Glide.with(getActivity()).load(R.drawable.equ2).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(image);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EquipmentEvent event) {

        finish();
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // The warning asks the user to confirm the device prompt and enter network configuration
        // mode, and the screen stays put until the box is ticked.
        if (!checkBox.isChecked()) {
            show("请确认设备提醒，进入网络配置状态");
            return;
        }
        startActivity(NetworkActivity.class);
    }
}
