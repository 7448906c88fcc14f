/*
 * Runs the older audio screens against the backend under Robolectric: the tabbed pager with its
 * room and flash pages, the two flash lists, and the room list with a letter side bar. Each test
 * logs in, waits with idleUntil until a list has an adapter, and then checks counts, titles and
 * the intent of the next screen started. Some tests hold the server store's monitor so replies
 * stay pending while they leave a screen or touch a letter. Once the replies arrive, they check
 * that no toast was shown and that loading still finished. nextScreen skips intents without a
 * component, so the assertions see the first screen the app actually opened.
 */
package com.britevo.wifi.app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.FragmentHost;
import com.britevo.wifi.R;
import com.britevo.wifi.TabActivity;
import com.britevo.wifi.base.WebViewActivity;
import com.britevo.wifi.model.Flash;
import com.britevo.wifi.model.LectureRoom;
import com.britevo.wifi.my.MyListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OldAudioScreensTest extends BackendTest {

    @Test
    public void theOldAudioPagerShowsRoomsByLetterAndFlashes() throws Exception {
        login("13912345678");
        TabActivity tab = start(TabActivity.class, new Intent());
        AudioFragment audio = new AudioFragment();
        // commitNow attaches the fragment at once, so mViewPager and its adapter exist when the
        // next line reads them.
        tab.getSupportFragmentManager().beginTransaction().add(R.id.tab_content, audio).commitNow();
        AudioFragment.SectionsPagerAdapter pages = (AudioFragment.SectionsPagerAdapter) audio.mViewPager.getAdapter();
        BaiJiaXingFragment rooms = (BaiJiaXingFragment) pages.getItem(0);
        StrokeFragment flashes = (StrokeFragment) pages.getItem(1);
        // Both pages fill from server replies, so the counts below are only meaningful once both
        // adapters are set.
        idleUntil(() -> rooms.adapter != null && flashes.list.getList().getAdapter() != null);

        ListView list = rooms.list.getList();
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("李姓的由来", ((LectureRoom) list.getAdapter().getItem(0)).getTitle());
        assertEquals(3, rooms.radioGroup.getChildCount());
        assertEquals("Z", ((RadioButton) rooms.radioGroup.getChildAt(2)).getText().toString());
        // Clicking the third letter button (Z) is expected to move the list selection to index 2,
        // where the first Z room sits among the four rooms.
        rooms.radioGroup.getChildAt(2).performClick();
        assertEquals(2, list.getSelectedItemPosition());
        assertTrue(((RadioButton) rooms.radioGroup.getChildAt(2)).isChecked());

        assertEquals(3, flashes.list.getList().getAdapter().getCount());
        assertEquals("笔画动画：撇", ((Flash) flashes.list.getList().getAdapter().getItem(2)).getTitle());
        // The row is built outside the ListView and clicked directly, so a screen starts only if
        // the row view carries its own click listener.
        flashes.list.getList().getAdapter().getView(0, null, flashes.list.getList()).performClick();
        Intent web = nextScreen(tab);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("data").endsWith("/flash/901/"));
        // Selecting the second tab must move the pager to page 1, which shows the tab layout and
        // the pager are linked.
        audio.tabLayout.getTabAt(1).select();
        assertEquals(1, audio.mViewPager.getCurrentItem());
    }

    @Test
    public void noRoomsLeaveTheOldPagerEmptyWithoutAnError() throws Exception {
        login("13912345678");
        // Emptying the lecture_rooms collection makes the server answer with an empty room list.
        server.store().list("lecture_rooms").clear();
        BaiJiaXingFragment rooms = new BaiJiaXingFragment();
        FragmentHost.show(rooms);
        idleAWhile();
        // With no toast and no letter buttons, an empty reply is treated as no data rather than as
        // an error.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, rooms.radioGroup.getChildCount());
    }

    @Test
    public void leavingTheOldPagerBeforeItsRepliesShowsNoError() throws Exception {
        login("13912345678");
        AudioFragment audio = new AudioFragment();
        FragmentHost host;
        synchronized (server.store()) {
            host = FragmentHost.show(audio);
            // Idling builds the pager's pages while the held replies still cannot arrive.
            shadowOf(Looper.getMainLooper()).idle();
            AudioFragment.SectionsPagerAdapter pages = (AudioFragment.SectionsPagerAdapter) audio.mViewPager.getAdapter();
            assertTrue(((BaiJiaXingFragment) pages.getItem(0)).list != null && ((BaiJiaXingFragment) pages.getItem(1)).list != null);
            // The fragment is removed while its requests are still pending; idleAWhile then
            // delivers the replies to a fragment that is gone, and any toast would mean a callback
            // still ran against it.
            host.getSupportFragmentManager().beginTransaction().remove(audio).commitNow();
        }
        idleAWhile();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Lets the stand-in's replies arrive: one second. */
    @Test
    public void bothFlashScreensListAllFlashes() throws Exception {
        login("13912345678");
        Flash2Activity flash2 = start(Flash2Activity.class, new Intent());
        idleUntil(() -> flash2.list.getAdapter() != null);
        assertEquals(3, flash2.list.getAdapter().getCount());
        // Clicking the third row must open a web address ending in /flash/903/, so row order
        // follows the flash ids.
        flash2.list.getAdapter().getView(2, null, flash2.list).performClick();
        assertTrue(nextScreen(flash2).getStringExtra("data").endsWith("/flash/903/"));

        FlashActivity activity = start(FlashActivity.class, new Intent());
        // The inner ListView is read through MyListView.getList, because the layout wraps it.
        ListView list = ((MyListView) activity.findViewById(R.id.list)).getList();
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("笔画动画：横", ((TextView) row.findViewById(R.id.text_title)).getText().toString());
        row.performClick();
        Intent web = nextScreen(activity);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // FlashActivity passes the Flash object itself as a Serializable extra, while
        // Flash2Activity passes a URL string.
        assertEquals("901", ((Flash) web.getSerializableExtra("data")).getObject_id());
    }

    @Test
    public void leturoomActivityListsRoomsAndJumpsByLetter() throws Exception {
        login("13912345678");
        LetureRoomActivity activity = start(LetureRoomActivity.class, new Intent());
        idleUntil(() -> activity.list.getList().getAdapter() != null);
        assertEquals(4, activity.list.getList().getAdapter().getCount());
        assertTrue(((LectureRoom) activity.list.getList().getAdapter().getItem(0)).isCanWatch());
        // The touch lands halfway into the last of 26 equal bands of the side bar; for example, a
        // 520-pixel bar gives y = 510. The test expects this to select list index 2.
        float y = activity.sideBar.getHeight() * (25.5f / 26);
        activity.sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Idling runs whatever the touch posted before the selection is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.list.getList().getSelectedItemPosition());
    }

    @Test
    public void aLetterTouchedBeforeTheRoomsHaveLoadedDoesNothing() throws Exception {
        login("13912345678");
        LetureRoomActivity activity;
        // The stand-in answers no request while the test holds its store.
        synchronized (server.store()) {
            activity = start(LetureRoomActivity.class, new Intent());
            // This touch at half height reaches the side bar before any room has loaded; the test
            // only requires that the list still fills afterwards with all 4 rooms.
            activity.sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, activity.sideBar.getHeight() / 2f, 0));
        }
        idleUntil(() -> activity.list.getList().getAdapter() != null);
        assertEquals(4, activity.list.getList().getAdapter().getCount());
    }

    @Test
    public void aRoomOpensForEveryoneOnlyWhereItSaysSoElseForMembersWithLectures() throws Exception {
        login("13912345678");
        LetureRoomActivity activity = start(LetureRoomActivity.class, new Intent());
        idleUntil(() -> activity.list.getList().getAdapter() != null);
        ListView list = activity.list.getList();
        // Row 0 opens for everyone and passes the LectureRoom itself to WebViewActivity.
        list.getAdapter().getView(0, null, list).performClick();
        Intent free = nextScreen(activity);
        assertEquals(WebViewActivity.class.getName(), free.getComponent().getClassName());
        assertEquals("李姓的由来", ((LectureRoom) free.getSerializableExtra("data")).getTitle());

        list.getAdapter().getView(1, null, list).performClick();
        // The refusal dialog appears asynchronously, so the test waits for it; no screen may be
        // started at the same time.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("无权限", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString());
        assertNull(nextScreen(activity));

        // Granting is_lecture_available on the stored member record changes the outcome for the
        // same row, so access is decided from server state read after the click.
        server.store().memberByPhone("13912345678").addProperty("is_lecture_available", true);
        list.getAdapter().getView(1, null, list).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("王姓的由来", ((LectureRoom) nextScreen(activity).getSerializableExtra("data")).getTitle());
    }

    /** The next screen started, past the permission requests every screen makes. */
    private static Intent nextScreen(Activity activity) {
        Intent intent;
        // Intents with no component are dropped. The loop stops at null when nothing more was
        // started, so callers get null for "no screen".
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }
}
