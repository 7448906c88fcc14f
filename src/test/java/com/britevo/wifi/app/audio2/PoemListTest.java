package com.britevo.wifi.app.audio2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.R;
import com.britevo.wifi.model.AudioColumn;
import com.britevo.wifi.my.MyMediaPlayer;
import com.google.gson.JsonObject;

import org.junit.Test;

public class PoemListTest extends BackendTest {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void aColumnListsAllItsPoemsPageAfterPage() throws Exception {
        login("13912345678");
        for (int i = 0; i < 22; i++) {
            JsonObject poem = new JsonObject();
            poem.addProperty("title", "诗" + i);
            poem.addProperty("author", "佚名");
            poem.addProperty("column_id", "501");
            server.store().add("poems", poem);
        }
        AudioColumn column = new AudioColumn();
        column.setObject_id("501");
        AudioColumnActivity activity = start(AudioColumnActivity.class, new Intent().putExtra("data", column));
        idleUntil(() -> activity.layoutAudio.getChildCount() == 27);

        assertEquals("唐诗精选", activity.textTitle.getText().toString());
        // The stand-in lists newest first: the 22 added poems, then the seeded ones (20 a page).
        assertEquals("诗21", text(activity.layoutAudio.getChildAt(0), R.id.audio_title));
        assertEquals("诗1", text(activity.layoutAudio.getChildAt(20), R.id.audio_title));
        View seeded = activity.layoutAudio.getChildAt(22);
        assertEquals("静夜思", text(seeded, R.id.audio_title));
        assertEquals("李白", text(seeded, R.id.audio_subtitle));
        assertEquals("00:03", text(seeded, R.id.audio_length));
        assertEquals(27, MyMediaPlayer.getPoemList().size());

        click(activity, R.id.btn_search);
        assertEquals(SearchAudioActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchListsThePoemsOfAKeyword() throws Exception {
        login("13912345678");
        SearchAudioActivity search = start(SearchAudioActivity.class, new Intent());
        type(search, R.id.et_title, "李");
        click(search, R.id.btn_search);
        idleUntil(() -> search.layoutAudio.getChildCount() == 3);

        assertEquals("共找到3条", search.textSearchNum.getText().toString());
        assertTrue(shown(search.layoutSearchNum));
        assertFalse(shown(search.textNoData));
        View row = search.layoutAudio.getChildAt(1);
        assertEquals("如梦令", text(row, R.id.audio_title));
        assertEquals("宋词雅韵", text(row, R.id.audio_subtitle));

        type(search, R.id.et_title, "没有这首诗");
        click(search, R.id.btn_search);
        idleUntil(() -> search.layoutAudio.getChildCount() == 0);
        assertTrue(shown(search.textNoData));
        assertFalse(shown(search.layoutSearchNum));

        type(search, R.id.et_title, "");
        click(search, R.id.btn_search);
        idleUntil(() -> search.layoutAudio.getChildCount() == 8);
        assertEquals("共找到8条", search.textSearchNum.getText().toString());
    }
}
