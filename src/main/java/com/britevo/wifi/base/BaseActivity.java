/*
 * Base for the app's screens. onCreate registers with EventBus, fixes portrait orientation, builds
 * a floating audio-control bar and requests a set of runtime permissions. onPostCreate then
 * attaches the bar to the content container, above the bottom edge by getPlayerDp().
 * MediaUpdateEvent shows the bar and refreshes it from MyMediaPlayer's static state, and
 * CloseMediaEvent hides it. The static activity field follows the most recently resumed instance.
 * There are also helpers for starting activities, toasts, a progress dialog and multipart file
 * upload.
 */
package com.britevo.wifi.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.britevo.wifi.R;
import com.britevo.wifi.app.audio2.AudioPlayerFragment;
import com.britevo.wifi.event.CloseMediaEvent;
import com.britevo.wifi.event.MediaUpdateEvent;
import com.britevo.wifi.event.UserDataChangeEvent;
import com.britevo.wifi.model.Baby;
import com.britevo.wifi.model.Member;
import com.britevo.wifi.my.MyMediaPlayer;
import com.britevo.wifi.my.MyProgress;
import com.britevo.wifi.my.MyToast;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.File;
import java.io.Serializable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AutoLayoutActivity {

    /**
     * Holds the activity resumed most recently. It is set in onResume and cleared when that
     * activity is destroyed.
     */
    public static BaseActivity activity;

    /**
     * Found in initFloat and used in onPostCreate to host the floating bar.
     */
    private FrameLayout mContentContainer;
    private View mFloatView;
    private CheckBox cb_float_play;
    private ProgressBar progressBar;
    private TextView textPoemTitle;
    private TextView textPoemlength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; without that, events would keep reaching destroyed
        // activities.
        EventBus.getDefault().register(this);
        PushAgent.getInstance(this).onAppStart();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Logger.i(getLocalClassName());
        initFloat();

        RxPermissions rxPermissions = new RxPermissions(this);
        // Runs on every creation of every subclass. The empty subscribe ignores the grant results.
        rxPermissions
                .requestEachCombined(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.CHANGE_WIFI_STATE,
                        Manifest.permission.READ_PHONE_STATE)
                .subscribe();
    }

    private void initFloat() {
        // Takes the decor view's first child, then that child's child at index 1, as the container
        // that onPostCreate adds the bar to.
        mContentContainer = (FrameLayout) ((ViewGroup) ((ViewGroup) getWindow().getDecorView())
                .getChildAt(0)).getChildAt(1);
        // The bar is inflated without a parent, so its layout params come only from the addView
        // call in onPostCreate.
        mFloatView = LayoutInflater.from(getBaseContext()).inflate(R.layout.float_music_control_layout, null);
        mFloatView.setVisibility(View.GONE);
        cb_float_play = (CheckBox) mFloatView.findViewById(R.id.cb_play);
        textPoemTitle = (TextView) mFloatView.findViewById(R.id.text_poem_title);
        textPoemlength = (TextView) mFloatView.findViewById(R.id.text_poem_length);
        progressBar = (ProgressBar) mFloatView.findViewById(R.id.progress_bar);
        // One listener serves the close icon, the play checkbox and taps on the bar itself, and
        // tells them apart by view id.
        mFloatView.findViewById(R.id.img_close).setOnClickListener(listener);
        cb_float_play.setOnClickListener(listener);
        mFloatView.setOnClickListener(listener);
    }

    /**
     * Subclasses override this to change the bar's distance from the bottom; the value is in dp
     * and is converted to pixels in onPostCreate.
     */
    protected float getPlayerDp() {
        return 60;
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cb_play:
                    MobclickAgent.onEvent(getActivity(), "audio_play");
                    // A CheckBox has already toggled when onClick runs, so isChecked is the new
                    // state: checked means play, unchecked means pause.
                    if (((CheckBox) v).isChecked()) {
                        MyMediaPlayer.play();
                    } else {
                        MyMediaPlayer.pause1();
                    }
                    break;
                case R.id.img_close:
                    // The event is posted first, so every registered activity hides its own bar,
                    // and then playback stops.
                    EventBus.getDefault().post(new CloseMediaEvent());
                    MyMediaPlayer.stop1();
                    break;
                default:
                    // Any other id, which here means a tap on the bar body, opens the full player
                    // dialog.
                    AudioPlayerFragment.newInstance().show(getActivity().getSupportFragmentManager(), "dialog");
                    break;
            }
        }
    };

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The view is added after subclasses have set their content in onCreate, so it sits last
        // and draws above it.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        // With the default of 60 this is 60 dp converted to pixels, keeping the bar above the
        // bottom edge.
        lp.bottomMargin = ConvertUtils.dp2px(getPlayerDp());
        mContentContainer.addView(mFloatView, lp);
    }

    @Override
    protected void onDestroy() {
        KeyboardUtils.hideSoftInput(this);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cleared only if this is still the stored instance, so destroying an older screen does
        // not drop a newer resumed one.
        if (activity == this) {
            activity = null;
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout set through this overload gets a white content background.
        findViewById(android.R.id.content).setBackgroundResource(R.color.white);
    }

    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        // Every toolbar gets an up arrow and the back icon. A null toolbar makes the call on the
        // next line throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_back);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        activity = this;

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // All videos are released whenever any screen pauses.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like the back key, after hiding the keyboard.
        if (item.getItemId() == android.R.id.home) {
            KeyboardUtils.hideSoftInput(this);
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void startActivity(Class c) {
        startActivity(new Intent(getActivity(), c));
    }

    public static void show(CharSequence msg) {
        MyToast.show(msg);
    }

    public static void show(int rst) {
        MyToast.show(rst);
    }

    protected Baby getBaby() {
        return Baby.getCurrent();
    }

    protected Member getMember() {
        return Member.getCurrUser();
    }

    protected void showProgress() {
        MyProgress.show(this);
    }

    protected void dismissProgress() {
        MyProgress.dismiss();
    }

    /**
     * 拼接 MultipartBody
     */
    public static MultipartBody getMultipartBody(File file) {
        // Builds a form body with one part named imgFile that carries the file under its own name.
        MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fileRequest = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        mb.addFormDataPart("imgFile", file.getName(), fileRequest);
        MultipartBody mBody = mb.build();
        return mBody;
    }

    /**
     * Every value is put under the same "data" key, so the intent carries only the last one; with
     * no values no extra is added.
     */
    public void startActivity(Class c, Serializable... data) {
        Intent intent = new Intent(getActivity(), c);
        for (Serializable datum : data) {
            intent.putExtra("data", datum);
        }

        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserDataChangeEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MediaUpdateEvent event) {
        // The bar is shown while playing or loading, but this handler never hides it; only
        // CloseMediaEvent does.
        if (MyMediaPlayer.isPlaying1() || MyMediaPlayer.isLoading) {
            mFloatView.setVisibility(View.VISIBLE);
        }
        // While loading, the play checkbox keeps its space but is invisible and the spinner shows;
        // afterwards the spinner is removed.
        cb_float_play.setVisibility(MyMediaPlayer.isLoading ? View.INVISIBLE : View.VISIBLE);
        progressBar.setVisibility(MyMediaPlayer.isLoading ? View.VISIBLE : View.GONE);
        textPoemTitle.setText(MyMediaPlayer.getPoem().getTitle());
        textPoemlength.setText(AudioPlayerFragment.getTime(MyMediaPlayer.getInstance().getDuration()));
        cb_float_play.setChecked(MyMediaPlayer.isPlaying1());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseMediaEvent event) {
        mFloatView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // If the video player handles the back press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    public BaseActivity getActivity() {
        return this;
    }

    /**
     * Shared intent-extra keys; subclasses and callers use DATA as the key for the main value.
     */
    public static final String DATA = "data";
    public static final String DATA2 = "data2";
}
