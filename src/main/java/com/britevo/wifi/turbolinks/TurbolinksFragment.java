/*
 * Shows a web page inside the activity's Turbolinks session and links it to native features. The
 * start location comes from the fragment argument, with a fixed fallback, and relative paths get a
 * base prefix. Page scripts call postMessage through the "britevoAndroid" interface with
 * "TYPE::arg::arg" strings, which drive sharing, titles, navigation and analytics. Visit proposals
 * become new TurbolinksActivity screens or external viewer intents. After a visit on an app host,
 * the user's credentials are injected into the page. File inputs are answered by launching the
 * camera. The session comes from TurbolinksSession.getDefault(getActivity()), and the host
 * activity comes from TurbolinksActivity's static reference.
 */
package com.britevo.wifi.turbolinks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.onekeyshare.ShareEvent;

import com.basecamp.turbolinks.TurbolinksAdapter;
import com.basecamp.turbolinks.TurbolinksSession;
import com.basecamp.turbolinks.TurbolinksView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.britevo.wifi.R;
import com.britevo.wifi.app.practice.practice.record.Record2Activity;
import com.britevo.wifi.base.BaseFragment;
import com.britevo.wifi.event.FinishEvent;
import com.britevo.wifi.model.Practice;
import com.britevo.wifi.model.Practice2;
import com.britevo.wifi.model.Score;
import com.britevo.wifi.model.Share;
import com.britevo.wifi.my.MyDebug;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TurbolinksFragment extends BaseFragment implements TurbolinksAdapter {
    /**
     * This is the fallback start location and the root of the error page, and its host counts as
     * an app host in isAppHost.
     */
    private static final String BASE_URL = "http://api.app.example:3001/event/";
    Unbinder unbinder;
    @BindView(R.id.turbolinks_view)
    TurbolinksView turbolinksView;
    /**
     * Set in onActivityResult so that the next onStart, after returning from the camera or
     * chooser, skips the revisit that would reload the page while it waits for the file.
     */
    boolean cacheView;
    private String location;
    private static final String TAG = TurbolinksFragment.class.getSimpleName();
    public static final String INTENT_URL = "data";
    /**
     * Only one callback of each kind is pending at a time, and each is set to null once it has
     * been answered.
     */
    private ValueCallback<Uri> singleUploadMessage;
    private ValueCallback<Uri[]> uploadMessage;
    /**
     * A "file:" URI string for the last photo file; it is returned when the camera result carries
     * no data.
     */
    private String cameraPhotoPath;
    /**
     * One request code is used by both the camera path and the generic chooser path.
     */
    private final static int FCR = 1;

    public static TurbolinksFragment newInstance(String data) {

        Bundle args = new Bundle();
        args.putString(INTENT_URL, data);
        TurbolinksFragment fragment = new TurbolinksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public TurbolinksFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Example: the argument "event/rank/" does not start with "http", so it becomes
        // MyDebug.URL + "event/rank/". Because it ends with "rank/", an analytics event is also
        // sent.
        if (getArguments() != null) {
            location = getArguments().getString(INTENT_URL);
        } else {
            location = BASE_URL;
        }
        if (!location.startsWith("http")) {
            location = MyDebug.URL + location;
        }
        Logger.e(location);
        if (location.endsWith("rank/")) {
            MobclickAgent.onEvent(getActivity(), "chushenruhua_more_home");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_turbolinks, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void init() {
        super.init();
        TurbolinksSession.getDefault(getActivity());
        TurbolinksSession.setDebugLoggingEnabled(true);
        // Pull-to-refresh is turned off only for locations ending in "/map".
        getTurbolinksSession().setPullToRefreshEnabled(!location.endsWith("/map"));
        TurbolinksSession.getDefault(getActivity())
                .activity(getActivity())
                .adapter(this)
                .view(turbolinksView)
                .visit(location);
        getWebView().setWebChromeClient(new WebChromeClient() {
            // Has no @Override because it matches an older WebView callback that the base class
            // does not declare; it accepts any MIME type through the system chooser.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                singleUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FCR);

            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Logger.d("onShowFileChooser");

                // A callback left pending from an earlier chooser is answered with null first, so
                // the page's earlier file input is not left waiting.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                }

                uploadMessage = filePathCallback;

                // The camera is launched here whatever fileChooserParams asks for.
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {

                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", cameraPhotoPath);
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                        Log.e(TAG, "Image file creation failed", ex);
                    }
                    if (photoFile != null) {
                        cameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    } else {
                        // Without a photo file there is nowhere for the camera to write, so the
                        // branch below answers the page with null instead.
                        takePictureIntent = null;
                    }
                }
                if (takePictureIntent != null) {
                    startActivityForResult(takePictureIntent, FCR);
                } else {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                // Returning true tells the WebView that this code will answer filePathCallback.
                return true;
            }
        });
        getTurbolinksSession().addJavascriptInterface(this, "britevoAndroid");
        getWebView();
        WebView.setWebContentsDebuggingEnabled(MyDebug.IS_DEBUG);
        if (location.endsWith("redpacket/receive/")) {
            getTurbolinksSession().pageInvalidated();
        }
    }

    /**
     * The name has the form "img_" + yyyyMMdd_HHmmss + "_", and createTempFile adds unique
     * characters and ".jpg" in the public Pictures directory; it throws IOException if the file
     * cannot be created.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "img_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    TurbolinksSession getTurbolinksSession() {
        return TurbolinksSession.getDefault(getActivity());
    }

    /**
     * JavascriptInterface methods run on a WebView background thread, so the work is posted to the
     * activity's UI thread. Example: "XSJ_NAV_TITLE_UPDATE::Home" splits into
     * ["XSJ_NAV_TITLE_UPDATE", "Home"] and sets the title to "Home". The length checks skip
     * messages that have too few parts.
     */
    @JavascriptInterface
    public void postMessage(final String msg) {
        Logger.e(msg);
        getTurbolinksActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String[] split = msg.split("::");
                switch (split[0]) {
                    // The first argument is used as both title and content, and the second
                    // argument is the link; the menu item only becomes visible.
                    case "XSJ_NEED_SHARE":
                        if (split.length < 3) break;
                        Share share = new Share();
                        share.setTitle(split[1]);
                        share.setContent(split[1]);
                        share.setUrl(split[2]);
                        share.setImg_url("http://cdn.app.example/media/practice/2018/07/04/20180704151144_7.png");
                        getTurbolinksActivity().setShare(share);
                        break;
                    // Same as XSJ_NEED_SHARE, but the dialog also opens at once.
                    case "XSJ_SHARE_INFO":
                        if (split.length < 3) break;
                        Share share2 = new Share();
                        share2.setTitle(split[1]);
                        share2.setContent(split[1]);
                        share2.setUrl(split[2]);
                        share2.setImg_url("http://cdn.app.example/media/practice/2018/07/04/20180704151144_7.png");
                        getTurbolinksActivity().setShare(share2);
                        getTurbolinksActivity().showShare();
                        break;
                    case "XSJ_SHOW_GRADE_RESULT_MORE":
                        if (split.length < 2) break;
                        Practice2 practice = new Gson().fromJson(split[1], Practice2.class);
                        Type listType = new TypeToken<List<Score>>() {
                        }.getType();
                        // The page sends sw_list as text with single quotes, so these are replaced
                        // with double quotes before Gson parses it as a list of Score.
                        List<Score> sw_list = new Gson().fromJson(practice.getSw_list().replace("'", "\""), listType);
                        Practice p = new Practice();
                        p.setSw_list(sw_list);
                        p.setScore(practice.getScore());
                        p.setShow_nickname(practice.getShow_nickname());
                        p.setShow_headshot_url(practice.getShow_headshot_url());
                        p.setShow_gender(practice.getShow_gender());
                        getTurbolinksActivity().startActivity(Record2Activity.class, p);
                        break;
                    case "XSJ_NAV_TITLE_UPDATE":
                        if (split.length < 2) break;
                        getTurbolinksActivity().setTitle(split[1]);
                        break;
                    case "XSJ_NAV_back_root":
                        // TurbolinksActivity's onEvent finishes the activity when it receives this
                        // event.
                        EventBus.getDefault().post(new FinishEvent());
                        break;
                    case "XSJ_RESER_USER_INFO":
                        // Credentials are sent only to pages whose host passes isAppHost.
                        if (!isAppHost(getWebView().getUrl())) {
                            break;
                        }
                        // JSONObject.quote yields escaped JS string literals
                        String javascript = String.format("window._nativeConnectHandler.reSettingUserInfo(%s,%s)", JSONObject.quote(getMember().getUsername()), JSONObject.quote(getMember().getApi_key()));
                        getWebView().evaluateJavascript(javascript, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                //此处为 js 返回的结果
                                Logger.e(s);
                            }
                        });
                        break;
                    case "UMENG_EVENT_TYPE":
                        if (split.length < 2) break;
                        MobclickAgent.onEvent(getActivity(), split[1]);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Runs on every start and revisits the location with snapshot restore, unless an activity
     * result just set cacheView.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!cacheView) {
            TurbolinksSession.getDefault(getActivity())
                    .activity(getActivity())
                    .adapter(this)
                    .restoreWithCachedSnapshot(true)
                    .view(turbolinksView)
                    .visit(location);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Set before any branch, including the early return below, so the page is not revisited
        // after any result.
        cacheView = true;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Uri[] results = null;

            //Check if response is positive
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == FCR) {
                    if (null == uploadMessage) {
                        return;
                    }
                    // The camera writes to EXTRA_OUTPUT and may return no data URI, so the stored
                    // photo path is used in that case.
                    if (intent == null || intent.getData() == null) {
                        //Capture Photo if no image available
                        if (cameraPhotoPath != null) {
                            results = new Uri[]{Uri.parse(cameraPhotoPath)};
                        }
                    } else {
                        String dataString = intent.getDataString();
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }
            }
            // This runs on cancel as well, passing null results, so the page's file input is
            // always released.
            if (requestCode == FCR && uploadMessage != null) {
                uploadMessage.onReceiveValue(results);
                uploadMessage = null;
            }
        } else {
            if (requestCode == FCR) {
                if (null == singleUploadMessage) return;
                // The single callback receives null for a cancelled result or missing data.
                Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                singleUploadMessage.onReceiveValue(result);
                singleUploadMessage = null;
            }
        }
    }

    @Override
    public void requestFailedWithStatusCode(int statusCode) {
        handleError(statusCode);
    }

    @Override
    public void onReceivedError(int errorCode) {
        handleError(errorCode);
    }

    @Override
    public void visitCompleted() {
        getActivity().setTitle(getWebView().getTitle());
        String title = getWebView().getTitle();
        // A null title is mapped to "" because switching on a null string throws.
        switch (title == null ? "" : title) {
            case "文稿":
                MobclickAgent.onEvent(getActivity(), "audio_explain");
                break;
            default:
                break;
        }
        // The username and API key are passed only to pages on an app host.
        if (!isAppHost(getWebView().getUrl())) {
            return;
        }
        // JSONObject.quote yields escaped JS string literals
        String javascript = String.format("window._nativeConnectHandler.settingUserInfo(%s,%s)", JSONObject.quote(getMember().getUsername()), JSONObject.quote(getMember().getApi_key()));
        getWebView().evaluateJavascript(javascript, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                //此处为 js 返回的结果
                Logger.e(s);
            }
        });
    }

    private boolean isAppHost(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        return host.equalsIgnoreCase(Uri.parse(MyDebug.URL).getHost())
                || host.equalsIgnoreCase(Uri.parse(BASE_URL).getHost());
    }

    private void handleError(int errorCode) {
        // Only 404 is handled; it loads BASE_URL + "error" without a cached snapshot. Other codes
        // do nothing.
        if (errorCode == 404) {//NotFound
            TurbolinksSession.getDefault(getActivity())
                    .activity(getActivity())
                    .adapter(this)
                    .restoreWithCachedSnapshot(false)
                    .view(turbolinksView)
                    .visit(BASE_URL + "error");
        }
    }

    /**
     * Static, so the one-second window is shared by every fragment instance.
     */
    private static long lastTime = 0;

    @Override
    public void visitProposedToLocationWithAction(String location, String action) {
        Logger.e(location);
        if (location.startsWith("britevo")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(location)));
        } else if (location.endsWith("turbolinks/back")) {
            getTurbolinksActivity().finish();
        } else if (location.endsWith(".jpg") || location.endsWith(".png") || location.startsWith("https")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(location));
            startActivity(intent);
        } else {
            // The current screen closes first, so the new screen replaces it instead of stacking
            // on top.
            if (location.endsWith("redpacketStatus=NORMAL")) {
                getTurbolinksActivity().finish();
            }
            Intent intent = new Intent(getActivity(), TurbolinksActivity.class);
            intent.putExtra(INTENT_URL, location);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void pageInvalidated() {
        // Stub
    }

    @Override
    public void onPageFinished() {
        // Stub
    }

    /**
     * The session keeps one WebView per activity, shared by every call here.
     */
    WebView getWebView() {
        return TurbolinksSession.getDefault(getActivity()).getWebView();
    }

    /**
     * May return null when no TurbolinksActivity is resumed.
     */
    public TurbolinksActivity getTurbolinksActivity() {
        return TurbolinksActivity.getTurbolinksActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareEvent event) {
        // Each event is handled one second later. If the last handled event was more than a second
        // before, the page's shared() is called. Example: events at 0 and 500 ms run at 1000 and
        // 1500 ms; the first fires, and the second finds only 500 ms since the first and does not.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only notify the page when the last share event is more than a second old
                if (System.currentTimeMillis() - lastTime > 1000) {
                    lastTime = System.currentTimeMillis();
                    Logger.e(location + " : " + "window._nativeConnectHandler.shared()");
                    getWebView().evaluateJavascript("window._nativeConnectHandler.shared()", null);
                }else {
                    // The time is updated even when skipped, so a steady burst of events keeps
                    // pushing the next call back.
                    lastTime = System.currentTimeMillis();
                }
            }
        }, 1000);

    }
}
