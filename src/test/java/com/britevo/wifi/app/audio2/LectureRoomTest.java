/*
 * Walks from the lecture room grid, through a letter filter, to a room's detail and on to that
 * room's copybook practice screen. The radio buttons are a leading 全部 button followed by the
 * rooms' letters, and picking a letter refilters the grid adapter in place. The detail screen is
 * started from the intent the grid click produced, so the test checks the data carried along as
 * well as the views.
 */
package com.britevo.wifi.app.audio2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.R;
import com.britevo.wifi.app.daily_practice.RatingCheatsActivity;
import com.britevo.wifi.model.CopyBook;
import com.britevo.wifi.model.LectureRoom;

import org.junit.Test;

public class LectureRoomTest extends BackendTest {

    @Test
    public void roomsAreFilteredByLetterAndOpenTheirDetail() throws Exception {
        login("13912345678");
        LectureRoom2Activity rooms = start(LectureRoom2Activity.class, new Intent());
        idleUntil(() -> rooms.gridView.getAdapter() != null);
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < rooms.radioGroup.getChildCount(); i++) {
            tabs.append(((RadioButton) rooms.radioGroup.getChildAt(i)).getText()).append(' ');
        }
        // Each label is followed by a space, including the last one, so the expected string ends
        // with a space.
        assertEquals("全部 L W Z ", tabs.toString());
        assertEquals(4, rooms.gridView.getAdapter().getCount());

        // Index 3 is the Z button, which leaves the two Z rooms in the grid.
        rooms.radioGroup.getChildAt(3).performClick();
        assertEquals(2, rooms.gridView.getAdapter().getCount());
        assertEquals("张姓的由来", ((LectureRoom) rooms.gridView.getAdapter().getItem(0)).getTitle());
        assertEquals("赵姓的由来", ((LectureRoom) rooms.gridView.getAdapter().getItem(1)).getTitle());

        rooms.gridView.getAdapter().getView(0, null, rooms.gridView).performClick();
        Intent detail = shadowOf(rooms).getNextStartedActivity();
        assertEquals(LectureRoomDetailActivity.class.getName(), detail.getComponent().getClassName());

        // Starting the detail screen with the captured intent gives it the same LectureRoom extra
        // the grid passed.
        LectureRoomDetailActivity room = start(LectureRoomDetailActivity.class, detail);
        assertEquals("张姓的由来", room.textTitle.getText().toString());
        assertEquals("zhāng", room.textPinyin.getText().toString());
        assertEquals("左右结构", room.textConstruction.getText().toString());
        assertEquals(1, room.layoutHistoricalFigures.getChildCount());
        assertTrue(shown(room.btnWrite));
        click(room, R.id.btn_write);
        Intent write = shadowOf(room).getNextStartedActivity();
        assertEquals(RatingCheatsActivity.class.getName(), write.getComponent().getClassName());
        // The write button passes the room's copybook 1101 to the practice screen.
        assertEquals("1101", ((CopyBook) write.getSerializableExtra("data")).getObject_id());
    }
}
