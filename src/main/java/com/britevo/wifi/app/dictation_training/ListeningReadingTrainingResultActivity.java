/*
 * Shows the text recognized on the previous screen, fetches pinyin for it, and lays out one
 * tappable tile per character with its pinyin. Tapping a tile sends that character and its pinyin
 * to a writing page through ToUrl.toTurbolinks. The play checkbox starts or stops playback of the
 * PCM recording made during recognition.
 */
package com.britevo.wifi.app.dictation_training;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nex3z.flowlayout.FlowLayout;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.app.ToUrl;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.model.WPinyin;
import com.britevo.wifi.my.MyToolbar;

import java.util.HashMap;
import java.util.Map;

public class ListeningReadingTrainingResultActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = ListeningReadingTrainingResultActivity.class.getName();
    MyToolbar toolbar;
    CheckBox cbPlay;
    TextView textResult;
    FlowLayout flowLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listening_reading_training_result);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Runs after binding because setText writes to textResult and flowLayout; the "data" extra
        // holds the first recognized string.
        setText(getIntent().getStringExtra("data"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_play:
                // The CheckBox has already toggled when the click arrives, so checked means the
                // user just turned playback on.
                if (cbPlay.isChecked()) {
                    PCMAudioPlayer.getInstance().startPlay(getFilesDir() + "/outfile.pcm");
                } else {
                    PCMAudioPlayer.getInstance().stopPlay();
                }
                break;
        }
    }

    String text;

    public String getText() {
        return text;
    }

    /**
     * Shows the text at once, then clears the tiles and waits for the pinyin response before
     * building them. Each tile's pinyin is looked up in the response's map by its single
     * character, so a character missing from the map gets a null pinyin.
     */
    public void setText(String text) {
        this.text = text;
        textResult.setText(text);
        flowLayout.removeAllViews();
        Map data = new HashMap();
        data.put("word", text);
        API.getService().postWordPinyin(data)
                .subscribe(new MySubscriber<WPinyin>() {
                    @Override
                    public void onNext(WPinyin pinyin) {
                        // Here text is the method parameter, so the loop uses the value this call
                        // received even if the field changes later.
                        for (char c : text.toCharArray()) {
                            String word = String.valueOf(c);
                            String wordPy = pinyin.getWord_pinyin().get(word);
                            View view = getLayoutInflater().inflate(R.layout.item_lrt_grid, flowLayout, false);
                            ((TextView) view.findViewById(R.id.text_text)).setText(word);
                            ((TextView) view.findViewById(R.id.text_pinyin)).setText(wordPy);
                            // The tag is a one-element JSON array followed by a newline; for word
                            // "a" with pinyin "x" it is [{"word_py":"x","word":"a"}].
                            view.setTag(String.format("[{\"word_py\":\"%s\",\"word\":\"%s\"}]\n", wordPy, word));
                            // All tiles share this activity as listener; onClick tells them apart
                            // by their tags alone.
                            view.setOnClickListener(ListeningReadingTrainingResultActivity.this);
                            flowLayout.addView(view);
                        }

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Appends the tapped tile's JSON tag to the path as the words parameter.
        ToUrl.toTurbolinks(getActivity(), "write?words=" + v.getTag());
    }
}
