/*
 * Hosts a web page in a pull-to-refresh container and bridges it to native code both ways. Pages
 * send "::"-separated commands to postMessage, which moves to the UI thread and dispatches them in
 * handle() to set titles, share, open screens, play audio and run an exam countdown. Native code
 * calls back through the evaluateJavascript helpers, which invoke methods on
 * window._nativeConnectHandler. The timer, its second counters, depth and questionId are static,
 * so every instance shares them. The Context must be a BaseActivity, several commands need a
 * WebActivity, and child views exist only after onFinishInflate.
 */
package com.britevo.wifi.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.app.daily_practice.RatingCheatsActivity;
import com.britevo.wifi.app.daily_practice.ShareInviteActivity;
import com.britevo.wifi.app.me.info.InfoActivity;
import com.britevo.wifi.app.practice.practice.record.Record2Activity;
import com.britevo.wifi.app.practice.practice.score.GradingGuideActivity;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.event.ExamTimeEvent;
import com.britevo.wifi.event.FinishEvent;
import com.britevo.wifi.model.Course;
import com.britevo.wifi.model.Member;
import com.britevo.wifi.model.Practice;
import com.britevo.wifi.model.Practice2;
import com.britevo.wifi.model.Score;
import com.britevo.wifi.model.Share;
import com.britevo.wifi.my.MyWebView;
import com.britevo.wifi.my.MyDebug;
import com.britevo.wifi.my.MyLog;
import com.britevo.wifi.my.MyToast;
import com.britevo.wifi.view.ShareDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WebLayout extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {
    MyWebView webView;
    SwipeRefreshLayout swipeRefreshLayout;
    FrameLayout layoutProgressBar;
    private static final String TAG = "WebLayout";
    TextView btnWrite;
    /**
     * Plays already done by the current XSJ_PLAY_AUDIO_MULTIPLE_TIMES command; reset to 1 when the
     * command arrives and compared with its repeat count on each completion.
     */
    private int soundCount = 1;
    /**
     * At most one pending file-chooser callback from the page; it must be answered with URIs or
     * null and then cleared, or the page's chooser stays waiting.
     */
    private ValueCallback<Uri[]> uploadMessage;
    /**
     * Holds the camera target as a "file:"-prefixed path, set before the capture activity starts
     * so the result can be matched to the written file.
     */
    private String cameraPhotoPath;
    /**
     * Request code passed to startActivityForResult for the camera capture; whoever receives the
     * activity result must compare against this same value.
     */
    public static final int FCR = 2131;
    /**
     * Seconds left on the exam countdown, rewritten on each tick; XSJ_CONTINUE_TIMER resumes from
     * it and XSJ_GET_EXAM_SPEND_TIME subtracts it from totalSecond.
     */
    static int second;
    /**
     * Full exam length in seconds; "XSJ_START_TIMER::30" sets it to 30 * 60 = 1800.
     */
    static int totalSecond;
    static int depth;
    static String questionId = "";
    /**
     * Only one countdown exists at a time: each start or continue cancels the old one first. Being
     * static, it is shared by all instances rather than owned by one layout.
     */
    static CountDownTimer timer;

    public void startMarket() {
        String appPackageName = AppUtils.getAppPackageName();
        final Uri uri = Uri.parse(String.format("market://details?id=%s", appPackageName));
        if (!isIntentSafe(getActivity(), uri)) {
            MyToast.show("无法打开应用市场");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }

    /**
     * Returns true when at least one activity resolves an ACTION_VIEW intent for the URI; checking
     * first avoids ActivityNotFoundException from startActivity.
     */
    public static boolean isIntentSafe(Activity activity, final Uri uri) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        PackageManager packageManager = activity.getPackageManager();
        List<?> activities = packageManager.queryIntentActivities(intent, 0);
        return activities.size() > 0;
    }

    public WebLayout(Context context) {
        super(context);
    }

    public WebLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflation and binding must come first: webView and swipeRefreshLayout stay null until
     * ButterKnife.bind runs, so the JavaScript interface, refresh listener and chrome client can
     * only be attached afterwards. Pages reach this object as the global "britevoAndroid".
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.layout_web, this);
        ButterKnife.bind(this);
        webView.addJavascriptInterface(this, "britevoAndroid");
        swipeRefreshLayout.setOnRefreshListener(this);
        initWebChromeClient();
    }

    private void initWebChromeClient() {
        webView.setWebChromeClient(new WebChromeClient() {
            // The page title is used only while the activity has no title, so a title set natively
            // or by XSJ_NAV_TITLE_UPDATE is not replaced.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(getActivity().getTitle())) {
                    ((BaseActivity) getContext()).setTitle(title);
                }
            }

            // From 80% on, the pull-to-refresh spinner and overlay progress bar are hidden, before
            // loading fully ends; past 90% a page titled "文稿" triggers the audio_explain analytics
            // event.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress >= 80) {
                    swipeRefreshLayout.setRefreshing(false);
                    layoutProgressBar.setVisibility(GONE);
                }
                if (newProgress > 90) {
                    String title = getWebView().getTitle();
                    switch (title) {
                        case "文稿":
                            MobclickAgent.onEvent(getActivity(), "audio_explain");
                            break;
                    }
                }
            }

            // Any earlier pending callback is answered with null before the new one is stored.
            // Only a camera capture is offered; fileChooserParams are not read. Returning true
            // tells the WebView this method now owns the callback, so every path below either
            // starts the camera or answers null.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                }
                uploadMessage = filePathCallback;

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {

                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", cameraPhotoPath);
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                        Log.e(TAG, "Image file creation failed", ex);
                    }

                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        // The camera writes into this same file through EXTRA_OUTPUT, and the path
                        // is kept with a "file:" prefix as a URI string.
                        cameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    } else {
                        // Nulling the intent routes to the branch below that cancels the chooser,
                        // since there is no file for the camera to write.
                        takePictureIntent = null;
                    }
                }

                if (takePictureIntent != null) {
                    getActivity().startActivityForResult(takePictureIntent, FCR);
                } else {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                return true;
            }
        });
    }

    /**
     * Creates an empty file named img_<yyyyMMdd_HHmmss>_<random>.jpg in the shared Pictures
     * directory; createTempFile adds random characters after the prefix so two shots in the same
     * second differ, and throws IOException when the file cannot be created.
     */
    private File createImageFile() throws IOException {
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "img_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }


    /**
     * Bridge calls arrive off the main thread, so the work is posted to the UI thread before any
     * view is touched. A message such as "XSJ_NAV_TITLE_UPDATE::Home" splits into the command and
     * one argument.
     */
    @JavascriptInterface
    public void postMessage(final String msg) {
        MyLog.e(msg);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handle(msg.split("::"));
            }
        });
    }

    /**
     * Dispatches on split[0]; most branches check the part count and silently ignore a command
     * with too few parts, and unknown commands do nothing.
     */
    private void handle(final String[] split) {
        switch (split[0]) {
            case "XSJ_NAV_TITLE_UPDATE":
                if (split.length > 1) {
                    getActivity().setTitle(split[1]);
                }
                break;
            // XSJ_NEED_SHARE only stores the share on the WebActivity for later, while
            // XSJ_SHARE_INFO below shows the dialog at once; both use split[1] as title and
            // content and split[2] as the link.
            case "XSJ_NEED_SHARE": {
                if (split.length < 3) break;
                Share share = new Share();
                share.setTitle(split[1]);
                share.setContent(split[1]);
                share.setUrl(split[2]);
                share.setImg_url("http://cdn.example/media/practice/share_logo.png");
                ((WebActivity) getActivity()).setShare(share);
                break;
            }
            case "XSJ_SHARE_INFO": {
                if (split.length < 3) break;
                Share share = new Share();
                share.setTitle(split[1]);
                share.setContent(split[1]);
                share.setUrl(split[2]);
                share.setImg_url("http://cdn.example/media/practice/share_logo.png");
                ShareDialog dialog = ShareDialog.newInstance(getActivity());
                dialog.setShare(share);
                dialog.show();
                break;
            }
            case "XSJ_SHOW_GRADE_RESULT_MORE": {// 展示练习记录回顾
                if (split.length < 2) break;
                Practice2 practice2 = new Gson().fromJson(split[1], Practice2.class);
                Type listType = new TypeToken<List<Score>>() {
                }.getType();
                // sw_list arrives as a JSON list written with single quotes; swapping them for
                // double quotes lets Gson parse it, e.g. [{'a':1}] becomes [{"a":1}], and the
                // scores are copied with the other fields into a Practice.
                List<Score> scoreList = new Gson().fromJson(practice2.getSw_list().replace("'", "\""), listType);
                Practice practice = new Practice();
                practice.setObject_id(practice2.getObject_id());
                practice.setSw_list(scoreList);
                practice.setScore(practice2.getScore());
                practice.setShow_nickname(practice2.getShow_nickname());
                practice.setShow_headshot_url(practice2.getShow_headshot_url());
                practice.setShow_gender(practice2.getShow_gender());
                getActivity().startActivity(Record2Activity.class, practice);
                break;
            }
            case "XSJ_NAV_back_root": {
                // Only posts a FinishEvent on the default EventBus; closing screens is left to its
                // subscribers.
                EventBus.getDefault().post(new FinishEvent());
                break;
            }
            case "XSJ_RESER_USER_INFO": {
                // Sends the current user's username and API key into the page as two double-quoted
                // string arguments; the script's return value is only logged.
                String javascript = String.format("window._nativeConnectHandler.reSettingUserInfo(\"%s\",\"%s\")", Member.getCurrUser().getUsername(), Member.getCurrUser().getApi_key());
                getWebView().evaluateJavascript(javascript, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        MyLog.e(s);
                    }
                });
                break;
            }
            case "UMENG_EVENT_TYPE":
                if (split.length < 2) break;
                MobclickAgent.onEvent(getActivity(), split[1]);
                break;
            case "XSJ_PUSH_TO_SCORE": // 规则说明跳转
                getActivity().startActivity(GradingGuideActivity.class);
                break;
            case "XSJ_IS_ENABLE_DROPDOWN_REFRESH": // 是否允许滚动刷新
                if (split.length < 2) break;
                // parseBoolean yields true only for "true" in any letter case, so any other value,
                // such as "1", disables pull-to-refresh.
                swipeRefreshLayout.setEnabled(Boolean.parseBoolean(split[1]));
                break;
            case "XSJ_REWARD_JUMP_ADDRESS":
                if (split.length < 2) break;
                switch (split[1].split("//")[1]) {
                    case "praise":
                        startMarket();
                        API.getService().postPraise().subscribe();
                        break;
                    case "share":
                        getActivity().startActivity(ShareInviteActivity.class);
                        break;
                    case "profile":
                        getActivity().startActivity(InfoActivity.class);
                        break;
                }
                break;
            case "XSJ_SHOW_PRACTICE": //回顾练习
                if (split.length < 2) break;
                getActivity().startActivity(Record2Activity.class, split[1]);
                break;
            case "XSJ_SHARE_PICTURE":
                getActivity().startActivity(ShareInviteActivity.class);
                break;
            // The argument is in minutes; each one-second tick posts ExamTimeEvent with the
            // seconds left, and at zero the page's examTimeUp() is called.
            case "XSJ_START_TIMER": {
                if (split.length < 2) break;
                if (timer != null)
                    timer.cancel();
                totalSecond = Integer.parseInt(split[1]) * 60;
                timer = new CountDownTimer(totalSecond * 1000L, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        second = (int) (millisUntilFinished / 1000);
                        EventBus.getDefault().post(new ExamTimeEvent(second));
                    }

                    @Override
                    public void onFinish() {
                        evaluateJavascript("examTimeUp");
                    }
                }.start();
                break;
            }
            // Cancelling leaves second at its last ticked value, which XSJ_CONTINUE_TIMER resumes
            // from.
            case "XSJ_STOP_TIMER":
                if (timer != null)
                    timer.cancel();
                break;
            case "XSJ_CONTINUE_TIMER": {// 继续计时
                if (timer != null)
                    timer.cancel();
                // Restarts from the saved seconds; if no timer has run, second is 0 and
                // CountDownTimer calls onFinish at once, so the page gets examTimeUp immediately.
                timer = new CountDownTimer(second * 1000L, 1000L) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        second = (int) (millisUntilFinished / 1000);
                        EventBus.getDefault().post(new ExamTimeEvent(second));
                    }

                    @Override
                    public void onFinish() {
                        evaluateJavascript("examTimeUp");
                    }
                }.start();
                break;
            }
            case "XSJ_GET_EXAM_SPEND_TIME":
                // Elapsed time is total minus remaining, e.g. totalSecond 1800 and second 1200
                // send setExamSpendTime(600).
                evaluateJavascript(String.format("setExamSpendTime(%s)", totalSecond-second));
                break;
            case "XSJ_QUESTIONS_INFO":
                if (split.length < 3) break;
                ((WebActivity)getActivity()).cbInfo.setText(String.format("%s/%s", split[2],split[1]));
                break;
            case "XSJ_SET_EXAM_TIME":
                if (split.length < 2) break;
                // Posts a time value for display without starting or changing the countdown.
                EventBus.getDefault().post(new ExamTimeEvent(Integer.parseInt(split[1])));
                break;
            case "XSJ_PLAY_STUDY_EXAM_BOOK_VIDEO":
                if (split.length < 3) break;
                getActivity().startActivity(new Intent(getActivity(), PlayerActivity.class).putExtra("data",split[1]).putExtra("data2",split[2]));
                break;
            case "XSJ_PLAY_AUDIO":
                if (split.length < 2) break;
                // prepare() blocks while the source loads, so it runs on a new thread; the player
                // releases itself when playback completes, and an IOException is only printed.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MediaPlayer mediaPlayer = new MediaPlayer();
                            mediaPlayer.setDataSource(split[1]);
                            mediaPlayer.prepare();
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    mp.release();
                                }
                            });
                            mediaPlayer.start();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case "XSJ_PLAY_AUDIO_MULTIPLE_TIMES":
                if (split.length < 3) break;
                // Each completion replays the same player until soundCount reaches split[2], so
                // "…::3" plays three times; the count is parsed again on every completion.
                soundCount = 1;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MediaPlayer mediaPlayer = new MediaPlayer();
                            mediaPlayer.setDataSource(split[1]);
                            mediaPlayer.prepare();
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    if (soundCount < Integer.parseInt(split[2])) {
                                        mediaPlayer.start();
                                        soundCount++;
                                    } else {
                                        mp.release();
                                    }
                                }
                            });
                            mediaPlayer.start();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case "XSJ_TURBOLINKS_BACK": {
                if (split.length < 2) break;
                // The depth value is stored, decremented and then the activity is closed, e.g.
                // "XSJ_TURBOLINKS_BACK::3" leaves depth at 2 in the static field.
                depth = Integer.parseInt(split[1]);
                depth--;
                getActivity().finish();
                break;
            }
            case "XSJ_SHARE_QUESTION_INFO": {
                if (split.length < 4) break;
                Share share = new Share();
                share.setTitle(split[1]);
                share.setContent(split[1]);
                share.setUrl(split[2]);
                share.setImg_url("http://cdn.example/media/practice/share_logo.png");
                ShareDialog dialog = ShareDialog.newInstance(getActivity());
                dialog.setShare(share);
                dialog.show();
                // The question id is kept in a static field shared by all instances after the
                // share dialog is shown.
                questionId = split[3];
                break;
            }
            case "XSJ_QUESTION_REVIEWBOOK_STATE":
                if (split.length < 2) break;
                // Only a true value changes the WebActivity's toolbar menu: grayed, disabled and
                // relabelled; false leaves it as it is.
                if (Boolean.parseBoolean(split[1])) {
                    ((WebActivity)getActivity()).toolbarMenu.setTextColor(getResources().getColor(R.color.gray));
                    ((WebActivity)getActivity()).toolbarMenu.setEnabled(false);
                    ((WebActivity)getActivity()).toolbarMenu.setText("已添加");
                }
                break;
        }
    }

    /**
     * Casts the hosting Context, so it throws ClassCastException when the layout lives in anything
     * other than a BaseActivity.
     */
    private BaseActivity getActivity() {
        return (BaseActivity) getContext();
    }

    public MyWebView getWebView() {
        return webView;
    }

    public WebActivity getWebActivity() {
        return (WebActivity) (getContext());
    }

    /**
     * Paths not starting with "http" (https also matches) are prefixed with MyDebug.URL, e.g.
     * "rank/" becomes MyDebug.URL + "rank/" and also logs an analytics event. The write button is
     * shown only for URLs ending in "/write".
     */
    public void loadUrl(String url) {
        if (!url.startsWith("http")) {
            url = MyDebug.URL + url;
        }
        if (url.endsWith("rank/"))
            MobclickAgent.onEvent(getActivity(), "chushenruhua_more_home");
        btnWrite.setVisibility(url.endsWith("/write") ? VISIBLE : GONE);
        MyLog.e(url);
        webView.loadUrl(url);
    }

    public String getUrl() {
        return webView.getUrl();
    }

    /**
     * Tells the page to remove its cache entry for the current URL, passed in single quotes, and
     * then reloads.
     */
    @Override
    public void onRefresh() {
        webView.evaluateJavascript(String.format("window._nativeConnectHandler.removeCache('%s')", webView.getUrl()), null);
        webView.reload();
    }

    public void updateData() {
        MyLog.d("updateData()");
        webView.evaluateJavascript(String.format("window._nativeConnectHandler.updateData()"), null);
    }

    /**
     * Calls a method with no arguments on window._nativeConnectHandler, e.g. "examTimeUp" runs
     * window._nativeConnectHandler.examTimeUp(); the result is discarded.
     */
    public void evaluateJavascript(String methodName) {
        MyLog.d(methodName);
        webView.evaluateJavascript(String.format("window._nativeConnectHandler.%s()", methodName), null);
    }

    /**
     * Passes param as one double-quoted string argument, inserted into the script exactly as
     * given.
     */
    public void evaluateJavascript(String methodName, String param) {
        String format = String.format("window._nativeConnectHandler.%s(\"%s\")", methodName, param);
        MyLog.d(format);
        webView.evaluateJavascript(format, null);
    }

    /**
     * Getters and setters let code outside this view answer and clear the pending chooser callback
     * and read the camera file path.
     */
    public ValueCallback<Uri[]> getUploadMessage() {
        return uploadMessage;
    }

    public void setUploadMessage(ValueCallback<Uri[]> uploadMessage) {
        this.uploadMessage = uploadMessage;
    }

    public String getCameraPhotoPath() {
        return cameraPhotoPath;
    }

    public void setCameraPhotoPath(String cameraPhotoPath) {
        this.cameraPhotoPath = cameraPhotoPath;
    }

    /**
     * Wired to the write button by the generated binding; reads the "id" query parameter of the
     * current page URL, loads that course and opens RatingCheatsActivity with its copybook.
     * Request errors are left to MySubscriber.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_write:
                String id = Uri.parse(getUrl()).getQueryParameter("id");
                API.getService().getCourse(id)
                        .subscribe(new MySubscriber<Course>() {
                            @Override
                            public void onNext(Course course) {
                                getActivity().startActivity(RatingCheatsActivity.class, course.getCopybook());
                            }
                        });
                break;
        }
    }
}
