/*
 * A card view for one video. It inflates its own child layout into itself, binds the child views,
 * and fills them from the Video passed to setVideo, showing the title, subtitle, formatted time,
 * cover and favourite state. A tap anywhere on the card opens VideoActivity with the current
 * video. setVideo must be called only after inflation has finished, because init writes to views
 * bound in onFinishInflate.
 */
package com.britevo.wifi.app.practice.information;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britevo.wifi.R;
import com.britevo.wifi.model.Video;
import com.britevo.wifi.my.MyFrameLayout;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.util.DateFormatHelper;
import com.britevo.wifi.view.FavView;

public class VideoView extends MyFrameLayout implements View.OnClickListener {

    @BindView(R.id.image_view)
    MyImageView imageView;
    @BindView(R.id.fav_view)
    FavView favView;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_description)
    TextView textDescription;
    /**
     * onClick sends whatever this field holds, which is null until setVideo runs.
     */
    private Video video;

    public Video getVideo() {
        return video;
    }

    /**
     * Replacing the video refreshes every child view at once, so a reused card shows the new item
     * in full.
     */
    public void setVideo(Video video) {
        this.video = video;
        init();
    }

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.view_video, this);
        ButterKnife.bind(this);
        // Registering the card as its own listener makes the whole card clickable.
        this.setOnClickListener(this);
    }

    private void init() {
        textTitle.setText(video.getTitle());
        textDescription.setText(video.getSubtitle());
        // the video time is in seconds
        textTime.setText(DateFormatHelper.formatDate(getContext(), video.getTime() * 1000L));
        imageView.setImage(video.getCover());
        favView.setFav(video);
    }

    @Override
    public void onClick(View v) {
        getContext().startActivity(new Intent(getContext(), VideoActivity.class).putExtra("data", video));
    }
}
