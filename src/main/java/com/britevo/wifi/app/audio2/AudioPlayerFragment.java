/*
 * Shows the current poem from MyMediaPlayer in a bottom sheet: its cover, title, play state,
 * duration and position, plus transport, share and document buttons. The fragment registers with
 * EventBus in onCreate and unregisters in onDestroy. Between those calls, each MediaUpdateEvent
 * re-reads the player's state into the views on the main thread. onCreateDialog inflates and binds
 * the content, then captures its BottomSheetBehavior, and onStart uses it to open the sheet fully
 * expanded. The seek bar's progress shares the units of the player's duration, and letting go of
 * the thumb seeks the player to that value.
 */
package com.britevo.wifi.app.audio2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.britevo.wifi.R;
import com.britevo.wifi.event.MediaUpdateEvent;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyMediaPlayer;
import com.britevo.wifi.view.ShareDialog;
import com.britevo.wifi.web.WebActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioPlayerFragment extends BottomSheetDialogFragment implements SeekBar.OnSeekBarChangeListener {

    ImageView btnBack;
    MyImageView imageView;
    TextView btnDoc;
    TextView btnShare;
    TextView textTitle;
    AppCompatSeekBar seekBar;
    ImageView btnFoward;
    CheckBox cbPlay;
    ImageView btnDown;
    TextView textAudioLength;
    TextView textAudioPos;
    Unbinder unbinder;
    /**
     * The behavior belongs to the content view's parent, the sheet container; onStart needs it, so
     * onCreateDialog must have run first.
     */
    private BottomSheetBehavior<View> mBehavior;
    ShareDialog shareDialog;

    public static AudioPlayerFragment newInstance() {
        final AudioPlayerFragment fragment = new AudioPlayerFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MediaUpdateEvent event) {
        textTitle.setText(MyMediaPlayer.getPoem().getTitle());

        int total = MyMediaPlayer.getInstance().getDuration();
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.setMax(total);
        textAudioLength.setText(getTime(total));

        cbPlay.setChecked(MyMediaPlayer.isPlaying1());

        int pos = MyMediaPlayer.getInstance().getCurrentPosition();
        seekBar.setProgress(pos);
        textAudioPos.setText(getTime(pos));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.fragment_audio_player, null);
        dialog.setContentView(contentView);
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        unbinder = ButterKnife.bind(this, contentView);
        init();
        return dialog;
    }

    private void init() {
        shareDialog = new ShareDialog(getActivity());
        // The share data and cover are taken once, from whichever poem is current when the dialog
        // is built.
        shareDialog.setShare(MyMediaPlayer.getPoem().getShare());

        imageView.setImage(MyMediaPlayer.getPoem().getCover());
    }

    @Override
    public void onStart() {
        super.onStart();
        // With collapsing skipped, dragging the sheet down hides it instead of stopping at a peek
        // height.
        mBehavior.setSkipCollapsed(true);
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                MyMediaPlayer.back();
                break;
            case R.id.btn_doc:
                startActivity(new Intent(getActivity(), WebActivity.class)
                        .putExtra("data", "poem?id=" + MyMediaPlayer.getPoem().getObject_id()));
                break;
            case R.id.btn_share:
                MobclickAgent.onEvent(getActivity(), "audio_share");
                shareDialog.show();
                break;
            case R.id.btn_foward:
                MyMediaPlayer.foward();
                break;
            case R.id.btn_down:
                dismiss();
                break;
            case R.id.cb_play:
                MobclickAgent.onEvent(getActivity(), "audio_play");
                // The branch follows the box's checked state at the time of the click: checked
                // starts playback, unchecked pauses.
                if (cbPlay.isChecked())
                    MyMediaPlayer.play();
                else
                    MyMediaPlayer.pause1();
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeking happens only when the thumb is released, not on every progress change.
        MyMediaPlayer.getInstance().seekTo(seekBar.getProgress());
    }

    // Formats a position in milliseconds as mm:ss
    public static String getTime(int position){
        // Integer division drops the remainder: 125999 ms becomes 125 s, formatted as "02:05".
        // Minutes are not wrapped, so 6000000 ms gives "100:00".
        position /= 1000;
        int nMin = position / 60;
        int nSec = position % 60;
        return String.format("%02d:%02d", nMin, nSec);
    }

}
