/*
 * Checks the screen that shows events the backend pushes to a signed-in member. `pushed` fetches
 * the pushed events through the API service, and each test opens `PushActivity` with that list as
 * its "data" extra. The first test covers two events: it checks the page count and indicator,
 * clicks the second page to open its web page, and uses the close button. The second test turns
 * one event's push flag off in the server store first, so a single page shows and the indicator
 * stays hidden.
 */
package com.britevo.wifi.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.Camera;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.model.BaseList;
import com.britevo.wifi.model.Event2;
import com.britevo.wifi.web.WebActivity;

import java.util.ArrayList;

import org.junit.Test;

public class PushTest extends BackendTest {

    /**
     * Collects every event of the pushed list into a local list, then waits until the first batch
     * has arrived, so callers never get an empty list. The subscription's answer comes
     * asynchronously.
     */
    private ArrayList<Event2> pushed() throws Exception {
        ArrayList<Event2> events = new ArrayList<>();
        API.getService().getEventPush().subscribe((BaseList<Event2> list) -> events.addAll(list.getObjects()));
        idleUntil(() -> !events.isEmpty());
        return events;
    }

    @Test
    public void pushedEventsPageAndOpenTheirPage() throws Exception {
        login("13900000098");
        ArrayList<Event2> events = pushed();
        PushActivity push = start(PushActivity.class, new Intent().putExtra("data", events));
        // Member 13900000098 is sent two events, so there is one pager page per event.
        assertEquals(2, push.viewPager.getAdapter().getCount());
        assertTrue(shown(push.viewPagerIndicator));

        push.viewPager.setCurrentItem(1);
        // Flushes the main looper so that the pager attaches the fragment for position 1 before it
        // is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The support `FragmentPagerAdapter` tags each page "android:switcher:<pager id>:<item
        // id>", and the item id defaults to the position, so this is the second page.
        Fragment page = push.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":1");
        page.getView().performClick();
        Intent web = Camera.started(push, WebActivity.class);
        // The second page is event 702, and its click opens that event's activity page on the test
        // server.
        assertEquals(server.url() + "activity/702/", web.getStringExtra("data"));
        assertTrue(push.isFinishing());

        // The first screen has already finished, so a fresh screen with the same events is used to
        // test the close button.
        PushActivity again = start(PushActivity.class, new Intent().putExtra("data", events));
        click(again, R.id.btn_close);
        assertTrue(again.isFinishing());
    }

    @Test
    public void oneEventShowsNoPageIndicator() throws Exception {
        login("13900000103");
        // Turning off event 702's push flag in the server store before the fetch leaves one pushed
        // event.
        server.store().find("activities", "702").addProperty("need_push", false);
        PushActivity push = start(PushActivity.class, new Intent().putExtra("data", pushed()));
        assertEquals(1, push.viewPager.getAdapter().getCount());
        assertFalse(shown(push.viewPagerIndicator));
    }
}
