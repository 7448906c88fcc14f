package com.britevo.wifi.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.ShareEvent;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.britevo.wifi.R;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.model.Share;
import com.britevo.wifi.my.MyFrameLayout;
import com.britevo.wifi.my.MyToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * A row of share targets (WeChat friends, WeChat moments). Choosing one shares the Share set with
 * setShare through ShareSDK: a Share naming a ScrollView shares a picture of that ScrollView of the
 * current screen, any other Share its page (title, text, url, image). A completed share is posted
 * as a ShareEvent.
 */
public class ShareView extends MyFrameLayout {

    private Share share;
    /**
     * Run once a target is chosen; the share dialog uses it to close itself.
     */
    Runnable onChosen;

    public ShareView(@NonNull Context context) {
        super(context);
    }

    public ShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.view_share, this);
        ButterKnife.bind(this);
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public Share getShare() {
        return share;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_wechat:
                share(Wechat.NAME);
                break;
            case R.id.btn_moments:
                share(WechatMoments.NAME);
                break;
        }
    }

    private void share(String platformName) {
        if (share == null) {
            MyToast.show("暂无可分享的内容");
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        File picture = share.getScrollViewId() != 0 ? savePicture(share.getScrollViewId()) : null;
        if (picture != null) {
            params.setShareType(Platform.SHARE_IMAGE);
            params.setImagePath(picture.getAbsolutePath());
        } else {
            params.setShareType(Platform.SHARE_WEBPAGE);
            params.setTitle(share.getTitle());
            params.setText(share.getContent());
            params.setUrl(share.getUrl());
            params.setImageUrl(share.getImg_url());
        }
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new Listener());
        if (onChosen != null) {
            onChosen.run();
        }
        platform.share(params);
    }

    /**
     * Draws the content of the ScrollView with the given id (of the screen this view belongs to)
     * into a PNG file. Null when there is no such view or it has not been laid out yet.
     */
    private File savePicture(int scrollViewId) {
        Activity activity = getActivity();
        View found = activity == null ? null : activity.findViewById(scrollViewId);
        if (!(found instanceof ScrollView) || ((ScrollView) found).getChildCount() == 0) {
            return null;
        }
        View content = ((ScrollView) found).getChildAt(0);
        if (content.getWidth() <= 0 || content.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        content.draw(canvas);
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getContext().getCacheDir();
        }
        dir.mkdirs();
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            MyToast.show("图片保存失败");
            return null;
        } finally {
            bitmap.recycle();
        }
        return file;
    }

    /**
     * The activity this view is shown in (a dialog's context wraps it), else the one resumed last.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return BaseActivity.activity;
    }

    /**
     * ShareSDK may answer on another thread, so the results are handled on the main thread.
     */
    private static class Listener implements PlatformActionListener {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void onComplete(final Platform platform, int action, HashMap<String, Object> result) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new ShareEvent(platform.getName()));
                }
            });
        }

        @Override
        public void onError(Platform platform, int action, final Throwable throwable) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    MyToast.show(throwable.getMessage() == null ? "分享失败" : throwable.getMessage());
                }
            });
        }

        @Override
        public void onCancel(Platform platform, int action) {
        }
    }
}
