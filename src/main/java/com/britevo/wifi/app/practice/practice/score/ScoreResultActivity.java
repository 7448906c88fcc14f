/*
 * Shows the outcome of one practice passed in under "data": its score as text and its best_list in
 * a grid. Submitting posts the practice to the service and, on reply, opens ScoreRewardActivity
 * with the practice the server returns. "Again" closes this screen. The screen also closes on a
 * ScoreEvent, which the reward screen posts when it opens.
 */
package com.britevo.wifi.app.practice.practice.score;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.app.practice.practice.record.Record2Activity;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.event.ScoreEvent;
import com.britevo.wifi.model.Practice;
import com.britevo.wifi.my.MyAdapter;
import com.britevo.wifi.my.MyToolbar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScoreResultActivity extends BaseActivity {
    MyToolbar toolbar;
    TextView resultScore;
    TextView resultButton;
    TextView resultAgain;
    GridView gridView;

    Practice practice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_result);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // The extra must be present; if it is missing, practice is null and the next line throws.
        practice = (Practice) getIntent().getSerializableExtra("data");
        // Concatenating with an empty string turns the score into text.
        resultScore.setText("" + practice.getScore());

        gridView.setAdapter(new MyAdapter(practice.getBest_list(), R.layout.item_score_result));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.result_button:
                // The progress indicator is dismissed only in onNext, just before the reward
                // screen starts.
                showProgress();
                API.getService().postPractice(practice)
                        .subscribe(new MySubscriber<Practice>() {
                            @Override
                            public void onNext(Practice practice) {
                                dismissProgress();
                                // The reply's practice shadows the field, so the reward screen
                                // receives the server's version rather than the one shown here.
                                startActivity(new Intent(getActivity(), ScoreRewardActivity.class).putExtra("data", practice));
                            }
                        });
                break;

            case R.id.result_again:
                finish();
                break;
        }
    }

    /**
     * Opens the record screen for the same practice shown here.
     */
    public void onReportClick(View view) {
        startActivity(Record2Activity.class, practice);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScoreEvent event) {
        finish();
    }
}
