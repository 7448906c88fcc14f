/*
 * Checks the newer audio tab and the screens it leads to: the tab's poem columns, lecture rooms
 * and flashes, the column screen that pages poems into MyMediaPlayer's play list, and the poem
 * search. Tests wait with idleUntil until the layouts have a given number of children, then read
 * row text through text and the next started intent through next. The play list is static and
 * shared by every screen, so tests clear it or count it before asserting. Holding the server
 * store's lock delays replies, which lets a test leave a screen before its data arrives.
 */
package com.britevo.wifi.app.audio2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.FragmentHost;
import com.britevo.wifi.R;
import com.britevo.wifi.TabActivity;
import com.britevo.wifi.app.audio.Flash2Activity;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.model.AudioColumn;
import com.britevo.wifi.model.LectureRoom;
import com.britevo.wifi.my.MyMediaPlayer;
import com.britevo.wifi.web.WebActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AudioTabTest extends BackendTest {

    /**
     * Reads the text of the view with this id under parent; this throws if that view is missing or
     * is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Unlike nextScreen in the older tests, this returns the next started intent unfiltered, or
     * null when none was started.
     */
    private static Intent next(BaseActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lets the stand-in's replies arrive: one second. */
    @Test
    public void theAudioTabShowsItsListsAndOpensTheirScreens() throws Exception {
        login("13912345678");
        // The static play list is cleared so that the count of 5 below comes only from what this
        // tab loads.
        MyMediaPlayer.clearList();
        TabActivity tab = start(TabActivity.class, new Intent());
        click(tab, R.id.tab_audio);
        // The tab's fragment is tagged with the string form of its tab id, which is how it is
        // found here.
        Audio2Fragment audio = (Audio2Fragment) tab.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_audio));
        // The tab is ready only when two column rows, two room rows, two flash rows and the banner
        // pager's adapter have all arrived from separate replies.
        idleUntil(() -> audio.layoutAudio.getChildCount() == 2 && audio.layoutLectureRoom.getChildCount() == 2
                && audio.layoutFlash.getChildCount() == 2 && audio.viewPager.getViewPager().getAdapter() != null);

        assertEquals(2, audio.viewPager.getViewPager().getAdapter().getCount());
        View tang = audio.layoutAudio.getChildAt(0), song = audio.layoutAudio.getChildAt(1);
        assertEquals("唐诗精选", text(tang, R.id.text_title));
        assertEquals("静夜思", text(tang.findViewById(R.id.audio_play_view1), R.id.audio_title));
        assertEquals("00:03", text(tang.findViewById(R.id.audio_play_view1), R.id.audio_length));
        // The tang column shows its third poem slot; the song column shows its second slot but not
        // its third.
        assertTrue(shown(tang.findViewById(R.id.audio_play_view3)));
        assertEquals("如梦令", text(song.findViewById(R.id.audio_play_view2), R.id.audio_title));
        assertFalse(shown(song.findViewById(R.id.audio_play_view3)));
        // Loading the tab alone puts five poems into the shared play list.
        assertEquals(5, MyMediaPlayer.getPoemList().size());
        assertEquals("笔画动画：横", text(audio.layoutFlash.getChildAt(0), R.id.text_title));
        assertEquals("横要平，起笔稍重", text(audio.layoutFlash.getChildAt(0), R.id.text_subtitle));

        click(tab, R.id.btn_lecture_room_more);
        assertEquals(LectureRoom2Activity.class.getName(), next(tab).getComponent().getClassName());
        click(tab, R.id.btn_flash_more);
        assertEquals(Flash2Activity.class.getName(), next(tab).getComponent().getClassName());
        // The more button of the song column opens that column, passing column 502 as the data
        // extra.
        song.findViewById(R.id.btn_more).performClick();
        Intent column = next(tab);
        assertEquals(AudioColumnActivity.class.getName(), column.getComponent().getClassName());
        assertEquals("502", ((AudioColumn) column.getSerializableExtra("data")).getObject_id());
        audio.layoutLectureRoom.getChildAt(1).performClick();
        Intent room = next(tab);
        assertEquals(LectureRoomDetailActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("李姓的由来", ((LectureRoom) room.getSerializableExtra("data")).getTitle());
        audio.layoutFlash.getChildAt(1).performClick();
        Intent flash = next(tab);
        assertEquals(WebActivity.class.getName(), flash.getComponent().getClassName());
        // Flash row 1 opens WebActivity with an address ending in /flash/902/.
        assertTrue(flash.getStringExtra("data").endsWith("/flash/902/"));
    }

    @Test
    public void leavingTheAudioTabBeforeItsRepliesShowsNoError() throws Exception {
        login("13912345678");
        Audio2Fragment audio = new Audio2Fragment();
        // The fragment is shown and removed in one step, so every reply lands after removal.
        FragmentHost.show(audio).getSupportFragmentManager().beginTransaction().remove(audio).commitNow();
        idleAWhile();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aColumnListsAllItsPoemsPageAfterPage() throws Exception {
        login("13912345678");
        // Adding 22 poems to column 501 means the column needs two pages of 20.
        for (int i = 0; i < 22; i++) {
            JsonObject poem = new JsonObject();
            poem.addProperty("title", "诗" + i);
            poem.addProperty("author", "佚名");
            poem.addProperty("column_id", "501");
            server.store().add("poems", poem);
        }
        // A blank poem is placed in the play list first. The later count of 27 rather than 28
        // shows that loading a column replaces the list instead of appending to it.
        MyMediaPlayer.getPoemList().add(new com.britevo.wifi.model.Poem());
        AudioColumn column = new AudioColumn();
        column.setObject_id("501");
        AudioColumnActivity activity = start(AudioColumnActivity.class, new Intent().putExtra("data", column));
        // 27 rows is 22 added plus 5 seeded poems of column 501: one page of 20 followed by one of
        // 7.
        idleUntil(() -> activity.layoutAudio.getChildCount() == 27);

        // Only the id was passed in the intent, so the title must come from the server's column
        // record.
        assertEquals("唐诗精选", activity.textTitle.getText().toString());
        // The stand-in lists newest first: the 22 added poems, then the seeded ones (20 a page).
        assertEquals("诗21", text(activity.layoutAudio.getChildAt(0), R.id.audio_title));
        // Newest first puts 诗21 at index 0 down to 诗0 at index 21, so index 20 holds 诗1 and the
        // seeded poems start at index 22.
        assertEquals("诗1", text(activity.layoutAudio.getChildAt(20), R.id.audio_title));
        View seeded = activity.layoutAudio.getChildAt(22);
        assertEquals("静夜思", text(seeded, R.id.audio_title));
        assertEquals("李白", text(seeded, R.id.audio_subtitle));
        assertEquals("00:03", text(seeded, R.id.audio_length));
        assertEquals(27, MyMediaPlayer.getPoemList().size());
        // The play list keeps the same order as the rows on screen.
        assertEquals("诗21", MyMediaPlayer.getPoemList().get(0).getTitle());

        click(activity, R.id.btn_search);
        assertEquals(SearchAudioActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void aColumnWithoutPoemsShowsNothingAndNoError() throws Exception {
        login("13912345678");
        AudioColumn column = new AudioColumn();
        // Column 599 has no poems, so the screen must stay empty and show no error.
        column.setObject_id("599");
        AudioColumnActivity activity = start(AudioColumnActivity.class, new Intent().putExtra("data", column));
        idleAWhile();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.layoutAudio.getChildCount());
    }

    @Test
    public void aColumnLeftWhileLoadingAddsNoPoemsToTheNextOne() throws Exception {
        login("13912345679");
        AudioColumn first = new AudioColumn();
        first.setObject_id("501");
        AudioColumn second = new AudioColumn();
        second.setObject_id("502");
        AudioColumnActivity next;
        synchronized (server.store()) { // the stand-in answers only when the first column is left
            // The first column is finished while its requests are still pending, and the second
            // one starts immediately after it.
            start(AudioColumnActivity.class, new Intent().putExtra("data", first)).finish();
            next = start(AudioColumnActivity.class, new Intent().putExtra("data", second));
        }
        idleUntil(() -> next.layoutAudio.getChildCount() > 0);
        idleAWhile();
        // The play list must match the second column's rows exactly; any late reply for the first
        // column would have added extra poems.
        assertEquals(next.layoutAudio.getChildCount(), MyMediaPlayer.getPoemList().size());
    }

    @Test
    public void searchListsThePoemsOfAKeyword() throws Exception {
        login("13912345678");
        SearchAudioActivity search = start(SearchAudioActivity.class, new Intent());
        type(search, R.id.et_title, "李");
        click(search, R.id.btn_search);
        // The keyword 李 matches three poems.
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
        // A search with no match shows the no-data text and the background image, and hides the
        // count.
        assertTrue(shown(search.textNoData));
        assertTrue(shown(search.imageBg));
        assertFalse(shown(search.layoutSearchNum));

        // An empty keyword filters nothing: every poem is found.
        type(search, R.id.et_title, "");
        click(search, R.id.btn_search);
        idleUntil(() -> search.layoutAudio.getChildCount() == 8);
        assertEquals("共找到8条", search.textSearchNum.getText().toString());
    }
}
