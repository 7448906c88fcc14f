/*
 * Lists every poem in one audio column and makes them the music player's queue. onCreate reads the
 * AudioColumn from the "data" extra, empties MyMediaPlayer's shared list, then getPoems walks the
 * column page by page. Each page is appended to both the player list and the on-screen rows. Each
 * next page is requested only after the previous one is handled, so queue order and row order stay
 * the same. The play-all button then plays that queue through MyMediaPlayer.
 */
package com.britevo.wifi.app.audio2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.model.AudioColumn;
import com.britevo.wifi.model.BaseList;
import com.britevo.wifi.model.Column;
import com.britevo.wifi.model.Poem;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyLinearLayout;
import com.britevo.wifi.my.MyMediaPlayer;
import com.britevo.wifi.view.AudioView;

public class AudioColumnActivity extends BaseActivity {


    ImageView btnBack;
    TextView textTitle;
    MyImageView imageView;
    TextView btnSearch;
    MyLinearLayout layoutAudio;
    TextView btnPlayAll;

    private AudioColumn audioColumn;

    @Override
    protected float getPlayerDp() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_column);
        ButterKnife.bind(this);

        MobclickAgent.onEvent(getActivity(), "audio_more");

        // The column must be present: getPoems dereferences it for its object id on the first
        // request.
        audioColumn = (AudioColumn) getIntent().getSerializableExtra("data");
        MyMediaPlayer.clearList();
        getPoems(0);

    }

    // Loads one page of poems and keeps requesting the next page until none is left
    private void getPoems(int offset){
        API.getService().getPoemsFromColumn(audioColumn.getObject_id(), offset).subscribe(new MySubscriber<BaseList<Poem>>() {
            @Override
            public void onNext(BaseList<Poem> objects) {
                // A column with no poems, or one already left, leaves the screen and the player
                // list as they are. The title and cover are set again from the first poem's
                // column on every page.
                if (objects.getObjects().isEmpty() || isFinishing()) return;
                Column column = objects.getObjects().get(0).getColumn();
                textTitle.setText(column.getTitle());
                imageView.setImage(column.getCover());
                MyMediaPlayer.getPoemList().addAll(objects.getObjects());
                for (Poem poem : objects.getObjects()) {
                    AudioView view = (AudioView) getLayoutInflater().inflate(R.layout.item_audio_column, layoutAudio, false);
                    // The COLUMN type is set before setPoem, so the view already sees it when the
                    // poem is applied.
                    poem.setAudioType(AudioView.Type.COLUMN);
                    view.setPoem(poem);
                    layoutAudio.addView(view);
                }

                BaseList.Meta meta = objects.getMeta();
                // The next offset is the current offset plus the page size: offset 0 with limit 20
                // asks next for offset 20, and paging stops once meta reports no next page.
                if (meta.getNext() != null)
                    getPoems(meta.getOffset() + meta.getLimit());
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_search:
                startActivity(SearchAudioActivity.class);
                break;
            case R.id.btn_play_all:
                MyMediaPlayer.playAll();
                break;
        }
    }
}
