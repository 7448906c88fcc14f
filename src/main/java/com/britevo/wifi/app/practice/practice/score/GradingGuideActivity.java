package com.britevo.wifi.app.practice.practice.score;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.britevo.wifi.R;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.event.ScoreEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The entry of handwriting scoring: how grading works, then "start" (ScoreActivity: choose the
 * child or the parent) or "photo rules" (SpecificationActivity, which photographs the parent).
 */
public class GradingGuideActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grading_guide);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle("评分指南");
        findViewById(R.id.btn_start).setOnClickListener(this);
        findViewById(R.id.btn_specification).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start:
                startActivity(ScoreActivity.class);
                break;
            case R.id.btn_specification:
                startActivity(SpecificationActivity.class);
                break;
        }
    }

    /**
     * ScoreRewardActivity posts ScoreEvent once a practice is saved: the whole scoring flow,
     * this guide included, closes behind the reward.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScoreEvent event) {
        finish();
    }
}
