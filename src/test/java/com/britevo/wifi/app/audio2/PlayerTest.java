/*
 * Exercises the static poem player MyMediaPlayer through column 501's screen. It covers the
 * floating bar shown while a poem is loaded, the AudioPlayerFragment sheet opened from that bar,
 * play all, skipping, and the stop caused by a room video. ShadowMediaPlayer reads no audio, so
 * media registers each poem's URL with a duration taken from its WAV header and a 100 ms
 * preparation delay. Tests then advance the main looper with idleFor to let preparation, playback
 * progress and completion happen. Because the player is static, media stops it before every test;
 * column and bar keep the screen and its bar for the tests to use.
 */
package com.britevo.wifi.app.audio2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.R;
import com.britevo.wifi.model.AudioColumn;
import com.britevo.wifi.my.MyMediaPlayer;
import com.britevo.wifi.web.WebActivity;
import com.google.gson.JsonObject;

import java.io.DataInputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import cn.jzvd.JZVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class PlayerTest extends BackendTest {

    private AudioColumnActivity column;
    private View bar;

    @Before
    public void media() throws Exception {
        // Clears playback left over from the previous test, since the player's state is static.
        MyMediaPlayer.stop1();
        // The shadowed player plays what the stand-in serves: each poem's WAV, as long as its
        // header says, ready 100 ms after it is asked for.
        for (JsonObject poem : server.store().list("poems")) {
            String url = server.url() + poem.getAsJsonObject("audio").get("audio_url").getAsString().substring(1);
            try (InputStream in = new URL(url).openStream()) {
                // A standard PCM WAV header is 44 bytes long.
                byte[] h = new byte[44];
                new DataInputStream(in).readFully(h);
                // The byte rate is little-endian at offsets 28 to 31; the three low bytes are read
                // here.
                int byteRate = (h[28] & 0xff) | (h[29] & 0xff) << 8 | (h[30] & 0xff) << 16;
                // The size of the data chunk is little-endian at offsets 40 to 43.
                int bytes = (h[40] & 0xff) | (h[41] & 0xff) << 8 | (h[42] & 0xff) << 16;
                // The duration in ms is bytes*1000/byteRate; for example, 48000 bytes at 16000
                // bytes per second gives 3000 ms, shown as 00:03. The long constant keeps the
                // product from overflowing an int.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url),
                        new ShadowMediaPlayer.MediaInfo((int) (bytes * 1000L / byteRate), 100));
            }
        }
        login("13912345678");
        AudioColumn tang = new AudioColumn();
        tang.setObject_id("501");
        column = start(AudioColumnActivity.class, new Intent().putExtra("data", tang));
        // Column 501 has five poems, in the order listed above tapPoem.
        idleUntil(() -> column.layoutAudio.getChildCount() == 5);
        // The floating bar is the parent of the poem title view.
        bar = (View) column.findViewById(R.id.text_poem_title).getParent();
    }

    private static void idleFor(long ms) {
        // Advancing the looper clock runs delayed tasks such as the player's 100 ms preparation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private String barText(int id) {
        return ((TextView) bar.findViewById(id)).getText().toString();
    }

    /** Taps the poem row (静夜思, 春晓, 登鹳雀楼, 咏鹅, 悯农) at index i. */
    private void tapPoem(int i) {
        column.layoutAudio.getChildAt(i).performClick();
    }

    @Test
    public void playingAPoemShowsTheFloatingBarAndTheSheetDrivesThePlayer() throws Exception {
        assertFalse(shown(bar));
        tapPoem(0);
        assertTrue(shown(bar));
        assertTrue(shown(column.findViewById(R.id.progress_bar)));
        // The poem plays only after the 100 ms preparation; until then the progress bar stands in
        // for the play box.
        idleFor(100);
        CheckBox play = (CheckBox) column.findViewById(R.id.cb_play);
        assertTrue(MyMediaPlayer.isPlaying1());
        assertTrue(play.isChecked() && shown(play));
        assertFalse(shown(column.findViewById(R.id.progress_bar)));
        assertEquals("静夜思", barText(R.id.text_poem_title));
        assertEquals("00:03", barText(R.id.text_poem_length));

        click(column, R.id.cb_play);
        assertFalse(MyMediaPlayer.isPlaying1());
        assertFalse(play.isChecked());
        click(column, R.id.cb_play);
        assertTrue(MyMediaPlayer.isPlaying1());

        bar.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AudioPlayerFragment sheet = (AudioPlayerFragment) column.getSupportFragmentManager().findFragmentByTag("dialog");
        // One second of playback moves the shown position to 00:01.
        idleFor(1000);
        assertEquals("静夜思", sheet.textTitle.getText().toString());
        assertEquals("00:03", sheet.textAudioLength.getText().toString());
        assertEquals("00:01", sheet.textAudioPos.getText().toString());
        assertTrue(sheet.cbPlay.isChecked());

        sheet.seekBar.setProgress(2500);
        // The seek happens only when tracking stops, and progress is in milliseconds, so a
        // progress of 2500 seeks to 2500.
        sheet.onStopTrackingTouch(sheet.seekBar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2500, MyMediaPlayer.getInstance().getCurrentPosition());
        // Pausing from the sheet also unchecks the bar's play box, so both follow the player's
        // state.
        sheet.cbPlay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MyMediaPlayer.isPlaying1());
        assertFalse(play.isChecked());
        // Forward moves to the next poem in column order, updates both the sheet and the bar, and
        // starts playing after preparation.
        sheet.btnFoward.performClick();
        idleFor(100);
        assertEquals("春晓", sheet.textTitle.getText().toString());
        assertEquals("春晓", barText(R.id.text_poem_title));
        assertEquals("00:02", barText(R.id.text_poem_length));
        assertTrue(MyMediaPlayer.isPlaying1());
        sheet.btnBack.performClick();
        idleFor(100);
        assertEquals("静夜思", sheet.textTitle.getText().toString());
        sheet.btnDoc.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent doc = shadowOf(column).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), doc.getComponent().getClassName());
        // The doc button opens the current poem's page, and poem 511 is 静夜思.
        assertEquals("poem?id=511", doc.getStringExtra("data"));

        sheet.btnDown.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(column.getSupportFragmentManager().findFragmentByTag("dialog"));
        // Closing the bar also stops playback.
        click(column, R.id.img_close);
        assertFalse(shown(bar));
        assertFalse(MyMediaPlayer.isPlaying1());
    }

    @Test
    public void aRoomsVideoStopsThePoemPlaying() throws Exception {
        tapPoem(1);
        idleFor(100);
        LectureRoom2Activity rooms = start(LectureRoom2Activity.class, new Intent());
        idleUntil(() -> rooms.gridView.getAdapter() != null);
        rooms.gridView.getAdapter().getView(0, null, rooms.gridView).performClick();
        LectureRoomDetailActivity room = start(LectureRoomDetailActivity.class, shadowOf(rooms).getNextStartedActivity());
        // The detail screen has its own floating bar, and it shows once the poem is playing.
        View roomBar = (View) room.findViewById(R.id.text_poem_title).getParent();
        idleFor(1000);
        assertTrue(shown(roomBar));

        room.videoplayer.startButton.performClick();
        // Off Wi-Fi the player asks first.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(room.videoplayer.isCurrentPlay());
        // Once the video is playing, the poem stops and both bars hide.
        idleFor(1000);
        assertFalse(MyMediaPlayer.isPlaying1());
        assertFalse(shown(roomBar));
        assertFalse(shown(bar));
        // The video player's static state is released so later tests start clean.
        JZVideoPlayer.releaseAllVideos();
    }

    @Test
    public void tappingThePlayingPoemPausesItAndTheSheetShowsItWhilePaused() throws Exception {
        tapPoem(2);
        tapPoem(2);
        // A second tap while the poem is loading neither cancels nor completes the load.
        assertTrue(MyMediaPlayer.isLoading);
        idleFor(100);
        assertTrue(MyMediaPlayer.isPlaying1());
        // Tapping the poem that is playing pauses it but keeps the bar.
        tapPoem(2);
        assertFalse(MyMediaPlayer.isPlaying1());
        assertTrue(shown(bar));

        bar.performClick();
        idleFor(1000);
        AudioPlayerFragment sheet = (AudioPlayerFragment) column.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals("登鹳雀楼", sheet.textTitle.getText().toString());
        assertEquals("00:03", sheet.textAudioLength.getText().toString());
        // A sheet opened while paused shows the full length and an unchecked play box.
        assertFalse(sheet.cbPlay.isChecked());
        tapPoem(2);
        assertTrue(MyMediaPlayer.isPlaying1());
    }

    @Test
    public void playAllStartsTheColumnAndAFinishedPoemGivesWayToTheNextTheLastToTheFirst() throws Exception {
        click(column, R.id.btn_play_all);
        idleFor(100);
        assertEquals("静夜思", MyMediaPlayer.getPoem().getTitle());
        assertTrue(MyMediaPlayer.isPlaying1());
        // Tapping a row during play all switches playback to 咏鹅.
        tapPoem(3);
        // 100 ms of preparation plus 咏鹅's 2000 ms length brings playback to the last poem, 悯农.
        idleFor(100 + 2000);
        assertEquals("悯农", MyMediaPlayer.getPoem().getTitle());
        idleFor(100);
        assertTrue(MyMediaPlayer.isPlaying1());
        // When 悯农 finishes, playback wraps to the first poem and the bar follows.
        idleFor(2000 + 100);
        assertEquals("静夜思", MyMediaPlayer.getPoem().getTitle());
        assertEquals("静夜思", barText(R.id.text_poem_title));
    }

    @Test
    public void playAllBeforeTheColumnHasLoadedDoesNothing() throws Exception {
        AudioColumnActivity again;
        // The stand-in answers no request while the test holds its store.
        synchronized (server.store()) {
            again = start(AudioColumnActivity.class, column.getIntent());
            // Play all is clicked before the poem list has arrived, so there is nothing to start.
            click(again, R.id.btn_play_all);
        }
        assertFalse(MyMediaPlayer.isLoading);
        // Releasing the lock lets the column load normally afterwards.
        idleUntil(() -> again.layoutAudio.getChildCount() == 5);
    }

    @Test
    public void forwardAndBackKeepThePoemWhileTheNextColumnLoads() throws Exception {
        tapPoem(0);
        idleFor(100);
        synchronized (server.store()) {
            AudioColumnActivity again = start(AudioColumnActivity.class, column.getIntent());
            ((View) again.findViewById(R.id.text_poem_title).getParent()).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AudioPlayerFragment sheet = (AudioPlayerFragment) again.getSupportFragmentManager().findFragmentByTag("dialog");
            sheet.btnFoward.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Forward followed by back with no loaded list must leave the same poem playing.
            sheet.btnBack.performClick();
        }
        assertEquals("静夜思", MyMediaPlayer.getPoem().getTitle());
        assertTrue(MyMediaPlayer.isPlaying1());
    }

    @Test
    public void playAllOfAColumnWhoseFirstPoemHasNoAudioPlaysNothing() throws Exception {
        // Poem 511, the column's first, loses its audio entry.
        server.store().find("poems", "511").remove("audio");
        AudioColumnActivity again = start(AudioColumnActivity.class, column.getIntent());
        idleUntil(() -> again.layoutAudio.getChildCount() == 5);
        click(again, R.id.btn_play_all);
        assertFalse(MyMediaPlayer.isLoading);
    }

    @Test
    public void aPoemWithoutAudioIsNotPlayed() throws Exception {
        server.store().find("poems", "511").remove("audio");
        AudioColumn tang = new AudioColumn();
        tang.setObject_id("501");
        AudioColumnActivity again = start(AudioColumnActivity.class, new Intent().putExtra("data", tang));
        idleUntil(() -> again.layoutAudio.getChildCount() == 5);
        again.layoutAudio.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A poem without audio gets the 暂无音频 toast, nothing loads, and the bar stays hidden.
        assertEquals("暂无音频", ShadowToast.getTextOfLatestToast());
        assertFalse(MyMediaPlayer.isLoading);
        assertFalse(shown((View) again.findViewById(R.id.text_poem_title).getParent()));
    }
}
