package com.britevo.wifi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.britevo.wifi.R;
import com.britevo.wifi.app.audio2.AudioPlayerFragment;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.model.Poem;
import com.britevo.wifi.my.MyFrameLayout;
import com.britevo.wifi.my.MyMediaPlayer;

/**
 * A small play row for one poem: play icon, title and length. Tapping it plays the poem through
 * MyMediaPlayer, or pauses/resumes it when it is the poem already loaded.
 */
public class AudioPlayView extends MyFrameLayout implements View.OnClickListener {

    TextView textTitle;
    TextView textSubtitle;
    TextView textLength;
    Poem poem;

    public AudioPlayView(Context context) {
        super(context);
    }

    public AudioPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.view_audio, this);
        textTitle = (TextView) findViewById(R.id.audio_title);
        textSubtitle = (TextView) findViewById(R.id.audio_subtitle);
        textLength = (TextView) findViewById(R.id.audio_length);
        setOnClickListener(this);
    }

    public Poem getPoem() {
        return poem;
    }

    public void setPoem(Poem poem) {
        this.poem = poem;
        textTitle.setText(poem.getTitle());
        // The poem's audio length is in seconds; getTime takes milliseconds.
        textLength.setText(poem.getAudio() == null ? "" : AudioPlayerFragment.getTime(poem.getAudio().getDuration() * 1000));
    }

    @Override
    public void onClick(View v) {
        play(poem);
    }

    /**
     * Plays the poem, or toggles play/pause when it is the poem already loaded. MyMediaPlayer
     * reports every change with a MediaUpdateEvent.
     */
    static void play(Poem poem) {
        if (poem == null || poem.getAudio() == null) {
            BaseActivity.show("暂无音频");
            return;
        }
        if (poem.equals(MyMediaPlayer.getPoem())) {
            if (MyMediaPlayer.isLoading) {
                return;
            }
            if (MyMediaPlayer.isPlaying1()) {
                MyMediaPlayer.pause1();
            } else {
                MyMediaPlayer.play();
            }
        } else {
            MyMediaPlayer.setPoem(poem);
        }
    }
}
