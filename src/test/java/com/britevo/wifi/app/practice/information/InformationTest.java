/*
 * Opens the information page from the home tile and checks its four parts: slideshow, videos, news
 * and ads, and the screen each item opens. information() waits until every part is loaded and
 * keeps the activity so tap() can read the intents it starts. tap() finds a pager page by the
 * object id of its tagged bean rather than by child index. One test tears the page down while the
 * server's replies are held back, to check that late replies do nothing.
 */
package com.britevo.wifi.app.practice.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.R;
import com.britevo.wifi.TabActivity;
import com.britevo.wifi.base.WebViewActivity;
import com.britevo.wifi.model.Ad;
import com.britevo.wifi.model.BaseBean;
import com.britevo.wifi.model.News;
import com.britevo.wifi.model.Slideshow;
import com.britevo.wifi.model.Video;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class InformationTest extends BackendTest {

    /**
     * Set by information(); tap() reads the intents started by it.
     */
    private InformationActivity activity;

    /** Home tab → the information tile, with every part of the page loaded. */
    private InformationFragment information() throws Exception {
        login("13900000001");
        TabActivity tab = start(TabActivity.class, new Intent());
        click(tab, R.id.btn5);
        activity = start(InformationActivity.class, shadowOf(tab).getNextStartedActivity());
        InformationFragment f = (InformationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The parts load separately, so the wait covers all four before any pager or list is read.
        idleUntil(() -> f.viewPager.getViewPager().getAdapter() != null && f.layoutVideo.getChildCount() > 0
                && f.newsViewPager.getAdapter() != null && f.adViewPager.getAdapter() != null);
        return f;
    }

    @Test
    public void repliesThatArriveAfterThePageIsGoneAreDropped() throws Exception {
        login("13900000002");
        TabActivity tab = start(TabActivity.class, new Intent());
        click(tab, R.id.btn5);
        Intent intent = shadowOf(tab).getNextStartedActivity();
        // Setup through destroy all run while the store's monitor is held, so the page's requests
        // are still unanswered when it is destroyed.
        synchronized (server.store()) { // the stand-in answers only when the page is gone
            Robolectric.buildActivity(InformationActivity.class, intent).setup().pause().stop().destroy();
        }
        // After the lock is released the late replies are handled; no toast means none of them
        // touched the destroyed page.
        idleAWhile();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Shows the page of the item with that id and taps it; returns the screen it starts. */
    private Intent tap(ViewPager pager, int position, String objectId) {
        // Jumping without smooth scroll and then idling makes the pager build the page at that
        // position.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The pager keeps neighbouring pages as children in its own order, so the page is found by
        // its BaseBean tag's object_id.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (objectId.equals(((BaseBean) page.getTag()).getObject_id())) {
                page.performClick();
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        throw new AssertionError("no page " + objectId);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsSlideshowVideosNewsAndAds() throws Exception {
        InformationFragment f = information();

        assertEquals(4, f.viewPager.getViewPager().getAdapter().getCount());
        // the first two videos only
        assertEquals(2, f.layoutVideo.getChildCount());
        VideoView video = (VideoView) f.layoutVideo.getChildAt(0);
        assertEquals("永字八法", video.textTitle.getText().toString());
        assertEquals("一个永字学会八种笔画", video.textDescription.getText().toString());
        // A recent video shows a relative day; compare the full date for an older one below.
        assertEquals("昨天", video.textTime.getText().toString());
        assertEquals("田字格里写好字", ((VideoView) f.layoutVideo.getChildAt(1)).textTitle.getText().toString());
        assertEquals(3, f.newsViewPager.getAdapter().getCount());
        // ad/?display=1
        assertEquals(2, f.adViewPager.getAdapter().getCount());

        Intent news = tap(f.newsViewPager, 0, "101");
        assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());
        NewsActivity newsScreen = start(NewsActivity.class, news);
        assertEquals("练字如何握笔才正确", newsScreen.getTitle().toString());
        assertTrue(shown(newsScreen.favView));
        // A news item opens with its favourite control shown and loads news/<id>/ under the
        // server's base URL.
        assertEquals(server.url() + "news/101/", newsScreen.webView.getUrl());

        video.performClick();
        Intent played = shadowOf(activity).getNextStartedActivity();
        VideoActivity videoScreen = start(VideoActivity.class, played);
        assertEquals("永字八法", videoScreen.textTitle.getText().toString());
        assertEquals(server.url() + "media/seed/video-201.mp4", videoScreen.videoplayer.getCurrentUrl().toString());
    }

    @Test
    public void anAdShowsItsPageOrElseItsContent() throws Exception {
        InformationFragment f = information();
        // Ad 72 has a URL and loads it directly; ad 73 has only content, which is loaded as HTML
        // with the server's base URL.
        AdActivity withUrl = start(AdActivity.class, tap(f.adViewPager, 0, "72"));
        assertEquals(server.url() + "topic/class/", withUrl.webView.getUrl());

        AdActivity withContent = start(AdActivity.class, tap(f.adViewPager, 1, "73"));
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) withContent.webView.getView()).getLastLoadDataWithBaseURL();
        assertEquals(((Ad) withContent.getIntent().getSerializableExtra("data")).getContent(), page.data);
        assertEquals(server.url(), page.baseUrl);
    }

    @Test
    public void aSlideOpensTheScreenOfItsEndpointType() throws Exception {
        InformationFragment f = information();
        ViewPager pager = f.viewPager.getViewPager();
        // Each slide's object id and the screen its endpoint type opens: news, video, ad and plain
        // web page.
        Object[][] slides = {
                {"81", NewsActivity.class}, {"82", VideoActivity.class}, {"83", AdActivity.class}, {"84", WebViewActivity.class}};
        for (int i = 0; i < slides.length; i++) {
            Intent intent = tap(pager, i, (String) slides[i][0]);
            assertEquals(((Class<?>) slides[i][1]).getName(), intent.getComponent().getClassName());
            Slideshow slide = (Slideshow) intent.getSerializableExtra("data");
            assertEquals(slides[i][0], slide.getObject_id());
            Activity screen = start(((Class<? extends Activity>) slides[i][1]), intent);
            // The other three screens take the slide's title; WebViewActivity is left out of the
            // title check.
            if (!(screen instanceof WebViewActivity)) {
                assertEquals(slide.getTitle(), screen.getTitle().toString());
            }
            // News and ad screens load the slide's endpoint as their URL.
            if (screen instanceof NewsActivity || screen instanceof AdActivity) {
                String url = screen instanceof NewsActivity ? ((NewsActivity) screen).webView.getUrl() : ((AdActivity) screen).webView.getUrl();
                assertEquals(slide.getEndpoint(), url);
            }
        }
    }

    @Test
    public void moreOpensTheNewsAndVideoLists() throws Exception {
        // a video of an earlier year shows its year (2020-05-01 12:00 UTC, in seconds)
        server.store().find("videos", "203").addProperty("time", 1588334400);
        // Setting the older time must happen before information(), since the lists are built from
        // the store when they load.
        information();
        click(activity, R.id.text_info);
        HotInfoActivity hotInfo = start(HotInfoActivity.class, shadowOf(activity).getNextStartedActivity());
        ListView news = hotInfo.list.getList();
        idleUntil(() -> news.getAdapter() != null && news.getChildCount() == 3);
        assertEquals("孩子坐姿不正怎么办", text(news.getChildAt(2), R.id.text_title));
        // The read count is shown after a fixed label, here 532 reads.
        assertEquals("阅读 532", text(news.getChildAt(2), R.id.text_num));
        news.getChildAt(2).performClick();
        Intent article = shadowOf(hotInfo).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("103", ((News) article.getSerializableExtra("data")).getObject_id());

        click(activity, R.id.text_video);
        HotVideoActivity hotVideo = start(HotVideoActivity.class, shadowOf(activity).getNextStartedActivity());
        ListView videos = hotVideo.list.getList();
        idleUntil(() -> videos.getAdapter() != null);
        assertEquals(3, videos.getAdapter().getCount());
        // getView(2, null, list) builds the third row directly, so it can be read without
        // scrolling the list.
        VideoView third = (VideoView) videos.getAdapter().getView(2, null, videos);
        assertEquals("正确的写字姿势", third.textTitle.getText().toString());
        // A video from an earlier year shows its full date including the year.
        assertEquals("2020年5月1日", third.textTime.getText().toString());
        third.performClick();
        assertEquals("203", ((Video) shadowOf(hotVideo).getNextStartedActivity().getSerializableExtra("data")).getObject_id());
    }
}
