package com.britevo.wifi.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.Camera;
import com.britevo.wifi.R;
import com.britevo.wifi.app.practice.practice.record.Record2Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UriTest extends BackendTest {

    @Test
    public void aReportLinkOpensThePracticeReport() throws Exception {
        login("13900000101");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("britevo://app.example/report?id=22"));
        assertEquals(UriActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        UriActivity uri = start(UriActivity.class, link);
        assertTrue(uri.isFinishing());
        // Camera.started waits until the router has started Record2Activity, and that recorded
        // Intent is then used to build the screen here.
        Record2Activity record = start(Record2Activity.class, Camera.started(uri, Record2Activity.class));
        TextView score = record.findViewById(R.id.text_score);
        // The score text fills in only once the server's reply reaches the main looper, so the
        // test waits for a non-empty text before comparing it with 84.0.
        idleUntil(() -> score.length() > 0);
        assertEquals("84.0", score.getText().toString());
    }

    @Test
    public void anotherLinkOpensNothing() throws Exception {
        login("13900000102");
        UriActivity uri = start(UriActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("britevo://app.example/news?id=22")));
        assertTrue(uri.isFinishing());
        // Intents without a component are allowed, while any Intent aimed at a screen fails the
        // test.
        for (Intent next; (next = shadowOf(uri).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent());
        }
    }
}
