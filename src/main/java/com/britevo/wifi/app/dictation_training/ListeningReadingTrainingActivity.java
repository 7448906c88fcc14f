/*
 * Speech exercise screen. On start it fetches the training texts and shows each character of the
 * first text as a separate tile. Tapping the speak button calls setSpeaking(true), which swaps in
 * the animated indicator and starts the recognizer with a recording file. A tap on the indicator,
 * a final result or an error calls setSpeaking(false), which stops it. A final result opens the
 * result screen with the first recognized string. The speaking flag and the recognizer are shared
 * state, changed only through setSpeaking.
 */
package com.britevo.wifi.app.dictation_training;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer;
import com.baidu.aip.asrwakeup3.core.recog.RecogResult;
import com.baidu.aip.asrwakeup3.core.recog.listener.IRecogListener;
import com.baidu.speech.EventManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nex3z.flowlayout.FlowLayout;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.model.BaseList;
import com.britevo.wifi.model.ListeningReadingTraining;
import com.britevo.wifi.my.MyLog;
import com.britevo.wifi.my.MyToolbar;

import java.util.HashMap;
import java.util.Map;

public class ListeningReadingTrainingActivity extends BaseActivity {

    /**
     * 识别控制器，使用MyRecognizer控制识别的流程
     */
    private MyRecognizer myRecognizer;
    private EventManager asr;
    MyToolbar toolbar;
    ImageView btnSpeak;
    TextView textSpeaking;
    ImageView ivSpeaking;
    FlowLayout flowLayout;
    /**
     * Mirrors the UI state: true while the animated indicator is shown and recognition is running.
     */
    private boolean speaking;
    /**
     * Only the final result and a failed recognition are acted on; every other recognizer event is
     * ignored.
     */
    private IRecogListener recogListener = new IRecogListener() {

        @Override
        public void onAsrReady() {
        }

        @Override
        public void onAsrBegin() {
        }

        @Override
        public void onAsrEnd() {
        }

        @Override
        public void onAsrPartialResult(String[] results, RecogResult recogResult) {
        }

        @Override
        public void onAsrOnlineNluResult(String results) {
        }

        @Override
        public void onAsrFinalResult(String[] results, RecogResult recogResult) {
            MyLog.json(results);
            // Resets the button and indicator and stops the recognizer before leaving for the
            // result screen.
            setSpeaking(false);
            // Only the first recognized candidate is passed on; the result screen reads it from
            // the "data" extra.
            startActivity(ListeningReadingTrainingResultActivity.class, results[0]);
        }

        @Override
        public void onAsrFinish(RecogResult recogResult) {
        }

        @Override
        public void onAsrFinishError(int errorCode, int subErrorCode, String errorMessage,
                                     RecogResult recogResult) {
            // Returns to the idle state so the user can tap speak again, then shows the
            // recognizer's error text.
            setSpeaking(false);
            show(errorMessage);
        }

        @Override
        public void onAsrLongFinish() {
        }

        @Override
        public void onAsrVolume(int volumePercent, int volume) {
        }

        @Override
        public void onAsrAudio(byte[] data, int offset, int length) {
        }

        @Override
        public void onAsrExit() {
        }

        @Override
        public void onOfflineLoaded() {
        }

        @Override
        public void onOfflineUnLoaded() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listening_reading_training);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // Must be created before setSpeaking on the next lines, because setSpeaking(false) calls
        // myRecognizer.stop() and would hit a null recognizer otherwise.
        myRecognizer = new MyRecognizer(this, recogListener);

        // Glide plays the drawable as an animated GIF, and the SOURCE strategy caches the original
        // data rather than resized frames.
        Glide.with(getActivity()).load(R.drawable.ic_speak_speaking).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivSpeaking);
        // Puts the screen in its idle state: speak button shown, indicator hidden, prompt text
        // set.
        setSpeaking(false);

        API.getService()
                .getListeningReadingTrainings()
                .subscribe(new MySubscriber<BaseList<ListeningReadingTraining>>() {
                    @Override
                    public void onNext(BaseList<ListeningReadingTraining> list) {
                        // Clearing first keeps a repeated emission from appending a second set of
                        // tiles.
                        flowLayout.removeAllViews();
                        // Only the first training object's text is used; for example, text "ab"
                        // yields two tiles showing "a" and "b".
                        for (char c : list.getObjects().get(0).getText().toCharArray()) {
                            View view = getLayoutInflater().inflate(R.layout.item_lrt_tian, flowLayout, false);
                            TextView textView = (TextView) view.findViewById(R.id.text);
                            // Concatenation with an empty string turns the char into a
                            // one-character String.
                            textView.setText(c + "");
                            flowLayout.addView(view);
                        }
                    }
                });
    }

    /**
     * Both views are wired here by the binding: the speak button starts listening and the animated
     * indicator stops it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_speak:
                setSpeaking(true);
                break;
            case R.id.iv_speaking:
                setSpeaking(false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the recognizer's resources once the screen is gone; it is not reused after this.
        myRecognizer.release();
    }

    public boolean isSpeaking() {
        return speaking;
    }

    /**
     * Drives both the UI and the recognizer from one flag. The speak button and the indicator are
     * always shown one at a time, and the prompt text switches to match.
     */
    public void setSpeaking(boolean speaking) {
        this.speaking = speaking;
        btnSpeak.setVisibility(speaking ? View.GONE : View.VISIBLE);
        textSpeaking.setText(speaking ? R.string.lrt_speaking : R.string.lrt_click_speak);
        ivSpeaking.setVisibility(isSpeaking() ? View.VISIBLE : View.GONE);

        if (isSpeaking()) {
            // 开始识别
            Map params = new HashMap();
            params.put("accept-audio-data", true);
            // The recording is written to the same path that
            // ListeningReadingTrainingResultActivity plays back from when its play box is checked.
            params.put("outfile", getFilesDir() + "/outfile.pcm");
            myRecognizer.start(params);
        } else {
            myRecognizer.stop();
        }
    }
}
