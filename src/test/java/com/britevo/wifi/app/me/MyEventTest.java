/*
 * Checks the member's event list: two participant rows join the member to events 601 and 603, the
 * list opened from the me tab shows both, and tapping its first row opens that event.
 */
package com.britevo.wifi.app.me;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.Camera;
import com.britevo.wifi.R;
import com.britevo.wifi.TabActivity;
import com.britevo.wifi.app.event.EventActivity;
import com.britevo.wifi.model.Event;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

public class MyEventTest extends BackendTest {

    @Test
    public void myEventsListsTheEventsJoined() throws Exception {
        JsonObject member = login("13900000099");
        for (String event : new String[]{"601", "603"}) {
            // Gson parses this loose JSON; the member's object_id is spliced in as the JSON
            // element it is.
            server.store().add("participants", new Gson().fromJson("{member_id:" + member.get("object_id")
                    + ",event_id:'" + event + "'}", JsonObject.class));
        }
        TabActivity tab = start(TabActivity.class, new Intent());
        click(tab, R.id.tab_me);
        click(tab, R.id.me_event);
        MyEventActivity mine = start(MyEventActivity.class, Camera.started(tab, MyEventActivity.class));
        idleUntil(() -> mine.list.getList().getAdapter() != null);
        ListAdapter adapter = mine.list.getList().getAdapter();
        assertEquals(2, adapter.getCount());
        // The row is built straight from the adapter, so the test does not depend on the list
        // having laid out its children.
        View row = adapter.getView(0, null, mine.list.getList());
        assertEquals("家长练字周", ((TextView) row.findViewById(R.id.text_name)).getText().toString());
        assertEquals("1人参加", ((TextView) row.findViewById(R.id.text_num)).getText().toString());
        row.performClick();
        Intent open = Camera.started(mine, EventActivity.class);
        // The first row is event 603, passed to EventActivity as data.
        assertEquals("603", ((Event) open.getSerializableExtra("data")).getObject_id());
    }
}
