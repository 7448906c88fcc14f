/*
 * Shows the user's standing in one event: the event passed in picks which of the child and parent
 * sections stay visible, then the event rank reply fills the score, rank, both avatars and names,
 * and the share content.
 */
package com.britevo.wifi.app.event;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.base.ShareActivity;
import com.britevo.wifi.model.Event;
import com.britevo.wifi.model.EventRank;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyLinearLayout;
import com.britevo.wifi.my.MyTextView;
import com.britevo.wifi.my.MyToolbar2;

public class RankActivity extends ShareActivity {
    /**
     * Read from the "data" extra before init runs.
     */
    Event event;

    @BindView(R.id.toolbar)
    MyToolbar2 toolbar;
    @BindView(R.id.text_score)
    TextView textScore;
    @BindView(R.id.image_child)
    MyImageView imageChild;
    @BindView(R.id.text_child_name)
    TextView textChildName;
    @BindView(R.id.image_parent)
    MyImageView imageParent;
    @BindView(R.id.text_parent_name)
    TextView textParentName;
    @BindView(R.id.text_rank)
    MyTextView textRank;
    @BindView(R.id.layout_child)
    MyLinearLayout layoutChild;
    @BindView(R.id.layout_parent)
    MyLinearLayout layoutParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        event = (Event) getIntent().getSerializableExtra("data");
        init();
    }

    private void init() {
        // Child events hide the parent section and parent events hide the child section; any other
        // type keeps both.
        switch (event.getEvent_type()) {
            case CHILD:
                layoutParent.setVisibility(View.GONE);
                break;
            case PARENT:
                layoutChild.setVisibility(View.GONE);
                break;
        }
        API.getService().eventRank(event.getObject_id()).subscribe(new MySubscriber<EventRank>() {
            @Override
            public void onNext(EventRank eventRank) {
                EventRank.UserInfo info = eventRank.getUser_info();
                // Appending an empty string turns the score into text before display.
                textScore.setText(info.getScore() + "");
                // The rank is passed as the argument for the rank_rank string resource.
                textRank.setText(R.string.rank_rank, info.getRank());
                imageChild.setImage(info.getBaby_headshot());
                imageParent.setImage(info.getHeadshot());
                textChildName.setText(info.getBaby_nickname());
                textParentName.setText(info.getNickname());
                // The share content is set from the same reply.
                setShare(eventRank.getShare());
            }
        });
    }
}
