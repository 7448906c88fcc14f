/*
 * Tests the web screens. WebViewActivity opens the daily practice and a relative address through
 * ToUrl, and its toolbar title follows the page title. ShareWebViewActivity opens a favourited
 * news item and shares it. The static started helper gives the intent a screen started for a
 * class, and page reaches the Android WebView so Robolectric's shadow can report the last loaded
 * URL and the chrome client.
 */
package com.britevo.wifi.base;

import static com.britevo.wifi.web.WebActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import backend.Store;
import com.britevo.wifi.BackendTest;
import com.britevo.wifi.R;
import com.britevo.wifi.TabActivity;
import com.britevo.wifi.app.ToUrl;
import com.britevo.wifi.app.me.FavouriteActivity;
import com.britevo.wifi.model.DailyPractice;
import com.britevo.wifi.my.MyDebug;
import com.britevo.wifi.model.Share;
import com.britevo.wifi.view.ShareDialog;
import com.britevo.wifi.view.ShareView;
import com.britevo.wifi.web.WebLayout;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class WebViewActivityTest extends BackendTest {

    private static WebView page(WebViewActivity screen) {
        // The WebLayout wraps a web view whose getView is the Android WebView the shadow works on.
        return (WebView) ((WebLayout) screen.findViewById(R.id.web_layout)).getWebView().getView();
    }

    @Test
    public void theDailyPracticeAndAnAddressOpenAndTheTitleFollowsThePage() throws Exception {
        login("13800000030");
        TabActivity tab = start(TabActivity.class, new Intent());
        View daily = tab.findViewById(R.id.image_practice);
        // The daily image only gets its tag once the daily practice has loaded, so clicking
        // earlier would open nothing.
        idleUntil(() -> daily.getTag() != null);
        daily.performClick();
        Intent write = started(tab, WebViewActivity.class);
        assertEquals("61", ((DailyPractice) write.getSerializableExtra("data")).getObject_id());
        WebViewActivity practice = start(WebViewActivity.class, write);
        // The page address is the server URL plus daily_practice/ and the practice's object_id.
        assertEquals(server.url() + "daily_practice/61/", shadowOf(page(practice)).getLastLoadedUrl());
        // Feeding a page title to the chrome client must set the same text as the toolbar title.
        shadowOf(page(practice)).getWebChromeClient().onReceivedTitle(page(practice), "每日一练：天地人");
        assertEquals("每日一练：天地人", ((Toolbar) practice.findViewById(R.id.toolbar)).getTitle().toString());

        ToUrl.to(tab, "member/guide/");
        WebViewActivity guide = start(WebViewActivity.class, started(tab, WebViewActivity.class));
        // A relative address given to ToUrl is loaded against MyDebug.URL.
        assertEquals(MyDebug.URL + "member/guide/", shadowOf(page(guide)).getLastLoadedUrl());
    }

    @Test
    public void aFavouriteOpensAtItsAddressAndCanBeShared() throws Exception {
        JsonObject member = login("13800000032");
        // News item 101 is favourited by posting straight to the API with the member's
        // Authorization header; the response is closed so the connection is released.
        new OkHttpClient().newCall(new Request.Builder().url(server.url() + "api/v1/newsfav/")
                .header("Authorization", Store.authorization(member))
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"fav_id\":\"101\"}")).build()).execute().close();
        FavouriteActivity favourites = start(FavouriteActivity.class, new Intent());
        ListView list = ((com.britevo.wifi.my.MyListView) favourites.findViewById(R.id.list)).getList();
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.getAdapter().getView(0, null, list).findViewById(R.id.layout_fav).performClick();

        ShareWebViewActivity news = start(ShareWebViewActivity.class, started(favourites, ShareWebViewActivity.class));
        assertEquals(server.url() + "news/101/", shadowOf(page(news)).getLastLoadedUrl());
        Toolbar toolbar = (Toolbar) news.findViewById(R.id.toolbar);
        // The share item is only added once the page's share data has loaded, so the test waits
        // for it before running the action.
        idleUntil(() -> toolbar.getMenu().findItem(R.id.action_share) != null);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_share, 0));
        shadowOf(Looper.getMainLooper()).idle();
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Share share = ((ShareView) dialog.findViewById(R.id.share_view)).getShare();
        assertEquals("练字如何握笔才正确", share.getTitle());
        assertEquals("三点握笔法，让孩子轻松写好字", share.getContent());
        assertEquals(server.url() + "news/101/", share.getUrl());
        // Every share field comes from news item 101, including its image under the server's media
        // path.
        assertEquals(server.url() + "media/seed/news-101-320x200.png", share.getImg_url());
        // The close button dismisses the dialog once the main looper has run.
        dialog.findViewById(R.id.btn_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
