/*
 * Shows one lecture room, passed in the launching intent under the key data. It displays the
 * room's title, a video with its cover as thumbnail, the first explanation (pinyin, construction,
 * detail text and an animated image) and a list of historical figures. onCreate reads the room
 * before calling init, which fills every section from it. Back, share and write clicks are
 * dispatched by id in onViewClicked, and a media update event closes the video when it is the one
 * playing.
 */
package com.britevo.wifi.app.audio2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;
import com.britevo.wifi.R;
import com.britevo.wifi.app.daily_practice.RatingCheatsActivity;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.event.MediaUpdateEvent;
import com.britevo.wifi.model.Explanation;
import com.britevo.wifi.model.HistoricalFigure;
import com.britevo.wifi.model.LectureRoom;
import com.britevo.wifi.model.Share;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyLinearLayout;
import com.britevo.wifi.view.HistoryFigureView;
import com.britevo.wifi.view.ShareDialog;

public class LectureRoomDetailActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_share)
    ImageView btnShare;
    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;
    @BindView(R.id.text_pinyin)
    TextView textPinyin;
    @BindView(R.id.image_text)
    MyImageView imageText;
    @BindView(R.id.text_construction)
    TextView textConstruction;
    @BindView(R.id.text_detail)
    TextView textDetail;
    @BindView(R.id.layout_historical_figures)
    MyLinearLayout layoutHistoricalFigures;
    @BindView(R.id.btn_write)
    TextView btnWrite;

    /**
     * Read once from the intent in onCreate; init and the write click read it without a null
     * check, so it must be present.
     */
    LectureRoom lectureRoom;
    ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecture_room_detail);
        ButterKnife.bind(this);
        MobclickAgent.onEvent(getActivity(), "baijiaxing_paly");

        lectureRoom = (LectureRoom) getIntent().getSerializableExtra("data");
        init();

        // The share button is hidden once the screen is filled, so its case in onViewClicked runs
        // only if the button is made visible again.
        btnShare.setVisibility(View.GONE);
    }

    private void init() {
        shareDialog = new ShareDialog(getActivity());
        shareDialog.setShare(new Share());
        textTitle.setText(lectureRoom.getTitle());
        // The write button appears only when the room has a copy book, because its click passes
        // that copy book to the next screen.
        btnWrite.setVisibility(lectureRoom.getCopy_book() == null ? View.GONE : View.VISIBLE);
        // The player is set up inline with the room's video url, and the cover is loaded into the
        // player's thumbnail so an image shows before playback.
        videoplayer.setUp(lectureRoom.getVideo_url(), JZVideoPlayer.SCREEN_WINDOW_NORMAL);
        Glide.with(getActivity())
                .load(lectureRoom.getCover())
                .placeholder(R.drawable.background_white)
                .centerCrop()
                .into(videoplayer.thumbImageView);


        initExplanation();
        initHistoryFigure();
    }

    private void initHistoryFigure() {

        // Clearing first keeps a second call from doubling the rows; each figure gets its own
        // inflated item whose HistoryFigureView receives that figure.
        layoutHistoricalFigures.removeAllViews();
        for (HistoricalFigure figure : lectureRoom.getHistorical_figures()) {
            View view = getLayoutInflater().inflate(R.layout.item_history_figure, layoutHistoricalFigures, false);
            ((HistoryFigureView) view.findViewById(R.id.history_figure_view)).setHistoricalFigure(figure);
            layoutHistoricalFigures.addView(view);
        }
    }

    private void initExplanation() {

        // With no explanations the pinyin, text and image views keep their layout contents;
        // otherwise only the first explanation is shown.
        if (lectureRoom.getExplanations().isEmpty()) {
            return;
        }
        Explanation explanation = lectureRoom.getExplanations().get(0);

        textPinyin.setText(explanation.getPinyin());
        textConstruction.setText(explanation.getConstruction());
        textDetail.setText(explanation.getDetail());
        // The image is decoded as a GIF, and its original data is cached on disk so later loads
        // can skip the download.
        Glide.with(getActivity())
                .load(explanation.getImage())
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageText);
    }


    /**
     * One handler serves three buttons, told apart by view id; the binding class forwards each
     * click here.
     */
    @OnClick({R.id.btn_back, R.id.btn_share, R.id.btn_write})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_share:
                shareDialog.show();
                break;
            case R.id.btn_write:
                MobclickAgent.onEvent(getActivity(), "bjx-write");
                // Reachable only while btnWrite is visible, that is when the copy book is
                // non-null.
                startActivity(RatingCheatsActivity.class, lectureRoom.getCopy_book());
                break;
        }
    }

    @Override
    public void onEvent(MediaUpdateEvent event) {
        // After the base handling, the video is closed only if this screen's player is the one
        // currently playing, by clicking the img_close view found through the activity.
        super.onEvent(event);
        if (videoplayer.isCurrentPlay()) {
            findViewById(R.id.img_close).performClick();
        }
    }
}
