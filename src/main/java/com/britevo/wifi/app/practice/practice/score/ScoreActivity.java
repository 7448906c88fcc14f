/*
 * Lets the user pick who practises, the child (baby) or the parent (member), and starts
 * CameraActivity with a Practice for that choice. On creation it fills both avatars and names from
 * data the activity already holds. It then asks the service for the member's copybook counts and
 * for an ad, filling each part when its reply arrives. Clicks reach onViewClicked through the view
 * binding. The screen closes itself when a ScoreEvent is posted, which ScoreRewardActivity does
 * when it opens.
 */
package com.britevo.wifi.app.practice.practice.score;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.app.practice.information.AdActivity;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.event.ScoreEvent;
import com.britevo.wifi.model.Ad;
import com.britevo.wifi.model.BaseList;
import com.britevo.wifi.model.Member;
import com.britevo.wifi.model.Practice;
import com.britevo.wifi.model.PracticeType;
import com.britevo.wifi.my.MyFrameLayout;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyLinearLayout;
import com.britevo.wifi.my.MyTextView;
import com.britevo.wifi.my.MyToolbar2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScoreActivity extends BaseActivity {
    MyToolbar2 toolbar;
    MyImageView imageAd;
    TextView textAd;
    MyImageView imageChild;
    MyTextView textChildName;
    MyLinearLayout layoutChild;
    MyImageView imageParent;
    MyTextView textParentName;
    MyLinearLayout layoutParent;
    TextView textCopybook;
    MyFrameLayout layoutAd;

    /**
     * One Practice instance is reused for every click. Each branch overwrites its type and member
     * before sending it, so a later pick replaces the earlier one.
     */
    Practice practice = new Practice();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        // Binding must come before init, because init writes into the bound views.
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Hides the up arrow, so this screen's toolbar offers no back navigation.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        init();
    }

    private void init() {
        // Avatars and names are set right away from what getBaby and getMember return, before any
        // network reply.
        imageChild.setImage(getBaby().getHeadshot());
        imageParent.setImage(getMember().getHeadshot());
        textParentName.setText(getMember().getNickname());
        textChildName.setText(getBaby().getNickname());

        // Fetches the member again to read the two copybook counts. They fill the two placeholders
        // of score_copybook in order: saved count first, then grade.
        API.getService().getMember()
                .subscribe(new MySubscriber<Member>() {
                    @Override
                    public void onNext(Member member) {
                        textCopybook.setText(getString(R.string.score_copybook, member.getSave_copybook(), member.getGrade_copybook()));
                    }
                });

        API.getService().getAd(0)
                .subscribe(new MySubscriber<BaseList<Ad>>() {
                    @Override
                    public void onNext(BaseList<Ad> baseList) {
                        // Only the first ad in the list is shown, and the ad area becomes visible
                        // only once an ad has arrived; with none it stays hidden.
                        if (baseList.getObjects().isEmpty()) {
                            return;
                        }
                        // Declared final so the click listener below can capture it; tapping the
                        // ad opens AdActivity with this ad under the "data" key.
                        final Ad ad = baseList.getObjects().get(0);
                        imageAd.setImage(ad.getCover());
                        textAd.setText(ad.getTitle());
                        layoutAd.setVisibility(View.VISIBLE);
                        layoutAd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(getActivity(), AdActivity.class).putExtra("data", ad));
                            }
                        });
                    }
                });
    }

    /**
     * Shared click handler for both choice rows. The binding calls it with the clicked view, and
     * the id decides which person practises; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_child:
                practice.setPractice_type(PracticeType.CHILD);
                practice.setMember(getBaby());
                startActivity(new Intent(getActivity(), CameraActivity.class).putExtra("data", practice));
                break;

            case R.id.layout_parent:
                practice.setMember(getMember());
                practice.setPractice_type(PracticeType.PARENT);
                startActivity(new Intent(getActivity(), CameraActivity.class).putExtra("data", practice));
                break;
        }
    }

    /**
     * Delivered on the main thread, where finishing an activity is allowed. It removes this picker
     * from the back stack once the reward screen appears.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScoreEvent event) {
        finish();
    }
}
