/*
 * Searches poems by the typed title and lists the results as audio items. A click on the search
 * button hides the keyboard and sends the text field's content to getPoems. When the result
 * arrives, zero matches show a background image and a no-data message, and any other count shows
 * the count and rebuilds the list. Each result is tagged with the search audio type before its
 * view receives the poem.
 */
package com.britevo.wifi.app.audio2;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.umeng.analytics.MobclickAgent;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.model.BaseList;
import com.britevo.wifi.model.Poem;
import com.britevo.wifi.my.MyEditText;
import com.britevo.wifi.my.MyFrameLayout;
import com.britevo.wifi.my.MyLinearLayout;
import com.britevo.wifi.my.MyToolbar;
import com.britevo.wifi.view.AudioView;

public class SearchAudioActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.et_title)
    MyEditText etTitle;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.image_bg)
    ImageView imageBg;
    @BindView(R.id.text_no_data)
    TextView textNoData;
    @BindView(R.id.text_search_num)
    TextView textSearchNum;
    @BindView(R.id.layout_search_num)
    MyFrameLayout layoutSearchNum;
    @BindView(R.id.layout_audio)
    MyLinearLayout layoutAudio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_audio);
        ButterKnife.bind(this);
        // The bound toolbar is also installed as the action bar, found again by the same id.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        MobclickAgent.onEvent(getActivity(), "audio_search");
    }

    @OnClick(R.id.btn_search)
    public void onViewClicked(View view) {
        // Only btn_search is bound to this handler, so this check passes for every click the
        // binding forwards.
        if (view.getId() == R.id.btn_search) {
            // The keyboard is hidden before the request goes out so it does not cover the results.
            KeyboardUtils.hideSoftInput(getActivity());
            API.getService().getPoems(etTitle.getText().toString())
                    .subscribe(new MySubscriber<BaseList<Poem>>() {
                        @Override
                        public void onNext(BaseList<Poem> poemBaseList) {
                            // The size picks one of two states: 0 shows the background and no-data
                            // text and hides the count; any other size shows only the count, for
                            // example 3 gives 共找到3条.
                            int size = poemBaseList.getObjects().size();
                            layoutSearchNum.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
                            imageBg.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
                            textNoData.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
                            textSearchNum.setText(String.format("共找到%s条", size));

                            // Old results are removed first, so each search replaces the list
                            // rather than appending to it, and a search with 0 results leaves it
                            // empty.
                            layoutAudio.removeAllViews();
                            for (Poem poem : poemBaseList.getObjects()) {
                                AudioView audioView = (AudioView) getLayoutInflater().inflate(R.layout.item_audio_column, layoutAudio, false);
                                // Each poem is tagged with the search type of AudioView before the
                                // view is given it.
                                poem.setAudioType(AudioView.Type.SEARCH);
                                audioView.setPoem(poem);
                                layoutAudio.addView(audioView);
                            }
                        }
                    });

        }
    }
}
