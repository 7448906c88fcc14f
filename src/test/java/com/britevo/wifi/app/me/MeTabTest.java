/*
 * Tests the launcher's me tab: a seeded member, check-in and unread messages appear in its fields,
 * each row opens its own screen, the badge and tab dot follow the unread count as messages are
 * read, and replies that arrive after the activity is destroyed show no toast. meTab() opens the
 * tab and waits for all three replies, and tap() clicks a row past the tab's double-tap guard and
 * returns the Intent of the screen it started. Both are public so other test classes, such as the
 * equipment tests, can reach the tab the same way.
 */
package com.britevo.wifi.app.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.britevo.wifi.web.WebActivityTest.started;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.R;
import com.britevo.wifi.TabActivity;
import com.britevo.wifi.app.me.equ.EquipmentActivity;
import com.britevo.wifi.app.me.info.InfoActivity;
import com.britevo.wifi.app.me.settings.SettingsActivity;
import com.britevo.wifi.app.practice.practice.report.ReportActivity;
import com.britevo.wifi.base.WebViewActivity;
import com.britevo.wifi.model.Baby;
import com.britevo.wifi.model.Member;
import com.britevo.wifi.web.WebActivity;
import com.britevo.wifi.view.NotifyRadioButton;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MeTabTest extends BackendTest {

    /** Opens the me tab of the launcher and waits for its replies. */
    public static MeFragment meTab(TabActivity tab) throws Exception {
        click(tab, R.id.tab_me);
        // The fragment is added under its tab's view id, turned into a string tag.
        MeFragment me = (MeFragment) tab.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_me));
        // member/, check_in/ and the unread messages have each answered
        idleUntil(() -> me.textGrade.length() > 0 && me.textTomorrowCredit.length() > 0 && me.textNotiNum.length() > 0);
        return me;
    }

    /** Taps a row as a user would (more than the tab's 2 s after the previous tap); the screen it opens. */
    public static Intent tap(MeFragment me, int id, Class<?> screen) throws Exception {
        // Zeroing the private time of the last accepted tap makes the previous tap look long past,
        // so consecutive taps in one test are not dropped.
        Field last = MeFragment.class.getDeclaredField("mLastClickTime");
        last.setAccessible(true);
        last.setLong(me, 0);
        me.getView().findViewById(id).performClick();
        return started(me.getActivity(), screen);
    }

    @Test
    public void theMeTabShowsTheMemberAndOpensEachRow() throws Exception {
        JsonObject member = login("13700000001");
        member.addProperty("nickname", "王爸爸");
        member.addProperty("region", "杭州");
        member.addProperty("credit", 12);
        member.addProperty("grade_copybook", 10);
        member.addProperty("save_copybook", 3);
        member.addProperty("headshot", "/media/seed/head-64x64.png");
        // The child's 3 credits count with the member's 12 in the total of 15.
        server.store().baby(member).addProperty("credit", 3);
        // The child's name comes from the app's current Baby, set directly here rather than
        // through the server.
        Baby.getCurrent().setNickname("小明");
        JsonObject checkIn = new JsonObject();
        checkIn.addProperty("member_id", member.get("object_id").getAsString());
        checkIn.addProperty("continue_check_in_days", 2);
        // Unix seconds of now, so the member counts as checked in today: the signed-in button
        // shows and the sign-in button is hidden.
        checkIn.addProperty("last_check_in_time", (int) (System.currentTimeMillis() / 1000));
        server.store().add("checkins", checkIn);

        TabActivity tab = start(TabActivity.class, new Intent());
        MeFragment me = meTab(tab);

        assertEquals("王爸爸", me.textNickname.getText().toString());
        assertEquals("杭州", me.textRegion.getText().toString());
        assertTrue(shown(me.textRegion));
        assertEquals("15", me.textCredit.getText().toString());
        // 10 copybook grades less 3 saved leaves 7.
        assertEquals("剩余评分次数：7", me.textGrade.getText().toString());
        assertEquals("小明", ((TextView) me.meChild.findViewById(R.id.text_name)).getText().toString());
        assertTrue(shown(me.btnSignedIn));
        assertFalse(shown(me.btnSignIn));
        assertEquals("明天签到可得7积分", me.textTomorrowCredit.getText().toString());
        assertTrue(shown(me.textNotiNum));
        // A freshly logged-in member starts with two unread messages on this server, which the
        // other tests also count on.
        assertEquals("2", me.textNotiNum.getText().toString());
        // The headshot loads after the texts, so it is waited for separately.
        idleUntil(() -> me.imageHeadshot.getDrawable() != null);

        tap(me, R.id.btn_settings, SettingsActivity.class);
        // The member row passes the Member as data; the child row below passes the Baby, whose
        // nickname is checked.
        assertSame(Member.class, tap(me, R.id.layout_me, InfoActivity.class).getSerializableExtra("data").getClass());
        me.meChild.performClick();
        assertEquals("小明", ((Baby) started(tab, InfoActivity.class).getSerializableExtra("data")).getNickname());
        tap(me, R.id.layout_credit, CreditActivity.class);
        tap(me, R.id.layout_value, ValueActivity.class);
        tap(me, R.id.layout_message, MessageActivity.class);
        tap(me, R.id.me_message, MessageActivity.class);
        tap(me, R.id.me_event, MyEventActivity.class);
        tap(me, R.id.me_favorite, FavouriteActivity.class);
        tap(me, R.id.me_report, ReportActivity.class);
        tap(me, R.id.me_device, EquipmentActivity.class);
        assertEquals("member/guide/", tap(me, R.id.me_guide, WebViewActivity.class).getStringExtra("data"));
        // pages and paths pair by index: each of these rows opens WebActivity with its relative
        // path.
        int[] pages = {R.id.btn_credit, R.id.layout_sign_in, R.id.me_creation, R.id.me_reward};
        String[] paths = {"credit", "checkin/", "works/", "reward/"};
        for (int i = 0; i < pages.length; i++) {
            assertEquals(paths[i], tap(me, pages[i], WebActivity.class).getStringExtra("data"));
        }
    }

    @Test
    public void aNewMemberIsNotCheckedInAndTheBadgeFollowsTheUnreadMessages() throws Exception {
        JsonObject member = login("13700000002");
        // Built through a controller so the test can later pause, resume and destroy the activity.
        ActivityController<TabActivity> controller = Robolectric.buildActivity(TabActivity.class).setup();
        TabActivity tab = controller.get();
        MeFragment me = meTab(tab);
        assertTrue(shown(me.btnSignIn));
        assertFalse(shown(me.btnSignedIn));
        assertFalse(shown(me.textTomorrowCredit));
        assertFalse(shown(me.textRegion));
        // With no nickname the default 家长 is shown, and the region is hidden.
        assertEquals("家长", me.textNickname.getText().toString());
        assertEquals("2", me.textNotiNum.getText().toString());
        Field dot = NotifyRadioButton.class.getDeclaredField("notify");
        dot.setAccessible(true);
        // Reads the tab button's private notify flag, which is the dot on the me tab.
        assertTrue(dot.getBoolean(tab.findViewById(R.id.tab_me)));

        MessageActivity messages = start(MessageActivity.class, tap(me, R.id.layout_message, MessageActivity.class));
        ListView list = messages.list.getList();
        idleUntil(() -> list.getChildCount() == 2);
        // Each pass opens one unread message, waits until the server holds 1 − i unread, then
        // pauses and resumes so the tab asks again and shows that count: 1 after the first pass, 0
        // after the second.
        for (int i = 0; i < 2; i++) {
            list.getChildAt(i).findViewById(R.id.item_view).performClick();
            int unread = 1 - i;
            idleUntil(() -> server.store().where("messages", "member_id", member.get("object_id").getAsString())
                    .stream().filter(m -> !m.get("isRead").getAsBoolean()).count() == unread);
            controller.pause().resume();
            String left = String.valueOf(unread);
            idleUntil(() -> left.equals(me.textNotiNum.getText().toString()));
        }
        // At zero the count is hidden.
        assertFalse(shown(me.textNotiNum));
        // The tab asks again on its own resume; a reply of an earlier resume may still be under way.
        controller.pause().resume();
        idleUntil(() -> !dot.getBoolean(tab.findViewById(R.id.tab_me)));
    }

    @Test
    public void repliesThatArriveAfterTheTabIsGoneShowNoError() throws Exception {
        login("13700000003");
        ActivityController<TabActivity> controller = Robolectric.buildActivity(TabActivity.class).setup();
        meTab(controller.get());
        // the user leaves the app just after coming back to the tab; its replies come later
        controller.pause().resume().pause().stop().destroy();
        // Real time lets the replies arrive; idling the main looper then delivers them to the
        // destroyed tab.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        // No toast means the late replies were dropped without an error message.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
