/*
 * Shows a copybook's image and HTML recommendation, and lets the user either buy its exercise book
 * or photograph their writing for grading. A photo result runs a chain of steps: the captured file
 * is compressed and uploaded, the copybook's words are attached to the returned image, and a
 * square grade is requested. A score is then fetched for that grade, and RatingResultActivity
 * opens with the grade, the score and the copybook. The progress dialog stays up across all three
 * requests and is dismissed when the score arrives or when a synchronous step throws. A
 * ContinueEvent closes the screen.
 */
package com.britevo.wifi.app.daily_practice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.base.TakePhotoActivity;
import com.britevo.wifi.event.ContinueEvent;
import com.britevo.wifi.model.CopyBook;
import com.britevo.wifi.model.Image;
import com.britevo.wifi.model.Score2;
import com.britevo.wifi.model.SquareGrade;
import com.britevo.wifi.my.MyMultipartBody;
import com.britevo.wifi.my.MyProgress;
import com.britevo.wifi.my.MyToolbar;
import com.britevo.wifi.my.MyWebView;
import com.britevo.wifi.util.ImageUtil;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Func1;

import top.zibin.luban.Luban;

public class RatingCheatsActivity extends TakePhotoActivity {
    MyToolbar toolbar;
    MyWebView webView;
    TextView btnBuy;
    TextView btnRate;


    CopyBook copyBook;
    ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating_cheats);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // The copybook arrives in the "data" extra. Both init and the click paths dereference it,
        // so this screen fails if it is started without that extra.
        copyBook = (CopyBook) getIntent().getSerializableExtra("data");
        init();
    }

    private void init() {
        ImageUtil.load(getActivity(), image, copyBook.getImg());
        // A null base URL loads the recommendation HTML with no origin against which relative
        // links could resolve.
        webView.loadDataWithBaseURL(null, copyBook.getRecommend(), "text/html", "UTF-8", null);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_buy:
                MobclickAgent.onEvent(getActivity(), "mryl-lxb");
                copyBook.buyExerciseBook(getActivity());
                break;
            case R.id.btn_rate:
                MobclickAgent.onEvent(getActivity(), "mryl_write_source");
                // takePhoto comes from TakePhotoActivity, and its result comes back through
                // onActivityResult below with REQUEST_TAKE_PHOTO_CODE.
                takePhoto();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful photo result starts grading; every other result is left to the
        // superclass.
        if (requestCode == REQUEST_TAKE_PHOTO_CODE && resultCode == RESULT_OK) {
            try {
                showProgress();
                MyProgress.setMessage("上传中...");
                // compress the photo, upload it, then request grading for the copybook's words
                List<File> files = Luban.with(this).load(imageFile).get();
                API.getService().uploadPractice(MyMultipartBody.getMultipartBody("imgFile", files.get(0)))
                        .flatMap(new Func1<Image, Observable<SquareGrade>>() {
                            @Override
                            public Observable<SquareGrade> call(Image image) {
                                MyProgress.setMessage("评分中...");
                                // The grading request carries the copybook's words on the Image
                                // that the upload returned.
                                image.setWords(copyBook.getWord());
                                return API.getService().postSquareGrade(image);
                            }
                        })
                        .subscribe(new MySubscriber<SquareGrade>() {
                            @Override
                            public void onNext(SquareGrade squareGrade) {
                                // A separate request resolves the score, keyed by the grade's
                                // score value. Only its success dismisses the progress dialog and
                                // moves on to the next screen.
                                API.getService().getScore(squareGrade.getScore())
                                        .subscribe(new MySubscriber<Score2>() {
                                            @Override
                                            public void onNext(Score2 score2) {
                                                RatingCheatsActivity.this.dismissProgress();
                                                // The score and the copybook are both attached to
                                                // the same grade object before it is handed to the
                                                // next screen.
                                                squareGrade.setScore2(score2);
                                                squareGrade.setCopyBook(copyBook);
                                                RatingCheatsActivity.this.startActivity(RatingResultActivity.class, squareGrade);
                                            }
                                        });
                            }
                        });
            } catch (Exception e) {
                // Only exceptions thrown synchronously reach this catch, such as those from
                // compression or from building the multipart body. Errors emitted by the requests
                // go to the subscribers instead.
                e.printStackTrace();
                dismissProgress();
                show("上传失败");
            }
        }
    }

    /**
     * RatingReportActivity posts this event from its continue button and also finishes on it. When
     * the event is delivered on the main thread, this screen closes as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContinueEvent event) {
        finish();
    }
}
