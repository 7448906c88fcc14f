/*
 * Checks `TurbolinksActivity`, whose Turbolinks session WebView shows backend pages. The first
 * test visits "works/" and checks the loaded URL and the script that hands the signed-in user to
 * the page. It then checks how `shouldOverrideUrlLoading` routes three kinds of link: an
 * app-scheme link, a picture on the site and another page of the site. The second test sends
 * malformed bridge messages, an unrequested activity result and a file chooser whose camera file
 * cannot be created, while the screen keeps working. It ends by tearing the activity down and
 * checking that the static current-activity reference is cleared.
 */
package com.britevo.wifi.turbolinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;

import com.basecamp.turbolinks.TurbolinksSession;
import com.britevo.wifi.BackendTest;
import com.britevo.wifi.R;
import com.britevo.wifi.app.UriActivity;
import com.britevo.wifi.model.Member;
import com.britevo.wifi.my.MyDebug;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

public class TurbolinksTest extends BackendTest {

    @Test
    public void aVisitLoadsThePageAndLinksLeaveIt() throws Exception {
        login("13800000020");
        TurbolinksActivity screen = start(TurbolinksActivity.class,
                new Intent().putExtra(TurbolinksFragment.INTENT_URL, "works/"));
        // The visit runs on the main looper after start, so the looper is flushed before the
        // WebView is read.
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = TurbolinksSession.getDefault(screen).getWebView();
        ShadowWebView shadow = shadowOf(page);
        // The relative path given in the intent is resolved against `MyDebug.URL`.
        assertEquals(MyDebug.URL + "works/", shadow.getLastLoadedUrl());
        // The finished visit hands the signed-in user to the page (the page has no title yet).
        assertEquals(String.format("window._nativeConnectHandler.settingUserInfo(\"%s\",\"%s\")",
                Member.getCurrUser().getUsername(), Member.getCurrUser().getApi_key()), shadow.getLastEvaluatedJavascript());

        // An app link is handed to the system, which routes it to UriActivity.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, "britevo://app/report?id=p9"));
        // `getNextStartedActivity` removes intents in start order, so each check reads the intent
        // produced by the link that was just overridden.
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("britevo://app/report?id=p9"), link.getData());
        // Resolving through the package manager checks the manifest's intent filter, not only the
        // intent's fields.
        assertEquals(UriActivity.class.getName(),
                screen.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        // A picture URL on the same host is not visited as a page; it goes to a viewer as an
        // `ACTION_VIEW` of that URI.
        String picture = MyDebug.URL + "media/seed/news-101-320x200.png";
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, picture));
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(Uri.parse(picture), viewer.getData());

        // A plain page of the site returns true here, so the current WebView does not navigate.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, MyDebug.URL + "works/2/"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TurbolinksActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MyDebug.URL + "works/2/", next.getStringExtra(TurbolinksFragment.INTENT_URL));
        // The current WebView still shows "works/"; "works/2/" opens in a new `TurbolinksActivity`
        // through the URL extra.
        assertEquals(MyDebug.URL + "works/", shadow.getLastLoadedUrl());
    }

    @Test
    public void brokenMessagesStrayResultsAndAMissingPhotoFileLeaveThePageWorking() throws Exception {
        login("13800000021");
        // `buildActivity(...).setup()` keeps the controller so that the test can later pause, stop
        // and destroy the screen itself.
        ActivityController<TurbolinksActivity> controller = Robolectric.buildActivity(TurbolinksActivity.class,
                new Intent().putExtra(TurbolinksFragment.INTENT_URL, "works/")).setup();
        TurbolinksActivity screen = controller.get();
        TurbolinksFragment fragment = (TurbolinksFragment) screen.getSupportFragmentManager().findFragmentById(R.id.id_content);
        // The first message has no argument and the second has no URL. Neither may throw, and only
        // the complete title message that follows changes the title.
        fragment.postMessage("XSJ_NAV_TITLE_UPDATE");
        fragment.postMessage("XSJ_NEED_SHARE::作品");
        fragment.postMessage("XSJ_NAV_TITLE_UPDATE::作品");
        assertEquals("作品", screen.getTitle().toString());

        // The result of another screen, while the page waits for no file.
        fragment.onActivityResult(7, Activity.RESULT_OK, null);

        // The pictures folder leads to storage that takes no files: the camera's file cannot be made.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The delete only succeeds on an empty folder, and it must succeed so that the symbolic
        // link to /proc can take the folder's place.
        assertTrue(pictures.delete());
        Files.createSymbolicLink(pictures.toPath(), Paths.get("/proc"));
        WebView page = TurbolinksSession.getDefault(screen).getWebView();
        // The answer starts as an empty array, not null, so the null checked below proves that the
        // callback was called with null rather than never called.
        Uri[][] answer = {new Uri[0]};
        // Returning true means the chooser request was taken, even though it is answered at once
        // with no files.
        assertTrue(shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> answer[0] = uris, null));
        assertNull(answer[0]);

        // Runs pending main-looper tasks before teardown, so that work posted by the messages
        // above cannot run on a destroyed screen.
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        // After destroy the static current-activity reference must be null again.
        assertNull(TurbolinksActivity.getTurbolinksActivity());
    }
}
