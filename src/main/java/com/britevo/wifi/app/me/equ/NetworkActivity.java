package com.britevo.wifi.app.me.equ;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.britevo.wifi.R;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.event.EquipmentEvent;
import com.britevo.wifi.my.MyToolbar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pairing step three, with the phone on the device's Wi-Fi: finds the device with MyUdp's
 * discovery (which registers it with the server and posts EquipmentEvent) and closes once it is
 * registered. Discovery starts on opening; the button tries again.
 */
public class NetworkActivity extends BaseActivity {

    private static final long TIMEOUT_MS = 15000;

    /**
     * The host discovery asks. When null it is the gateway of the Wi-Fi the phone is on, which is
     * the device on its own hotspot. A run or a test sets it (e.g. "127.0.0.1").
     */
    public static String host;

    MyToolbar toolbar;
    TextView textWifi;
    TextView btnSearch;

    private final Handler handler = new Handler();
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            dismissProgress();
            show("未找到设备，请确认手机已连接设备的Wi-Fi后重试");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        WifiInfo info = getWifiManager().getConnectionInfo();
        textWifi.setText("当前Wi-Fi：" + (info == null || info.getSSID() == null ? "未连接" : info.getSSID().replace("\"", "")));
        search();
    }

    public void onViewClicked() {
        search();
    }

    private void search() {
        showProgress();
        MyUdp.check(getHost());
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, TIMEOUT_MS);
    }

    private String getHost() {
        if (host != null) {
            return host;
        }
        DhcpInfo dhcp = getWifiManager().getDhcpInfo();
        int gateway = dhcp == null ? 0 : dhcp.gateway;
        if (gateway == 0) {
            return "255.255.255.255";
        }
        // DhcpInfo keeps the address in network byte order, lowest byte first.
        return (gateway & 0xff) + "." + (gateway >> 8 & 0xff) + "." + (gateway >> 16 & 0xff) + "." + (gateway >>> 24);
    }

    private WifiManager getWifiManager() {
        return (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * The device is registered: step one opens its page; this step closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EquipmentEvent event) {
        handler.removeCallbacks(timeout);
        dismissProgress();
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(timeout);
        super.onDestroy();
    }
}
