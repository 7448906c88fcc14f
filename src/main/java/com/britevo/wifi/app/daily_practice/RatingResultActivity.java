/*
 * Shows the result of a graded practice attempt from the SquareGrade in the "data" intent extra,
 * and sends the user on to sharing, the detailed report, continuing, or buying a copybook.
 * onCreate binds the views and reads the extra, then init fills the texts and switches the
 * success/failure and normal/best panels from the grade and its Score2. The report is gated by the
 * share flag. Until a ShareEvent arrives, tapping the report asks the user to share first; the
 * ShareEvent handler then sets the flag and opens the report. The continue button posts a
 * ContinueEvent, and this class's ContinueEvent handler answers it by finishing the activity.
 */
package com.britevo.wifi.app.daily_practice;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.ShareEvent;

import com.umeng.analytics.MobclickAgent;
import com.britevo.wifi.R;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.event.ContinueEvent;
import com.britevo.wifi.model.Score2;
import com.britevo.wifi.model.SquareGrade;
import com.britevo.wifi.my.MyLinearLayout;
import com.britevo.wifi.my.MyToolbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RatingResultActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.text_score)
    TextView textScore;
    @BindView(R.id.text_exceed)
    TextView textExceed;
    @BindView(R.id.btn_report)
    MyLinearLayout btnReport;
    @BindView(R.id.btn_continue)
    TextView btnContinue;
    @BindView(R.id.btn_buy_book)
    TextView btnBuyBook;
    @BindView(R.id.text_try_num)
    TextView textTryNum;
    @BindView(R.id.text_target)
    TextView textTarget;
    @BindView(R.id.layout_success)
    MyLinearLayout layoutSuccess;
    @BindView(R.id.layout_failure)
    MyLinearLayout layoutFailure;
    @BindView(R.id.layout_normal)
    MyLinearLayout layoutNormal;
    @BindView(R.id.layout_best)
    MyLinearLayout layoutBest;

    /**
     * Read from the intent in onCreate. init, the menu and every click path dereference it, so a
     * missing "data" extra fails as soon as init runs.
     */
    SquareGrade squareGrade;
    /**
     * Cached from squareGrade in init so the share actions can reach its image.
     */
    Score2 score2;

    /**
     * Starts false on each new instance and only the ShareEvent handler sets it. It decides
     * whether the report button opens the report or the share prompt.
     */
    boolean share;

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating_result);
        // Binding must happen before init, which writes to the bound views.
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // Must be set before init and before the options menu is built, since both read it.
        squareGrade = (SquareGrade) getIntent().getSerializableExtra("data");
        init();
    }

    private void init(){
        // The success and failure panels are exact opposites: a non-empty objects list shows
        // success, and an empty one shows failure.
        layoutSuccess.setVisibility(squareGrade.getObjects().isEmpty() ? View.GONE : View.VISIBLE);
        // A score of exactly 0 hides the report button, whatever the objects list holds.
        btnReport.setVisibility(squareGrade.getScore() == 0 ? View.GONE : View.VISIBLE);
        layoutFailure.setVisibility(!squareGrade.getObjects().isEmpty() ? View.GONE : View.VISIBLE);
        score2 = squareGrade.getScore2();
        textScore.setText(squareGrade.getScore() + "");
        // The exceed value is cast to int before it fills the score_exceed format string.
        textExceed.setText(getString(R.string.score_exceed, (int) score2.getExceed()));
        textTryNum.setText(score2.getTry_num() + "");
        textTarget.setText(score2.getTarget() + "");
        // A target of 0 shows the best panel and hides the normal one, so exactly one of the two
        // is visible.
        layoutBest.setVisibility(score2.getTarget() == 0 ? View.VISIBLE : View.GONE);
        layoutNormal.setVisibility(score2.getTarget() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The share item appears only on success, matching layoutSuccess. On failure the menu
        // stays empty but is still shown.
        if (!squareGrade.getObjects().isEmpty())
            getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            // Shares the Score2 image directly, without the share-flag check that the report
            // button makes.
            startActivity(ShareActivity.class, score2.getImg());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btn_report, R.id.btn_continue, R.id.btn_buy_book})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_report:
                MobclickAgent.onEvent(getActivity(), "ocrbaogao-chakan");
                // Without a prior share the user gets a dialog instead of the report. The report
                // then opens from the ShareEvent handler, not from the dialog itself.
                if (!isShare()) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.tips)
                            .setMessage(R.string.after_sharing)
                            .setPositiveButton(R.string.share, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(ShareActivity.class, score2.getImg());
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancelling only logs an analytics event, and the report
                                    // stays locked.
                                    MobclickAgent.onEvent(getActivity(), "ocrbaogao-qxshare");
                                }
                            })
                            .show();
                } else
                    startActivity(RatingReportActivity.class, squareGrade);
                break;
            case R.id.btn_continue:
                MobclickAgent.onEvent(getActivity(), "ocr-jxlx");
                // Posted to the default bus, so every registered ContinueEvent subscriber reacts,
                // including this activity's own handler.
                EventBus.getDefault().post(new ContinueEvent());
                break;
            case R.id.btn_buy_book:
                MobclickAgent.onEvent(getActivity(), "ocr-zt-link");
                // Requires getCopyBook to return non-null; the purchase flow itself lives in
                // buyCopybook.
                squareGrade.getCopyBook().buyCopybook(getActivity());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContinueEvent event) {
        // Closes this result screen whenever a ContinueEvent is delivered on the main thread.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareEvent event) {
        // Setting the flag first means later report taps skip the prompt, and then the report
        // opens right away.
        setShare(true);
        startActivity(RatingReportActivity.class, squareGrade);
    }
}
