/*
 * Tests the practice tab's summary and the paged list of everyone's rounds, using records added to
 * the server through practice(). FragmentHost shows the fragment on its own, and Camera.started
 * asserts which screen a tap launched. A UserDataChangeEvent must make the summary reload. The
 * paging test scrolls the list by hand and watches the progress view, checking that a second page
 * is fetched and that an empty page stops further requests.
 */
package com.britevo.wifi.app.practice.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.Camera;
import com.britevo.wifi.FragmentHost;
import com.britevo.wifi.R;
import com.britevo.wifi.app.practice.practice.record.Record2Activity;
import com.britevo.wifi.app.practice.practice.record.RecordActivity;
import com.britevo.wifi.app.practice.practice.report.ReportActivity;
import com.britevo.wifi.app.practice.practice.score.GradingGuideActivity;
import com.britevo.wifi.event.UserDataChangeEvent;
import com.britevo.wifi.model.Baby;
import com.britevo.wifi.model.Member;
import com.britevo.wifi.model.PracticeRound;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class PracticeTest extends BackendTest {

    private JsonObject practice(JsonObject member, String type, double score, int createdAt) {
        // The JSON is written as lenient text, with single quotes for the type; the returned
        // record carries the object_id the store gives it, which later tests match intents
        // against.
        return server.store().add("practices", JsonParser.parseString("{member_id:" + member.get("object_id")
                + ",practice_type:'" + type + "',score:" + score + ",created_at:" + createdAt + "}").getAsJsonObject());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to show the row given, laying it out at once as a frame would. */
    private static void scrollTo(ListView list, int position) {
        // Together, measure and layout with the list's current size run the layout pass at once,
        // so the row at that position is built before the caller asserts.
        list.setSelection(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    @Test
    public void thePracticeSummary() throws Exception {
        JsonObject member = login("13900000071");
        server.store().baby(member).addProperty("nickname", "小红");
        // A type "0" practice timed now; the asserts below show it as the child's score, with the
        // parent's still 0.0.
        JsonObject mine = practice(member, "0", 91.5, (int) (System.currentTimeMillis() / 1000));
        PracticeFragment practice = new PracticeFragment();
        FragmentHost host = FragmentHost.show(practice);
        idleUntil(() -> practice.layoutOther.getChildCount() > 0);
        assertEquals("小红", practice.positionName.getText().toString());
        assertEquals("91.5", practice.rvChild.getRecordScore().getText().toString());
        assertEquals("0.0", practice.rvParent.getRecordScore().getText().toString());
        assertEquals(5, practice.layoutOther.getChildCount());
        View first = practice.layoutOther.getChildAt(0);
        assertEquals("小红", text(first, R.id.text_name));
        assertEquals("91.5%", text(first, R.id.text_score));

        first.performClick();
        // Tapping the top row passes that practice's object id; tapping the child's record passes
        // the current Baby, read back as a Member.
        assertEquals(mine.get("object_id").getAsString(), Camera.started(host, Record2Activity.class).getStringExtra("data"));
        practice.rvChild.performClick();
        assertEquals(Baby.getCurrent().getObject_id(),
                ((Member) Camera.started(host, RecordActivity.class).getSerializableExtra("data")).getObject_id());
        host.findViewById(R.id.layout_report).performClick();
        Camera.started(host, ReportActivity.class);
        host.findViewById(R.id.text_all_fellow).performClick();
        Camera.started(host, AllFellowActivity.class);
        host.findViewById(R.id.practice_score).performClick();
        Camera.started(host, GradingGuideActivity.class);

        // A change of the user's data reloads the summary.
        practice(member, "1", 82, (int) (System.currentTimeMillis() / 1000));
        EventBus.getDefault().post(new UserDataChangeEvent());
        idleUntil(() -> "82.0".equals(practice.rvParent.getRecordScore().getText().toString()));
        assertEquals("82.0%", text(practice.layoutOther.getChildAt(0), R.id.text_score));
    }

    @Test
    public void everyonesRoundsArePagedAsTheListScrolls() throws Exception {
        JsonObject member = login("13900000072");
        // Twenty rounds scored 60 to 79, all timed now; the first page holds all twenty, and the
        // top row shows 79.0%.
        for (int i = 0; i < 20; i++) {
            practice(member, "1", 60 + i, (int) (System.currentTimeMillis() / 1000));
        }
        AllFellowActivity fellow = start(AllFellowActivity.class, new Intent());
        ListView list = fellow.list.getList();
        idleUntil(() -> fellow.adapter != null);
        assertEquals(20, fellow.adapter.getSize());
        View top = list.getAdapter().getView(0, null, list), next = list.getAdapter().getView(1, null, list);
        // Only the first row of a date shows the date label, so the second row, from the same
        // moment, hides it.
        assertTrue(shown(top.findViewById(R.id.text_date)));
        assertFalse(shown(next.findViewById(R.id.text_date)));
        assertEquals("79.0%", text(top, R.id.text_score));

        // Child 1 of the list wrapper is taken as the progress view shown while a page loads.
        View progress = fellow.list.getChildAt(1);
        // Reaching row 19, the last one, shows progress until the next page arrives, after which
        // the list holds 26 rows.
        scrollTo(list, 19);
        assertTrue(shown(progress));
        idleUntil(() -> !shown(progress));
        assertEquals(26, fellow.adapter.getSize());
        // Reaching the new end asks again; that page comes back empty.
        scrollTo(list, 25);
        assertTrue(shown(progress));
        idleUntil(() -> !shown(progress));
        // The empty page ended the paging: the end of the list asks for nothing more.
        scrollTo(list, 0);
        scrollTo(list, 25);
        assertFalse(shown(progress));
        assertEquals(26, fellow.adapter.getSize());
        // Tapping the second row starts Record2Activity with that round's practice_id.
        next.performClick();
        assertEquals(((PracticeRound) fellow.adapter.get(1)).getPractice_id(),
                Camera.started(fellow, Record2Activity.class).getStringExtra("data"));
    }
}
