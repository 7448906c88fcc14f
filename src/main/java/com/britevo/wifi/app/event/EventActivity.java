/*
 * Shows one event's web page and, once the server's event info arrives, reveals the controls that
 * fit the user's state: apply, add a child or parent entry, or look at the ranking. Adding an
 * entry picks a practice from the history screen, picks one photo from the album to upload and
 * grade, or picks a sitting report. Each of these paths ends in a server call handled by
 * EventSubscriber. That subscriber and the apply call both rerun init, so the controls are rebuilt
 * from fresh server state after every change. The event comes from the launching intent and every
 * step reads it.
 */
package com.britevo.wifi.app.event;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.app.practice.practice.record.RecordActivity;
import com.britevo.wifi.app.practice.practice.report.ReportActivity;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.model.BaseResponse;
import com.britevo.wifi.model.Event;
import com.britevo.wifi.model.EventInfo;
import com.britevo.wifi.model.Image;
import com.britevo.wifi.model.Member;
import com.britevo.wifi.model.Practice;
import com.britevo.wifi.model.PracticeType;
import com.britevo.wifi.model.Sitting;
import com.britevo.wifi.my.MyToolbar;
import com.britevo.wifi.my.MyWebView;
import com.britevo.wifi.view.DrawableCenterTextView;
import com.britevo.wifi.web.ImageUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import rx.Observable;
import rx.functions.Func1;

public class EventActivity extends BaseActivity {

    /**
     * Request codes for startActivityForResult; the first two are also given to the image
     * selector, so onActivityResult can tell a child photo from a parent photo.
     */
    private static final int REQUEST_BABY = 0;
    private static final int REQUEST_PARENT = 1;
    private static final int REQUEST_PICK_PRACTICE = 2;
    private static final int REQUEST_PICK_SITTING = 3;

    MyToolbar toolbar;
    @BindView(R.id.web_view)
    MyWebView webView;
    @BindView(R.id.btn_add_baby)
    DrawableCenterTextView btnAddBaby;
    @BindView(R.id.text_baby_success)
    TextView textBabySuccess;
    @BindView(R.id.btn_add_parent)
    DrawableCenterTextView btnAddParent;
    @BindView(R.id.text_parent_success)
    TextView textParentSuccess;
    @BindView(R.id.btn_look)
    TextView btnLook;
    @BindView(R.id.btn_apply)
    TextView btnApply;
    /**
     * Event passed in under the "data" extra; read in init, in every upload path and when opening
     * the ranking.
     */
    Event event;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Must be set before init, which reads it at once.
        event = (Event) getIntent().getSerializableExtra("data");
        init();
    }

    /**
     * Can be called again: every button and success label is hidden first, then only those the
     * latest event info allows are shown, so nothing stays visible from an earlier call. The page
     * is reloaded each time too.
     */
    private void init() {
        btnAddBaby.setText(event.getRank_type().getAddEventId());
        btnAddBaby.setVisibility(View.GONE);
        textBabySuccess.setVisibility(View.GONE);
        btnAddParent.setVisibility(View.GONE);
        textParentSuccess.setVisibility(View.GONE);
        btnLook.setVisibility(View.GONE);
        btnApply.setVisibility(View.GONE);
        webView.loadUrl(event.getEndpoint());
        webView.setWebChromeClient(new WebChromeClient() {

            // The page's title becomes the screen title.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }

        });
        // The reply decides which controls appear; until it arrives, all stay hidden.
        API.getService().eventInfo(event.getObject_id()).subscribe(new MySubscriber<EventInfo>() {
            @Override
            public void onNext(EventInfo eventInfo) {
                // Already applied: show add or look controls by event type. Not applied but
                // allowed: show only apply. Otherwise nothing is shown.
                if (eventInfo.isIs_apply()) {
                    switch (event.getEvent_type()) {
                        case CHILD:
                            // For child events the rank type picks which submitted flag is
                            // checked, practice or sitting; either way a submitted entry swaps the
                            // add button for the look button.
                            switch (event.getRank_type()) {
                                case PRACTICE:
                                    if (eventInfo.isChild_practice_submit())
                                        btnLook.setVisibility(View.VISIBLE);
                                    else
                                        btnAddBaby.setVisibility(View.VISIBLE);
                                    break;
                                case SITTING:
                                    (eventInfo.isChild_sitting_submit() ? btnLook : btnAddBaby).setVisibility(View.VISIBLE);
                                    break;
                            }
                            break;
                        // Parent events check only the adult practice flag.
                        case PARENT:
                            if (eventInfo.isAdult_practice_submit())
                                btnLook.setVisibility(View.VISIBLE);
                            else
                                btnAddParent.setVisibility(View.VISIBLE);
                            break;
                        // Each side not yet submitted gets its add button. Example: child
                        // submitted, adult not, shows add-parent plus the child success label;
                        // both submitted shows only the look button; neither shows both add
                        // buttons.
                        case BOTH:
                            if (!eventInfo.isAdult_practice_submit()) {
                                btnAddParent.setVisibility(View.VISIBLE);
                            }
                            if (!eventInfo.isChild_practice_submit()) {
                                btnAddBaby.setVisibility(View.VISIBLE);
                            }
                            if (eventInfo.isChild_practice_submit()) {
                                if (eventInfo.isAdult_practice_submit())
                                    btnLook.setVisibility(View.VISIBLE);
                                else
                                    textBabySuccess.setVisibility(View.VISIBLE);
                            } else if (eventInfo.isAdult_practice_submit()) {
                                textParentSuccess.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                } else if (eventInfo.isApply_able()) {
                    btnApply.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Add buttons start the entry flow for the current child or member; look opens the ranking;
     * apply registers and then refreshes.
     */
    @OnClick({R.id.btn_add_baby, R.id.btn_add_parent, R.id.btn_look, R.id.btn_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_baby:
                upload(REQUEST_BABY, getBaby());
                break;
            case R.id.btn_add_parent:
                upload(REQUEST_PARENT, getMember());
                break;
            case R.id.btn_look:
                startActivity(new Intent(getActivity(), RankActivity.class).putExtra("data", event));
                break;
            case R.id.btn_apply:
                // The body holds only the event id. After success init reruns, so the apply button
                // gives way to the add controls.
                API.getService().eventApply(new HashMap<String, Object>() {{
                    put("event_id", event.getObject_id());
                }}).subscribe(new MySubscriber<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        init();
                        show(R.string.event_apply_success);
                    }
                });
                break;
        }
    }

    /**
     * Practice events offer two sources; sitting events go straight to the report picker and use
     * neither member nor request.
     */
    private void upload(final int request, final Member member) {
        switch (event.getRank_type()) {
            case PRACTICE:
                new AlertDialog.Builder(this).setItems(new String[]{
                        "从历史记录选取",
                        "从相册选取"
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            // Item 0 opens the record history with the member and a true "data2"
                            // flag; its result comes back under REQUEST_PICK_PRACTICE for either
                            // side.
                            case 0:
                                startActivityForResult(new Intent(getActivity(), RecordActivity.class)
                                        .putExtra("data", member)
                                        .putExtra("data2", true), REQUEST_PICK_PRACTICE);
                                break;
                            // Item 1 lets the user pick one image; the result comes back under the
                            // given request, which marks it as child or parent.
                            case 1:
                                MultiImageSelector.create(getActivity())
                                        .count(1)
                                        .start(EventActivity.this, request);
                                break;
                        }
                    }
                }).show();
                break;
            // The report screen gets a true "data" flag and returns the chosen sittings as a
            // serializable extra.
            case SITTING:
                startActivityForResult(new Intent(getActivity(), ReportActivity.class)
                        .putExtra("data", true), REQUEST_PICK_SITTING);
                break;
        }
    }

    /**
     * Routes each returned result to its server call; every path shows progress, which
     * EventSubscriber dismisses on success.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks stop here, so data is only read when a result was set.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_BABY:
                // Only the side is set here; addPractice adds the event id and uploads the photo.
                Practice practice = new Practice();
                practice.setPractice_type(PracticeType.CHILD);
                addPractice(practice, data);
                break;
            case REQUEST_PARENT:
                practice = new Practice();
                practice.setPractice_type(PracticeType.PARENT);
                addPractice(practice, data);
                break;
            case REQUEST_PICK_PRACTICE:
                showProgress();
                // The returned string is a practice id; the fetched practice is tagged with this
                // event and then sent as the study.
                API.getService().getPractice(data.getStringExtra("data"))
                        .flatMap(new Func1<Practice, Observable<BaseResponse>>() {
                            @Override
                            public Observable<BaseResponse> call(Practice p) {
                                p.setEvent_id(event.getObject_id());
                                return API.getService().eventStudy(p);
                            }
                        }).subscribe(new EventSubscriber());
                break;
            case REQUEST_PICK_SITTING:
                showProgress();
                // The sittings object is tagged with this event before it is sent.
                Sitting.Sittings sittings = (Sitting.Sittings) data.getSerializableExtra("data");
                sittings.setEvent_id(event.getObject_id());
                API.getService().eventSit(sittings).subscribe(new EventSubscriber());
                break;
        }
    }

    /**
     * The practice passed in only carries the side and event id over to the graded result; the
     * server's graded practice is what gets submitted.
     */
    private void addPractice(final Practice practice, Intent data) {
        showProgress();
        practice.setEvent_id(event.getObject_id());
        // The selector was capped at one image, so the first path is the picked photo.
        final List<String> list = data.getStringArrayListExtra("select_result");
        File file = new File(list.get(0));
        // The compressed picture is uploaded and graded; the graded practice, tagged with this
        // event and the chosen side (child or parent), is then handed in as the study.
        API.getService().uploadPractice(getMultipartBody(ImageUtil.compressToFile(getActivity(), file)))
                .flatMap(new Func1<Image, Observable<Practice>>() {
                    @Override
                    public Observable<Practice> call(Image image) {
                        return API.getService().postNewgrade(image);
                    }
                })
                .flatMap(new Func1<Practice, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> call(Practice graded) {
                        graded.setEvent_id(practice.getEvent_id());
                        graded.setPractice_type(practice.getPractice_type());
                        return API.getService().eventStudy(graded);
                    }
                }).subscribe(new EventSubscriber());
    }

    /**
     * Back steps through the web page history first; only when the page cannot go back does the
     * activity handle it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared success handler for every submission: dismisses progress, confirms, and reruns init
     * so add buttons turn into look buttons or success labels.
     */
    class EventSubscriber extends MySubscriber<BaseResponse> {
        @Override
        public void onNext(BaseResponse baseResponse) {
            dismissProgress();
            show(R.string.upload_success);
            init();
        }
    }
}
