/*
 * Tests the two practice record screens against the test server's store. Record2Activity shows one
 * graded practice, opened by a stored id, by a freshly graded Practice object, or from a web page
 * message. RecordActivity lists a member's practices month by month and draws a daily chart. Each
 * test logs in its own phone number and seeds the store where needed. It then starts a screen and
 * waits with idleUntil for the asynchronous loads before asserting on views and on stored records.
 * The helpers build practice records and read list rows.
 */
package com.britevo.wifi.app.practice.practice.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.Camera;
import com.britevo.wifi.R;
import com.britevo.wifi.app.practice.practice.score.CameraActivity;
import com.britevo.wifi.app.practice.practice.score.ScoreResultActivity;
import com.britevo.wifi.app.practice.practice.score.ScoreRewardActivity;
import com.britevo.wifi.model.Baby;
import com.britevo.wifi.model.Member;
import com.britevo.wifi.model.Practice;
import com.britevo.wifi.view.ShareDialog;
import com.britevo.wifi.web.WebActivity;
import com.britevo.wifi.web.WebLayout;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RecordTest extends BackendTest {

    /** Adds a practice of the member to the stand-in: type "0" the child's, "1" the parent's. */
    private JsonObject practice(JsonObject member, String type, double score, int createdAt) {
        // Gson's lenient parser takes the unquoted keys and single-quoted values. member_id is
        // spliced in from the member's object_id exactly as it serializes, so a string id keeps
        // its quotes. The stored object is returned so tests can read its generated object_id.
        return server.store().add("practices", JsonParser.parseString("{member_id:" + member.get("object_id")
                + ",practice_type:'" + type + "',score:" + score + ",created_at:" + createdAt + "}").getAsJsonObject());
    }

    private static int now() {
        // Whole seconds since the epoch, the unit the created_at field is compared in by these
        // tests.
        return (int) (System.currentTimeMillis() / 1000);
    }

    private static View row(ListView list, int position) {
        // Passing no convertView makes the adapter build and bind a fresh row, so a row can be
        // read even if the ListView never laid it out.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aSavedPracticeIsShownLikedAndShared() throws Exception {
        JsonObject member = login("13900000061");
        String me = member.get("object_id").getAsString();
        // A plain string id in "data" makes the screen fetch practice "21" from the server, so the
        // test waits until the score text is filled before reading anything.
        Record2Activity record = start(Record2Activity.class, new Intent().putExtra("data", "21"));
        idleUntil(() -> record.textScore.length() > 0);
        assertEquals("92.5", record.textScore.getText().toString());
        assertEquals("小明的作品", record.textTop.getText().toString());
        assertEquals(6, record.gridView.getAdapter().getCount());
        // Both finds add to the same list, so a size of 2 proves the first cell shows the word and
        // its score, one view each.
        ArrayList<View> found = new ArrayList<>();
        View cell = record.gridView.getAdapter().getView(0, null, record.gridView);
        cell.findViewsWithText(found, "天", View.FIND_VIEWS_WITH_TEXT);
        cell.findViewsWithText(found, "95", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, found.size());
        // A practice opened by id is already saved, so the save button stays hidden and the like
        // box shows, here with zero likes.
        assertFalse(shown(record.textSave));
        assertTrue(shown(record.cbFav));
        assertEquals("0", record.cbFav.getText().toString());

        // The count on the box goes up at once, but the stored record's $likes array only changes
        // when the request lands, hence the wait before checking it holds just this member's id.
        click(record, R.id.cb_fav);
        assertEquals("1", record.cbFav.getText().toString());
        JsonObject stored = server.store().find("practices", "21");
        idleUntil(() -> stored.has("$likes") && stored.getAsJsonArray("$likes").size() == 1);
        assertEquals(me, stored.getAsJsonArray("$likes").get(0).getAsString());

        shadowOf(record).clickMenuItem(R.id.action_share);
        // The menu action posts the dialog, so the main looper must run before the latest dialog
        // is the ShareDialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
        dialog.findViewById(R.id.btn_wechat).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aGradedPracticeIsSavedFromItsReport() throws Exception {
        JsonObject member = login("13900000062");
        CameraActivity camera = start(CameraActivity.class, new Intent().putExtra("data", new Practice()));
        // The true flag gives a written page; ScoreTest shows the same call with false scoring
        // zero.
        Camera.take(camera, Camera.page(6, 6, true));
        ScoreResultActivity result = start(ScoreResultActivity.class, Camera.started(camera, ScoreResultActivity.class));
        ArrayList<View> report = new ArrayList<>();
        result.getWindow().getDecorView().findViewsWithText(report, "查看评分报告", View.FIND_VIEWS_WITH_TEXT);
        report.get(0).performClick();
        // The report link hands over the graded but unsaved Practice object, so the screen shows
        // the AI-grading title and the save button instead of the like box.
        Intent intent = Camera.started(result, Record2Activity.class);
        Practice graded = (Practice) intent.getSerializableExtra("data");
        Record2Activity record = start(Record2Activity.class, intent);
        assertEquals("小书经人工智能系统评分结果", record.textTop.getText().toString());
        assertEquals(String.valueOf(graded.getScore()), record.textScore.getText().toString());
        assertTrue(shown(record.textSave));
        assertFalse(shown(record.cbFav));

        // Saving stores exactly one practice for the member and opens the reward screen with the
        // new object_id, after which the save button is hidden again.
        click(record, R.id.text_save);
        Intent reward = Camera.started(record, ScoreRewardActivity.class);
        List<JsonObject> saved = server.store().where("practices", "member_id", member.get("object_id").getAsString());
        assertEquals(1, saved.size());
        assertEquals(saved.get(0).get("object_id").getAsString(), ((Practice) reward.getSerializableExtra("data")).getObject_id());
        assertFalse(shown(record.textSave));
    }

    @Test
    public void aWorkSentByAWebPageHasItsLikeBoxAndShare() throws Exception {
        login("13900000066");
        WebActivity web = start(WebActivity.class, new Intent().putExtra("data", "practice/"));
        WebLayout page = web.findViewById(R.id.web_layout);
        // The message is a command name, "::", then a lenient JSON payload; sw_list is itself a
        // JSON string, and its single entry becomes the grid's one cell.
        page.postMessage("XSJ_SHOW_GRADE_RESULT_MORE::{object_id:'23',score:76.5,show_nickname:'小刚',"
                + "sw_list:\"[{'word':'天','score':78}]\"}");
        Record2Activity record = start(Record2Activity.class, Camera.started(web, Record2Activity.class));
        assertEquals("小刚的作品", record.textTop.getText().toString());
        assertEquals("76.5", record.textScore.getText().toString());
        assertEquals(1, record.gridView.getAdapter().getCount());
        assertTrue(shown(record.cbFav));
        shadowOf(record).clickMenuItem(R.id.action_share);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aClosedReportLetsGoOfItsView() {
        login("13900000067");
        // The activity is run through its whole lifecycle; after destroy the static scrollView
        // must be null so the class holds no destroyed view.
        Robolectric.buildActivity(Record2Activity.class, new Intent().putExtra("data", "21")).setup().pause().stop().destroy();
        assertNull(Record2Activity.scrollView);
    }

    @Test
    public void anUnknownPracticeShowsTheServersMessage() throws Exception {
        login("13900000063");
        Record2Activity record = start(Record2Activity.class, new Intent().putExtra("data", "no-such-id"));
        // The loading dialog closes once the failed fetch answers; the server's message is then
        // toasted and the score stays empty.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("练字记录不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", record.textScore.getText().toString());
    }

    @Test
    public void aMonthOfPracticesInTheListAndTheChart() throws Exception {
        JsonObject member = login("13900000064");
        // Three practices are made now, two of type "1" and one of type "0". A fourth is made on
        // the 15th of last month; setting the day before subtracting keeps the date well inside
        // that month whatever today is.
        practice(member, "1", 80, now());
        practice(member, "1", 90, now());
        practice(member, "0", 60, now());
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.set(Calendar.DAY_OF_MONTH, 15);
        lastMonth.add(Calendar.MONTH, -1);
        JsonObject old = practice(member, "1", 70, (int) (lastMonth.getTimeInMillis() / 1000));
        RecordActivity record = start(RecordActivity.class, new Intent().putExtra("data", Member.getCurrUser()));
        ListView list = record.list.getList();
        idleUntil(() -> list.getAdapter() != null);
        // Opened for the current member, the list shows only the two type "1" practices this
        // month. The chart gets one point, at today's day of month, with the average (80 + 90) / 2
        // = 85.
        assertEquals(2, list.getAdapter().getCount());
        List<Entry> entries = record.chart.getData().getDataSets().get(0).getValues();
        assertEquals(1, entries.size());
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), entries.get(0).getX(), 0);
        assertEquals(85, entries.get(0).getY(), 0);

        // The chart menu action toggles the chart, which starts shown, to hidden.
        shadowOf(record).clickMenuItem(R.id.action_chart);
        assertFalse(shown(record.chart));

        TextView month = record.dateView.findViewById(R.id.text_month);
        String thisMonth = month.getText().toString();
        // Moving past the current month is refused and the label keeps its text, while moving back
        // changes it and reloads the list with the single older practice.
        record.dateView.findViewById(R.id.btn_next_month).performClick();
        assertEquals(thisMonth, month.getText().toString());
        record.dateView.findViewById(R.id.btn_prev_month).performClick();
        assertFalse(thisMonth.equals(month.getText().toString()));
        idleUntil(() -> list.getAdapter().getCount() == 1);
        View row = row(list, 0);
        assertEquals("70.0分", text(row, R.id.text_score));
        // A row click opens Record2Activity with the stored id as a string extra, the same form
        // the first test opens by.
        row.performClick();
        assertEquals(old.get("object_id").getAsString(), Camera.started(record, Record2Activity.class).getStringExtra("data"));
        record.dateView.findViewById(R.id.btn_next_month).performClick();
        assertEquals(thisMonth, month.getText().toString());
        idleUntil(() -> list.getAdapter().getCount() == 2);
    }

    @Test
    public void pickedForAnEventItReturnsThePracticeId() throws Exception {
        JsonObject member = login("13900000065");
        // Only the type "0" practice should be listed when the screen is opened for the current
        // baby.
        JsonObject mine = practice(member, "0", 88, now());
        practice(member, "1", 77, now());
        // data2 set to true puts the list in picking mode: a row click finishes with RESULT_OK and
        // the practice id.
        RecordActivity record = start(RecordActivity.class, new Intent()
                .putExtra("data", Baby.getCurrent()).putExtra("data2", true));
        ListView list = record.list.getList();
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        row(list, 0).performClick();
        assertTrue(record.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(record).getResultCode());
        assertEquals(mine.get("object_id").getAsString(), shadowOf(record).getResultIntent().getStringExtra("data"));
        // Any intents started on the way must carry no component, proving the pick opened no
        // record screen.
        for (Intent next; (next = shadowOf(record).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent());
        }
    }
}
