/*
 * Checks the share dialog from three sources: a web page's share messages, the server's share data
 * for `RankActivity`, and the invite picture, whose share earns a reward task. A `Shared`
 * subscriber, registered on the default EventBus before each test, records the platform of every
 * `ShareEvent` in posting order, so the tests can assert the full sequence of shares.
 * `shareFromMenu` waits for the toolbar's share item, triggers it and returns the newest dialog.
 * `choose` clicks a platform button and flushes the main looper so that the click's effects are
 * visible.
 */
package com.britevo.wifi.view;

import static com.britevo.wifi.web.WebActivityTest.send;
import static com.britevo.wifi.web.WebActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;

import cn.sharesdk.onekeyshare.ShareEvent;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.R;
import com.britevo.wifi.app.daily_practice.ShareActivity;
import com.britevo.wifi.app.daily_practice.ShareInviteActivity;
import com.britevo.wifi.app.event.RankActivity;
import com.britevo.wifi.model.Event;
import com.britevo.wifi.model.EventType;
import com.britevo.wifi.model.Share;
import com.britevo.wifi.web.WebActivity;
import com.britevo.wifi.web.WebLayout;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ShareDialogTest extends BackendTest {

    /** The platforms the ShareEvents posted after a share name. */
    public static class Shared {
        /**
         * JUnit 4 creates a new test instance for each test method, so this list starts empty in
         * every test.
         */
        final List<String> platforms = new ArrayList<>();

        @Subscribe
        public void onEvent(ShareEvent event) {
            platforms.add(event.getPlatform());
        }
    }

    private final Shared shared = new Shared();

    @Before
    public void listen() {
        // Registration happens before each test so that shares made during the test reach
        // `onEvent`.
        EventBus.getDefault().register(shared);
    }

    private static ShareDialog shareFromMenu(Activity screen) throws Exception {
        Toolbar toolbar = (Toolbar) screen.findViewById(R.id.toolbar);
        // The share item only exists once the screen has built its menu, which can happen after
        // start.
        idleUntil(() -> toolbar.getMenu().findItem(R.id.action_share) != null);
        // `performIdentifierAction` returns true only if the item exists and was handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_share, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The newest dialog Robolectric recorded is the one the menu just opened.
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void choose(ShareDialog dialog, int target) {
        dialog.findViewById(target).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPageSharesItselfThroughTheDialog() throws Exception {
        login("13800000040");
        WebActivity web = start(WebActivity.class, new Intent().putExtra("data", "works/"));
        WebLayout layout = (WebLayout) web.findViewById(R.id.web_layout);
        // The message has the form "XSJ_NEED_SHARE::title::url"; it sets what the toolbar's share
        // action will share.
        send(layout, "XSJ_NEED_SHARE::我的作品::" + server.url() + "works/");
        ShareDialog dialog = shareFromMenu(web);
        Share share = dialog.shareView.getShare();
        assertEquals("我的作品", share.getTitle());
        assertEquals(server.url() + "works/", share.getUrl());
        choose(dialog, R.id.btn_wechat);
        // Choosing a platform closes the dialog and posts one `ShareEvent` naming that platform.
        assertFalse(dialog.isShowing());
        assertEquals(List.of("Wechat"), shared.platforms);

        // `XSJ_SHARE_INFO` opens the dialog straight away, without the menu.
        send(layout, "XSJ_SHARE_INFO::邀请好友::" + server.url() + "invite/");
        ShareDialog info = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals(server.url() + "invite/", info.shareView.getShare().getUrl());
        choose(info, R.id.btn_moments);
        // The recorded list keeps both shares: the WeChat share from before, then Moments.
        assertEquals(List.of("Wechat", "WechatMoments"), shared.platforms);

        // The question form carries an extra fourth part, but the title is still the second part.
        send(layout, "XSJ_SHARE_QUESTION_INFO::第3题::" + server.url() + "question/3/::q3");
        assertEquals("第3题", ((ShareDialog) ShadowDialog.getLatestDialog()).shareView.getShare().getTitle());
    }

    @Test
    public void aScreenSharesTheShareTheServerGaveIt() throws Exception {
        login("13800000041");
        Event event = new Event();
        event.setObject_id("601");
        event.setEvent_type(EventType.BOTH);
        // Only the event's id and type are set; the title and URL asserted below come from the
        // server's share data for event 601.
        RankActivity rank = start(RankActivity.class, new Intent().putExtra("data", event));
        ShareDialog dialog = shareFromMenu(rank);
        assertEquals("暑期硬笔书法大赛", dialog.shareView.getShare().getTitle());
        assertEquals(server.url() + "share/event/601/", dialog.shareView.getShare().getUrl());
        choose(dialog, R.id.btn_wechat);
        assertEquals(List.of("Wechat"), shared.platforms);
    }

    @Test
    public void sharingTheInvitePictureEarnsTheReward() throws Exception {
        // `login` returns the member JSON; its object_id names the invite picture and selects the
        // member's task rows in the store.
        JsonObject member = login("13800000043");
        String me = member.get("object_id").getAsString();
        WebActivity web = start(WebActivity.class, new Intent().putExtra("data", "reward/"));
        send((WebLayout) web.findViewById(R.id.web_layout), "XSJ_REWARD_JUMP_ADDRESS::britevo://share");
        ShareInviteActivity invite = start(ShareInviteActivity.class, started(web, ShareInviteActivity.class));
        android.widget.ImageView image = (android.widget.ImageView) invite.findViewById(R.id.image);
        // The share action is triggered only after the invite picture has loaded into the image
        // view.
        idleUntil(() -> image.getDrawable() != null);
        Toolbar toolbar = (Toolbar) invite.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_share, 0));
        Intent picture = started(invite, ShareActivity.class);
        // The picture URL is built from the member's id, as "invite-<id>-600x900.png".
        assertEquals(server.url() + "media/seed/invite-" + me + "-600x900.png", picture.getStringExtra("data"));

        ShareActivity share = start(ShareActivity.class, picture);
        shadowOf(Looper.getMainLooper()).idle();
        click(share, R.id.btn_wechat);
        // The reward request is asynchronous, so the test waits until the server store holds a
        // task row for this member.
        idleUntil(() -> !server.store().where("tasks", "member_id", me).isEmpty());
        assertTrue(share.isFinishing());
        assertEquals("share", server.store().where("tasks", "member_id", me).get(0).get("task").getAsString());
        assertEquals("领取奖励成功，请在书经值明细查看", ShadowToast.getTextOfLatestToast());
        // The invite screen does not close at once; it closes within two seconds of main-looper
        // time.
        assertFalse(invite.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(invite.isFinishing());
    }
}
