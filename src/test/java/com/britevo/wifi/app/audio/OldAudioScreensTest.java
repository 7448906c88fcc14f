package com.britevo.wifi.app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.RadioButton;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.R;
import com.britevo.wifi.TabActivity;
import com.britevo.wifi.base.WebViewActivity;
import com.britevo.wifi.model.Flash;
import com.britevo.wifi.model.LectureRoom;
import com.britevo.wifi.my.MyListView;

import org.junit.Test;

public class OldAudioScreensTest extends BackendTest {

    @Test
    public void theOldAudioPagerShowsRoomsByLetterAndFlashes() throws Exception {
        login("13912345678");
        TabActivity tab = start(TabActivity.class, new Intent());
        AudioFragment audio = new AudioFragment();
        tab.getSupportFragmentManager().beginTransaction().add(R.id.tab_content, audio).commitNow();
        AudioFragment.SectionsPagerAdapter pages = (AudioFragment.SectionsPagerAdapter) audio.mViewPager.getAdapter();
        BaiJiaXingFragment rooms = (BaiJiaXingFragment) pages.getItem(0);
        StrokeFragment flashes = (StrokeFragment) pages.getItem(1);
        idleUntil(() -> rooms.adapter != null && flashes.list.getList().getAdapter() != null);

        ListView list = rooms.list.getList();
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("李姓的由来", ((LectureRoom) list.getAdapter().getItem(0)).getTitle());
        assertEquals(3, rooms.radioGroup.getChildCount());
        assertEquals("Z", ((RadioButton) rooms.radioGroup.getChildAt(2)).getText().toString());
        rooms.radioGroup.getChildAt(2).performClick();
        assertEquals(2, list.getSelectedItemPosition() < 0 ? list.getFirstVisiblePosition() : list.getSelectedItemPosition());

        assertEquals(3, flashes.list.getList().getAdapter().getCount());
        assertEquals("笔画动画：撇", ((Flash) flashes.list.getList().getAdapter().getItem(2)).getTitle());
        audio.tabLayout.getTabAt(1).select();
        assertEquals(1, audio.mViewPager.getCurrentItem());
    }

    @Test
    public void flashActivityListsAllFlashes() throws Exception {
        login("13912345678");
        FlashActivity activity = start(FlashActivity.class, new Intent());
        ListView list = ((MyListView) activity.findViewById(R.id.list)).getList();
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("笔画动画：横", ((android.widget.TextView) row.findViewById(R.id.text_title)).getText().toString());
        row.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
    }

    @Test
    public void leturoomActivityListsRoomsAndJumpsByLetter() throws Exception {
        login("13912345678");
        LetureRoomActivity activity = start(LetureRoomActivity.class, new Intent());
        idleUntil(() -> activity.list.getList().getAdapter() != null);
        assertEquals(4, activity.list.getList().getAdapter().getCount());
        assertTrue(((LectureRoom) activity.list.getList().getAdapter().getItem(0)).isCanWatch());
        float y = activity.sideBar.getHeight() * (25.5f / 26);
        activity.sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.list.getList().getSelectedItemPosition());
    }
}
