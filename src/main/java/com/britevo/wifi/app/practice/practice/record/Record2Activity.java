/*
 * Shows one graded writing practice: its score grid, author details, self-evaluation and like
 * count. The practice arrives either as an id, which is fetched before the screen is filled, or as
 * a full object, which is shown at once; both paths go through init. A practice with no object id
 * offers a save button, which posts it and moves on to the reward screen. A practice that has one
 * lets the viewer like it. The scroll view and copybook page are kept in public static fields.
 */
package com.britevo.wifi.app.practice.practice.record;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.app.practice.practice.score.ScoreRewardActivity;
import com.britevo.wifi.base.ShareActivity;
import com.britevo.wifi.event.UpdateDataEvent;
import com.britevo.wifi.model.Practice;
import com.britevo.wifi.model.Share;
import com.britevo.wifi.my.MyAdapter;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyLinearLayout;
import com.britevo.wifi.my.MyTextView;
import com.britevo.wifi.my.MyToolbar;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class Record2Activity extends ShareActivity {

    GridView gridView;
    MyToolbar toolbar;
    MyImageView imageHeader;
    MyTextView textName;
    MyTextView textDes;
    MyTextView textScore;
    MyLinearLayout layoutQr;
    TextView textSave;
    TextView textTop;
    CheckBox cbFav;
    TextView textSelfEvaluation;
    Practice practice;

    String practiceId;
    /**
     * Static, so each call to init overwrites the values left by any earlier instance. The scroll
     * view is let go when its screen is destroyed.
     */
    public static Practice.Copybookpage copybookpage;
    public static ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record2);
        // Binding must follow setContentView, since it looks the views up in the inflated layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        // The "data" extra is either a practice id string, as RecordActivity sends, or a
        // serialized Practice.
        if (getIntent().getSerializableExtra("data") instanceof String) {
            practiceId = getIntent().getStringExtra("data");
            showProgress();
            API.getService().getPractice(practiceId).subscribe(new MySubscriber<Practice>() {
                @Override
                public void onNext(Practice practice) {
                    init(practice);
                    dismissProgress();
                }
            });
        } else {
            practice = (Practice) getIntent().getSerializableExtra("data");
            init(practice);
        }

        gridView.setFocusable(false);
    }

    @Override
    protected void onDestroy() {
        // Clears the shared field only if it still holds this screen's view, so a newer instance
        // that has overwritten it keeps its reference.
        if (scrollView == findViewById(R.id.scroll_view)) {
            scrollView = null;
        }
        super.onDestroy();
    }

    private void init(Practice practice) {
        this.practice = practice;
        copybookpage = practice.getCopybookpage();
        // The screen is shared as a picture of its scroll view, so a practice that carries no Share
        // (one just graded, or built from a web page's message) still shares that picture.
        setShare((practice.getShare() == null ? new Share() : practice.getShare()).setScrollViewId(R.id.scroll_view));
        gridView.setAdapter(new MyAdapter(practice.getSw_list(), R.layout.item_record2));
        textName.setText(practice.getShow_nickname());
        // A practice flagged as shadow-or-blank gets a fixed notice in place of its numeric score.
        textScore.setText(practice.isShadow_or_blank() ? "内容不完整，无评分" : practice.getScore() + "");
        textDes.setText(getDes(practice));
        imageHeader.setImage(practice.getShow_headshot_url());
        // Save is offered only for a scorable practice whose object id is null. onSave hides it
        // again once the post succeeds.
        textSave.setVisibility(!practice.isShadow_or_blank() && practice.getObject_id() == null ? View.VISIBLE : View.GONE);
        cbFav.setChecked(practice.isIs_liked());
        cbFav.setText(practice.getLike_members_num() + "");
        textSelfEvaluation.setText(practice.getSelf_evaluation());
        textSelfEvaluation.setVisibility(TextUtils.isEmpty(practice.getSelf_evaluation()) ? View.GONE : View.VISIBLE);
        // With no object id, the top line shows the grading caption, the author header is visible
        // and liking is hidden. With one, the title is the author's nickname plus a suffix, the
        // header is hidden and the like box shows.
        if (TextUtils.isEmpty(practice.getObject_id())) {
            textTop.setText("小书经人工智能系统评分结果");
            imageHeader.setVisibility(View.VISIBLE);
            textName.setVisibility(View.VISIBLE);
            textDes.setVisibility(View.VISIBLE);
            cbFav.setVisibility(View.GONE);
        } else {
            textTop.setText(practice.getShow_nickname() + "的作品");
            imageHeader.setVisibility(View.GONE);
            textName.setVisibility(View.GONE);
            textDes.setVisibility(View.GONE);
            cbFav.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the gender, a space, the age with its unit only when non-zero, then a tab and the
     * region. Gender G, age 8 and region R give "G 8岁\tR", while age 0 gives "G \tR".
     */
    private String getDes(Practice practice) {
        String des = practice.getShow_gender() + " ";
        if (practice.getShow_age() != 0) {
            des += practice.getShow_age() + "岁";
        }
        des += "\t" + practice.getShow_region();
        return des;
    }

    public void onSave(View v) {
        showProgress();
        API.getService().postPractice(practice).subscribe(new MySubscriber<Practice>() {
            @Override
            public void onNext(Practice practice) {
                dismissProgress();
                // The server's copy replaces the local one, so later likes act on what the post
                // returned.
                Record2Activity.this.practice = practice;
                textSave.setVisibility(View.GONE);
                Record2Activity.this.startActivity(ScoreRewardActivity.class, practice);
            }
        });
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.cb_fav:
                // The checked state and count change locally before the request, adding 1 on check
                // and removing 1 on uncheck, so the label updates at once.
                practice.setIs_liked(cbFav.isChecked());
                practice.setLike_members_num(practice.getLike_members_num() + (cbFav.isChecked() ? 1 : -1));
                cbFav.setText(practice.getLike_members_num() + "");
                // Only the is_liked flag is sent. On success an UpdateDataEvent is posted on the
                // default EventBus.
                API.getService().putPractice(practice.getObject_id(), new HashMap() {
                    {
                        put("is_liked", practice.isIs_liked());
                    }
                }).subscribe(new MySubscriber<Practice>() {
                    @Override
                    public void onNext(Practice practice) {
                        EventBus.getDefault().post(new UpdateDataEvent());
                    }
                });
                break;
        }
    }
}
