/*
 * Drives the message and favourite lists against the test server and checks what each row shows
 * against the rows stored for the member. confirm() presses the positive button of the latest
 * dialog, clearAll() fires the toolbar's clear action and confirms it, bold() tells an unread
 * message by its typeface, and rows() reads the member's stored rows. The last two tests stop the
 * server after the list has loaded and check that a failed read or delete changes nothing shown.
 */
package com.britevo.wifi.app.me;

import static com.britevo.wifi.web.WebActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.base.ShareWebViewActivity;
import com.britevo.wifi.model.BaseResponse;
import com.britevo.wifi.model.NewsFav;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Messages and favourites: lists of the member's own rows that can be tapped, deleted and cleared. */
public class MessageTest extends BackendTest {

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the main looper so the button's handler and what it posts run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clearAll(BaseActivity activity) {
        // Idles first so the toolbar menu exists; performIdentifierAction returns false when no
        // item handles the id.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_clear, 0));
        confirm();
    }

    private static boolean bold(View row) {
        TextView content = (TextView) row.findViewById(R.id.text_content);
        // Unread rows are bold; a null typeface counts as not bold.
        return content.getTypeface() != null && content.getTypeface().getStyle() == Typeface.BOLD;
    }

    private List<JsonObject> rows(String list, JsonObject member) {
        return server.store().where(list, "member_id", member.get("object_id").getAsString());
    }

    @Test
    public void messagesPageAndAreReadDeletedAndCleared() throws Exception {
        JsonObject member = login("13700000031");
        // 23 seeded plus the two a new member starts with make 25; only 消息21 is read, so the top
        // row 消息22 is bold and the next is not.
        for (int i = 0; i < 23; i++) {
            JsonObject message = new JsonObject();
            message.addProperty("member_id", member.get("object_id").getAsString());
            message.addProperty("content", "消息" + i);
            message.addProperty("isRead", i == 21);
            server.store().add("messages", message);
        }
        MessageActivity messages = start(MessageActivity.class, new Intent());
        ListView list = messages.list.getList();
        idleUntil(() -> list.getChildCount() > 2);
        // The first page holds 20 of the 25.
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("消息22", ((TextView) list.getChildAt(0).findViewById(R.id.text_content)).getText().toString());
        assertTrue(bold(list.getChildAt(0)));
        assertFalse(bold(list.getChildAt(1)));

        // Selecting the last row of the page loads the next one: 20 + 5 = 25.
        list.setSelection(19);
        idleUntil(() -> list.getAdapter().getCount() == 25);
        // At the end no further page is added, so the count stays 25.
        list.setSelection(24);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(25, list.getAdapter().getCount());
        // The two messages a new member starts with are the oldest, so they sit at the bottom.
        assertEquals("欢迎加入小书经！每天练字十分钟，写出一手好字。",
                ((TextView) list.getChildAt(list.getChildCount() - 2).findViewById(R.id.text_content)).getText().toString());

        // Back to the top so child 0 is the first row again.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        JsonObject newest = rows("messages", member).get(0);
        list.getChildAt(0).findViewById(R.id.item_view).performClick();
        // Opening a row marks it read on the server and drops its bold.
        idleUntil(() -> !bold(list.getChildAt(0)));
        assertTrue(newest.get("isRead").getAsBoolean());

        // Row 1 is 消息21; after the delete 消息20 moves up into its place, and 24 remain in both the
        // list and the store.
        list.getChildAt(1).findViewById(R.id.btn_delete).performClick();
        confirm();
        idleUntil(() -> list.getAdapter().getCount() == 24);
        assertEquals(24, rows("messages", member).size());
        assertEquals("消息20", ((TextView) list.getChildAt(1).findViewById(R.id.text_content)).getText().toString());
        assertTrue(rows("messages", member).stream().noneMatch(m -> m.get("content").getAsString().equals("消息21")));

        // Clearing empties both the list and the stored rows.
        clearAll(messages);
        idleUntil(() -> list.getAdapter().getCount() == 0);
        assertTrue(rows("messages", member).isEmpty());
    }

    @Test
    public void favouritesOpenAndAreDeletedAndCleared() throws Exception {
        JsonObject member = login("13700000032");
        String[] items = {"101", "201", "102"};
        // Each favourite is posted through the app's API, and the loop waits for the store to hold
        // it before posting the next, so they are stored in order.
        for (int i = 0; i < items.length; i++) {
            NewsFav fav = new NewsFav();
            fav.setFav_id(items[i]);
            // The reply itself is ignored; the stored count is what the loop waits on.
            API.getService().postNewsFav(fav).subscribe(new MySubscriber<BaseResponse>() {
                @Override
                public void onNext(BaseResponse response) {
                }
            });
            int stored = i + 1;
            idleUntil(() -> rows("favourites", member).size() == stored);
        }
        FavouriteActivity favourites = start(FavouriteActivity.class, new Intent());
        ListView list = favourites.list.getList();
        idleUntil(() -> list.getChildCount() == 3);

        // The second row is the item behind 201, a video: video icon, play mark and an endpoint
        // ending in video/201/.
        View video = list.getChildAt(1);
        assertEquals("永字八法", ((TextView) video.findViewById(R.id.text_title)).getText().toString());
        assertEquals("一个永字学会八种笔画", ((TextView) video.findViewById(R.id.text_subtitle)).getText().toString());
        assertEquals(R.drawable.ic_me_fav_video, shadowOf(((ImageView) video.findViewById(R.id.image_type)).getDrawable()).getCreatedFromResId());
        assertTrue(shown(video.findViewById(R.id.image_play)));
        video.findViewById(R.id.layout_fav).performClick();
        NewsFav opened = (NewsFav) started(favourites, ShareWebViewActivity.class).getSerializableExtra("data");
        assertEquals(server.url() + "video/201/", opened.getEndpoint());

        // The first stored favourite is the one shown in row 0 and deleted below; afterwards it
        // must be gone from the store.
        JsonObject deleted = rows("favourites", member).get(0);
        View row = list.getChildAt(0);
        assertEquals("硬笔书法的基本笔画", ((TextView) row.findViewById(R.id.text_title)).getText().toString());
        assertFalse(shown(row.findViewById(R.id.image_play)));
        row.findViewById(R.id.btn_delete).performClick();
        confirm();
        idleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals(2, rows("favourites", member).size());
        assertFalse(rows("favourites", member).contains(deleted));

        clearAll(favourites);
        idleUntil(() -> list.getAdapter().getCount() == 0);
        assertTrue(rows("favourites", member).isEmpty());
    }

    /** Waits for the error a request to the stopped server shows. */
    private static void failed() throws Exception {
        // Resetting clears the latest toast, so the next call waits for a new error.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        ShadowToast.reset();
    }

    @Test
    public void aMessageStaysUnreadAndListedWhenTheServerIsDown() throws Exception {
        login("13700000033");
        ListView list = start(MessageActivity.class, new Intent()).list.getList();
        idleUntil(() -> list.getChildCount() == 2);
        // Stopped only after the list has loaded, so the tap and the delete are the requests that
        // fail.
        server.stop();
        list.getChildAt(0).findViewById(R.id.item_view).performClick();
        failed();
        // The failed read leaves the row bold.
        assertTrue(bold(list.getChildAt(0)));
        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        confirm();
        failed();
        // The failed delete leaves both rows listed.
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void aFavouriteStaysListedWhenItsDeleteFails() throws Exception {
        JsonObject member = login("13700000034");
        NewsFav fav = new NewsFav();
        fav.setFav_id("101");
        API.getService().postNewsFav(fav).subscribe(new MySubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
            }
        });
        idleUntil(() -> rows("favourites", member).size() == 1);
        ListView list = start(FavouriteActivity.class, new Intent()).list.getList();
        idleUntil(() -> list.getChildCount() == 1);
        server.stop();
        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        confirm();
        failed();
        // The failed delete leaves the favourite listed.
        assertEquals(1, list.getAdapter().getCount());
    }
}
