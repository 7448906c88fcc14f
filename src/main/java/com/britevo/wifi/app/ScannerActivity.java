package com.britevo.wifi.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.model.ResolveUrl;
import com.britevo.wifi.my.MyDebug;
import com.britevo.wifi.my.MyToast;

import standin.camera.ScanFrames;

/**
 * Scans a code: while the screen is resumed it reads the camera's frames every SCAN_INTERVAL ms.
 * A code found is resolved by the server (tool/resolve_url/) and its decode_url opened: a web
 * address (or a server path) in WebViewActivity, an app link (britevo://...) by whatever screen
 * handles it; then the scanner closes. No code in view changes nothing. A code the server cannot
 * resolve is not sent again until another code (or none) has been in view.
 */
public class ScannerActivity extends BaseActivity {
    private static final long SCAN_INTERVAL = 300;

    private final Handler handler = new Handler();
    private boolean resumed;
    private boolean resolving;
    /** The code that last failed to resolve; cleared when the frame changes. */
    private String failedCode;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            String code = ScanFrames.nextCode();
            if (code != null && !code.equals(failedCode)) {
                resolve(code);
                return;
            }
            if (code == null) {
                failedCode = null;
            }
            handler.postDelayed(this, SCAN_INTERVAL);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle("扫一扫");
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (!resolving) {
            handler.post(scan);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        handler.removeCallbacks(scan);
    }

    private void resolve(final String code) {
        resolving = true;
        showProgress();
        API.getService().postResolveUrl(new ResolveUrl().setUrl(code))
                .subscribe(new MySubscriber<ResolveUrl>() {
                    @Override
                    public void onNext(ResolveUrl resolveUrl) {
                        dismissProgress();
                        if (TextUtils.isEmpty(resolveUrl.getDecode_url())) {
                            MyToast.show("无法识别该二维码");
                            scanAgain(code);
                            return;
                        }
                        if (open(resolveUrl.getDecode_url())) {
                            finish();
                        } else {
                            scanAgain(code);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        scanAgain(code);
                    }
                });
    }

    private void scanAgain(String code) {
        failedCode = code;
        resolving = false;
        if (resumed) {
            handler.removeCallbacks(scan);
            handler.postDelayed(scan, SCAN_INTERVAL);
        }
    }

    /**
     * Opens the resolved address; false when nothing on the device handles it.
     */
    private boolean open(String url) {
        if (url.startsWith("http") || !url.contains("://")) {
            if (!url.startsWith("http")) {
                url = MyDebug.URL + (url.startsWith("/") ? url.substring(1) : url);
            }
            ToUrl.to(getActivity(), url);
            return true;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (ActivityNotFoundException e) {
            MyToast.show("无法打开：" + url);
            return false;
        }
    }
}
