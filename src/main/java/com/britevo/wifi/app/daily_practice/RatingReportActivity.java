/*
 * Shows a SquareGrade passed in the "data" extra: the overall score, plus one RatingReportView for
 * each graded entry. The continue button posts a ContinueEvent, on which both this screen and
 * RatingCheatsActivity finish. The buy button starts the copybook purchase through the copybook
 * attached to the grade.
 */
package com.britevo.wifi.app.daily_practice;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.britevo.wifi.R;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.event.ContinueEvent;
import com.britevo.wifi.model.SquareGrade;
import com.britevo.wifi.my.MyLinearLayout;
import com.britevo.wifi.my.MyToolbar;
import com.britevo.wifi.view.DrawableCenterTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RatingReportActivity extends BaseActivity {
    MyToolbar toolbar;
    TextView textScore;
    TextView btnContinue;
    DrawableCenterTextView btnBuy;
    MyLinearLayout layoutWords;


    SquareGrade squareGrade;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating_report);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        squareGrade = (SquareGrade) getIntent().getSerializableExtra("data");
        init();
    }

    private void init() {
        // Concatenating with "" passes a String, because setText(int) would treat the number as a
        // string resource id. The cast truncates, so a score of 87.9 shows as 87.
        textScore.setText("" + (int) squareGrade.getScore());
        // Clearing the list first keeps the rows from doubling if init runs again.
        layoutWords.removeAllViews();
        for (SquareGrade.Objects o : squareGrade.getObjects()) {
            // Inflating with attachToRoot false gives the row layout params from layoutWords
            // without adding it, so the explicit addView adds each row exactly once. setObjects
            // can follow straight away because the row inflates its own children in
            // onFinishInflate.
            RatingReportView view = (RatingReportView) getLayoutInflater().inflate(R.layout.view_report, layoutWords, false);
            view.setObjects(o);
            layoutWords.addView(view);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_continue:
                MobclickAgent.onEvent(getActivity(), "ocr-jxlx");
                // This screen also finishes on the event it posts, through onEvent below.
                EventBus.getDefault().post(new ContinueEvent());
                break;
            case R.id.btn_buy:
                MobclickAgent.onEvent(getActivity(), "ocr-zt-link");
                // getCopyBook must be non-null here, so the grade has to reach this screen with
                // its copybook attached.
                squareGrade.getCopyBook().buyCopybook(getActivity());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContinueEvent event) {
        finish();
    }
}
