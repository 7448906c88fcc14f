/*
 * Tests the star halls: StarFragment lists the halls, and StarActivity shows one hall's ranking
 * with the member's own card above it. It checks liking and unliking, which must show at once on
 * screen and reach the store later. It also checks that the card and the matching row stay in
 * step, and that a closed screen stops listening on EventBus. A fragment whose data arrives after
 * it is removed must drop it quietly.
 */
package com.britevo.wifi.app.practice.star;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.Camera;
import com.britevo.wifi.FragmentHost;
import com.britevo.wifi.R;
import com.britevo.wifi.model.Hall;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class StarTest extends BackendTest {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private List<JsonObject> likesOf(String memberId) {
        // Likes are filed under the member_id of the ranked member, not the one who liked.
        return server.store().where("likes", "member_id", memberId);
    }

    @Test
    public void hallsThatArriveAfterTheListIsGoneAreDropped() throws Exception {
        login("13900000092");
        StarFragment halls = new StarFragment();
        synchronized (server.store()) { // the stand-in answers only when the list is gone
            // The fragment is shown and removed with commitNow inside the lock, so its answer can
            // only come after removal. idleAWhile then lets it arrive, and the absence of any
            // toast shows it was dropped without an error.
            FragmentHost.show(halls).getSupportFragmentManager().beginTransaction().remove(halls).commitNow();
        }
        idleAWhile();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHallsRankingIsLikedAndUnliked() throws Exception {
        JsonObject member = login("13900000091");
        StarFragment halls = new StarFragment();
        FragmentHost host = FragmentHost.show(halls);
        ListView hallList = halls.list.getList();
        idleUntil(() -> hallList.getAdapter() != null);
        // Five halls are listed; the first is the children's best-work hall, and clicking it opens
        // StarActivity with the endpoint "child_best".
        assertEquals(5, hallList.getAdapter().getCount());
        View first = hallList.getAdapter().getView(0, null, hallList);
        assertEquals("儿童\n最佳作品", text(first, R.id.text_title));
        assertEquals("单次评分最高", text(first, R.id.text_subtitle));
        assertEquals("儿童榜", text(first, R.id.text_hall));
        first.performClick();
        Intent intent = Camera.started(host, StarActivity.class);
        assertEquals("child_best", ((Hall) intent.getSerializableExtra("data")).getEndpoint());

        StarActivity star = start(StarActivity.class, intent);
        // The title is the hall's title followed by "榜".
        assertEquals("儿童 最佳作品榜", star.getTitle().toString());
        ListView ranks = star.list.getList();
        // The test waits for child views, not just the adapter, because it reads laid-out rows
        // through getChildAt. This member has no practice, so the own rank reads "未上榜".
        idleUntil(() -> ranks.getChildCount() > 0);
        assertEquals(3, ranks.getAdapter().getCount());
        assertEquals("未上榜", star.textRank.getText().toString());
        View top = ranks.getChildAt(0);
        assertEquals("1", text(top, R.id.text_rank));
        assertEquals("92.5分", text(top, R.id.text1));

        CheckBox like = top.findViewById(R.id.cb_like);
        // The count on the box changes at once. The store then gains one like for member "1" with
        // "by" set to this member and star_type "child_best", and a second click removes it.
        like.performClick();
        assertEquals("1", like.getText().toString());
        idleUntil(() -> likesOf("1").size() == 1);
        assertEquals(member.get("object_id").getAsString(), likesOf("1").get(0).get("by").getAsString());
        assertEquals("child_best", likesOf("1").get(0).get("star_type").getAsString());

        like.performClick();
        assertEquals("0", like.getText().toString());
        idleUntil(() -> likesOf("1").isEmpty());
    }

    @Test
    public void theOwnCardAndTheOwnRowStayInStep() throws Exception {
        JsonObject member = login("13900000092");
        String me = member.get("object_id").getAsString();
        // A score of 99.0 puts this member first, so the own card shows rank 1 and its score.
        server.store().add("practices", JsonParser.parseString("{member_id:" + me
                + ",practice_type:'0',score:99.0}").getAsJsonObject());
        Hall hall = new Hall();
        hall.setTitle("儿童 最佳作品");
        hall.setEndpoint("child_best");
        ActivityController<StarActivity> screen = Robolectric.buildActivity(StarActivity.class, new Intent().putExtra("data", hall)).setup();
        StarActivity star = screen.get();
        ListView ranks = star.list.getList();
        idleUntil(() -> ranks.getChildCount() > 0);
        assertEquals("我的排名：第1名", star.textRank.getText().toString());
        assertTrue(shown(star.text1));
        assertEquals("99.0分", star.text1.getText().toString());

        // Liking from the own card also checks the member's row in the list, and unliking from the
        // row unchecks the card; each change reaches the store.
        star.starView.findViewById(R.id.cb_like).performClick();
        CheckBox row = ranks.getChildAt(0).findViewById(R.id.cb_like);
        assertTrue(row.isChecked());
        assertEquals("1", row.getText().toString());
        idleUntil(() -> likesOf(me).size() == 1);
        row.performClick();
        assertFalse(((CheckBox) star.starView.findViewById(R.id.cb_like)).isChecked());
        idleUntil(() -> likesOf(me).isEmpty());

        // A closed screen's card and rows hear no more likes.
        screen.pause().stop().destroy();
        // After destroy, neither the card nor the row's star_view may still be registered with the
        // default EventBus.
        assertFalse(EventBus.getDefault().isRegistered(star.starView));
        assertFalse(EventBus.getDefault().isRegistered(ranks.getChildAt(0).findViewById(R.id.star_view)));
    }
}
