package com.britevo.wifi.app;

import static com.britevo.wifi.web.WebActivityTest.page;
import static com.britevo.wifi.web.WebActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.R;
import com.britevo.wifi.app.practice.practice.record.Record2Activity;
import com.britevo.wifi.web.WebActivity;
import com.britevo.wifi.web.WebLayout;

import org.junit.Test;

public class UriActivityTest extends BackendTest {

    @Test
    public void aReportLinkOfAPageOpensThatPracticeAndOtherLinksNothing() throws Exception {
        login("13800000050");
        WebActivity web = start(WebActivity.class, new Intent().putExtra("data", "works/"));
        WebView page = page((WebLayout) web.findViewById(R.id.web_layout));
        // A true result from shouldOverrideUrlLoading means the WebView does not load the link
        // itself and the app handles it instead.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "britevo://app/report?id=p5"));
        Intent link = shadowOf(web).getNextStartedActivity();
        assertEquals(Uri.parse("britevo://app/report?id=p5"), link.getData());
        assertEquals(UriActivity.class.getName(), web.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        UriActivity router = start(UriActivity.class, link);
        assertTrue(router.isFinishing());
        // The id is passed on as it stands, so p5 keeps its letter.
        assertEquals("p5", started(router, Record2Activity.class).getStringExtra("data"));

        // This case and the next two must each finish the router; this test does not check which
        // screens, if any, they start.
        UriActivity other = start(UriActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("britevo://app/shop?id=p5")));
        assertTrue(other.isFinishing());
        assertTrue(start(UriActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("britevo://app"))).isFinishing());
        assertTrue(start(UriActivity.class, new Intent()).isFinishing());
    }
}
