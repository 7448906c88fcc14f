/*
 * Tests ReportActivity, the month's sitting report, both when opened on its own and when
 * EventActivity uses it to pick a sitting. Sittings are seeded through sitting() and created at
 * the current time, so they land in the current month. Each test waits for the list adapter, then
 * checks rows, the chart and the empty text. The second test also hands the picked result back to
 * the event screen and checks the stored participant.
 */
package com.britevo.wifi.app.practice.practice.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.R;
import com.britevo.wifi.app.event.EventActivity;
import com.britevo.wifi.model.Event;
import com.britevo.wifi.model.Sitting;
import com.britevo.wifi.my.MyLineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class ReportTest extends BackendTest {

    /** A sitting of the member in the stand-in, made now. */
    private JsonObject sitting(JsonObject member, double score, String rank) {
        // The rank goes in as a string code, and practice_time is fixed at 600 for every seeded
        // sitting.
        return server.store().add("sittings", JsonParser.parseString("{member_id:" + member.get("object_id")
                + ",score:" + score + ",sitting_rank:'" + rank + "',practice_time:600}").getAsJsonObject());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theMonthsSittingReport() throws Exception {
        JsonObject member = login("13900000081");
        sitting(member, 72, "0");
        sitting(member, 91, "2");
        ReportActivity report = start(ReportActivity.class, new Intent());
        ListView list = report.list.getList();
        MyLineChart chart = report.findViewById(R.id.chart);
        idleUntil(() -> list.getAdapter() != null);
        // Of the two sittings, the row at position 0 is the 91 one, whose rank "2" reads "优秀".
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("91分", text(row, R.id.text_score));
        assertEquals("优秀", text(row, R.id.text_rank));
        assertFalse(shown(report.textEmpty));
        List<Entry> days = chart.getData().getDataSets().get(0).getValues();
        // The chart has one point for today, averaging the day's sittings: (72 + 91) / 2 = 81.5.
        assertEquals(1, days.size());
        assertEquals(81.5, days.get(0).getY(), 0);
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), days.get(0).getX(), 0);
        // Without a picking intent, a row click does not finish the report.
        row.performClick();
        assertFalse(report.isFinishing());

        // The previous month has no sittings, so the list empties, the empty text shows and the
        // chart loses its data.
        report.dateView.findViewById(R.id.btn_prev_month).performClick();
        idleUntil(() -> list.getAdapter().getCount() == 0);
        assertTrue(shown(report.textEmpty));
        assertNull(chart.getData());
    }

    @Test
    public void pickedForAnEventTheSittingIsHandedIn() throws Exception {
        JsonObject member = login("13900000082");
        JsonObject sitting = sitting(member, 88, "1");
        // The participant record ties this member to event "602", which is read back from the
        // store and turned into an Event by Gson.
        JsonObject participant = server.store().add("participants", JsonParser.parseString(
                "{event_id:'602',member_id:" + member.get("object_id") + "}").getAsJsonObject());
        Event event = new Gson().fromJson(server.store().find("events", "602"), Event.class);
        EventActivity detail = start(EventActivity.class, new Intent().putExtra("data", event));
        idleUntil(() -> shown(detail.findViewById(R.id.btn_add_baby)));
        click(detail, R.id.btn_add_baby);
        ShadowActivity.IntentForResult pick;
        // The detail screen may start intents without a component before the picker; the loop
        // skips them until it meets one naming a class.
        do {
            pick = shadowOf(detail).getNextStartedActivityForResult();
        } while (pick.intent.getComponent() == null);
        assertEquals(ReportActivity.class.getName(), pick.intent.getComponent().getClassName());

        ReportActivity report = start(ReportActivity.class, pick.intent);
        ListView list = report.list.getList();
        idleUntil(() -> list.getAdapter() != null);
        // Picking the row finishes with RESULT_OK and a Sitting.Sittings whose practice_sitting_id
        // is the seeded sitting's id.
        list.getAdapter().getView(0, null, list).performClick();
        assertTrue(report.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(report).getResultCode());
        Sitting.Sittings picked = (Sitting.Sittings) shadowOf(report).getResultIntent().getSerializableExtra("data");
        assertEquals(sitting.get("object_id").getAsString(), picked.getPractice_sitting_id());

        // The result is fed back to the event screen, which then submits it; once btn_look shows,
        // the participant record carries the sitting id and its score of 88.
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(report).getResultIntent());
        idleUntil(() -> shown(detail.findViewById(R.id.btn_look)));
        assertEquals(sitting.get("object_id").getAsString(), participant.get("$child_sitting_id").getAsString());
        assertEquals(88, participant.get("child_site_score").getAsDouble(), 0);
    }
}
