/*
 * Drives invite sharing against the test backend: the share menu item of ShareInviteActivity is
 * expected to start ShareActivity with the member's invite picture URL, and sharing there records
 * a "share" task and closes both screens. The second test stops the server first, so no picture
 * loads, and expects the share item to leave the invite screen open.
 */
package com.britevo.wifi.app.daily_practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.Camera;
import com.britevo.wifi.R;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShareTest extends BackendTest {

    @Test
    public void shareTheInvitePicture() throws Exception {
        JsonObject member = login("13900000052");
        String id = member.get("object_id").getAsString();
        ShareInviteActivity invite = start(ShareInviteActivity.class, new Intent());
        // The menu item is clicked only once sharePicture is set, since the URL forwarded in the
        // intent comes from that loaded picture.
        idleUntil(() -> invite.sharePicture != null);

        shadowOf(invite).clickMenuItem(R.id.action_share);
        Intent intent = Camera.started(invite, ShareActivity.class);
        assertEquals(server.url() + "media/seed/invite-" + id + "-600x900.png", intent.getStringExtra("data"));
        ShareActivity share = start(ShareActivity.class, intent);
        assertEquals(intent.getStringExtra("data"), share.shareView.getShare().getImg_url());

        click(share, R.id.btn_wechat);
        // The task row is written asynchronously, so the checks below wait for it to appear in the
        // store first.
        idleUntil(() -> !server.store().where("tasks", "member_id", id).isEmpty());
        assertTrue(share.isFinishing());
        assertEquals("领取奖励成功，请在书经值明细查看", ShadowToast.getTextOfLatestToast());
        assertEquals("share", server.store().where("tasks", "member_id", id).get(0).get("task").getAsString());
        assertEquals(2, member.get("credit").getAsInt());
        assertFalse(invite.isFinishing());
        // The invite screen is still open right after the share and is expected to finish only
        // after two seconds of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(invite.isFinishing());
    }

    @Test
    public void shareWithoutThePictureStaysOnTheScreen() throws Exception {
        login("13900000053");
        server.stop();
        ShareInviteActivity invite = start(ShareInviteActivity.class, new Intent());
        // A toast appearing is the sign that the failed load has been reported, so the share click
        // comes after the load attempt ended.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        shadowOf(invite).clickMenuItem(R.id.action_share);
        for (Intent next; (next = shadowOf(invite).getNextStartedActivity()) != null; ) {
            assertNotEquals(ShareActivity.class.getName(), String.valueOf(next.getComponent()));
        }
        assertFalse(invite.isFinishing());
    }
}
