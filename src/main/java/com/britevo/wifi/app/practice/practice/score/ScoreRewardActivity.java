/*
 * Final screen of a scoring run, for the practice passed under "data". It first posts ScoreEvent
 * so the screens subscribed to it close. It then shows the practice member's avatar and name, the
 * share content and the rounded score. Last, it posts UserDataChangeEvent.
 */
package com.britevo.wifi.app.practice.practice.score;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.britevo.wifi.R;
import com.britevo.wifi.app.practice.practice.record.Record2Activity;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.event.ScoreEvent;
import com.britevo.wifi.event.UserDataChangeEvent;
import com.britevo.wifi.model.Practice;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyToolbar;
import com.britevo.wifi.view.ShareView;

import org.greenrobot.eventbus.EventBus;

public class ScoreRewardActivity extends BaseActivity {
    MyToolbar toolbar;
    MyImageView rewardImage;
    TextView rewardName;
    ShareView shareView;
    TextView textValue;

    Practice practice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_reward);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // Posted first, so subscribed score screens such as ScoreActivity and ScoreResultActivity
        // finish and drop out of the back stack.
        EventBus.getDefault().post(new ScoreEvent());

        practice = (Practice) getIntent().getSerializableExtra("data");
        rewardImage.setImage(practice.getPracticeMember().getHeadshot());
        rewardName.setText(practice.getPracticeMember().getNickname());
        shareView.setShare(practice.getShare());
        // Math.round turns the score into a whole number for the string: 87.5 becomes 88, and 87.4
        // becomes 87.
        textValue.setText(getString(R.string.score_reward_value, Math.round(practice.getScore())));

        // Posted after the screen is filled, telling subscribers that the user's data has changed.
        EventBus.getDefault().post(new UserDataChangeEvent());
    }

    /**
     * Opens the record screen for this practice.
     */
    public void onReportClick(View view) {
        startActivity(Record2Activity.class, practice);
    }
}
