package com.britevo.wifi.app.audio2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.R;
import com.britevo.wifi.TabActivity;
import com.britevo.wifi.app.audio.Flash2Activity;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.model.AudioColumn;
import com.britevo.wifi.model.LectureRoom;
import com.britevo.wifi.my.MyMediaPlayer;
import com.britevo.wifi.view.AudioPlayView;
import com.britevo.wifi.web.WebActivity;
import com.google.gson.JsonObject;

import java.io.DataInputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class AudioTabTest extends BackendTest {

    @Before
    public void media() throws Exception {
        MyMediaPlayer.stop1();
        MyMediaPlayer.clearList();
        // The shadowed player plays what the stand-in serves: each poem's WAV, as long as its header says.
        for (JsonObject poem : server.store().list("poems")) {
            String url = server.url() + poem.getAsJsonObject("audio").get("audio_url").getAsString().substring(1);
            try (InputStream in = new URL(url).openStream()) {
                byte[] header = new byte[44];
                new DataInputStream(in).readFully(header);
                int byteRate = (header[28] & 0xff) | (header[29] & 0xff) << 8 | (header[30] & 0xff) << 16;
                int bytes = (header[40] & 0xff) | (header[41] & 0xff) << 8 | (header[42] & 0xff) << 16;
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url),
                        new ShadowMediaPlayer.MediaInfo((int) (bytes * 1000L / byteRate), 100));
            }
        }
    }

    private Audio2Fragment audioTab(TabActivity tab) throws Exception {
        click(tab, R.id.tab_audio);
        Audio2Fragment audio = (Audio2Fragment) tab.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_audio));
        idleUntil(() -> audio.layoutAudio.getChildCount() == 2 && audio.layoutLectureRoom.getChildCount() == 2
                && audio.layoutFlash.getChildCount() == 2 && audio.viewPager.getViewPager().getAdapter() != null);
        return audio;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String next(BaseActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theAudioTabShowsItsListsAndOpensTheirScreens() throws Exception {
        login("13912345678");
        TabActivity tab = start(TabActivity.class, new Intent());
        Audio2Fragment audio = audioTab(tab);

        assertEquals(2, audio.viewPager.getViewPager().getAdapter().getCount());
        View tang = audio.layoutAudio.getChildAt(0), song = audio.layoutAudio.getChildAt(1);
        assertEquals("唐诗精选", text(tang, R.id.text_title));
        assertEquals("静夜思", text(tang.findViewById(R.id.audio_play_view1), R.id.audio_title));
        assertEquals("00:03", text(tang.findViewById(R.id.audio_play_view1), R.id.audio_length));
        assertTrue(shown(tang.findViewById(R.id.audio_play_view3)));
        assertEquals("如梦令", text(song.findViewById(R.id.audio_play_view2), R.id.audio_title));
        assertFalse(shown(song.findViewById(R.id.audio_play_view3)));
        assertEquals("笔画动画：横", text(audio.layoutFlash.getChildAt(0), R.id.text_title));
        assertEquals("横要平，起笔稍重", text(audio.layoutFlash.getChildAt(0), R.id.text_subtitle));

        click(tab, R.id.btn_lecture_room_more);
        assertEquals(LectureRoom2Activity.class.getName(), next(tab));
        click(tab, R.id.btn_flash_more);
        assertEquals(Flash2Activity.class.getName(), next(tab));
        song.findViewById(R.id.btn_more).performClick();
        Intent column = shadowOf(tab).getNextStartedActivity();
        assertEquals(AudioColumnActivity.class.getName(), column.getComponent().getClassName());
        assertEquals("502", ((AudioColumn) column.getSerializableExtra("data")).getObject_id());
        audio.layoutLectureRoom.getChildAt(1).performClick();
        Intent room = shadowOf(tab).getNextStartedActivity();
        assertEquals(LectureRoomDetailActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("李姓的由来", ((LectureRoom) room.getSerializableExtra("data")).getTitle());
        audio.layoutFlash.getChildAt(1).performClick();
        Intent flash = shadowOf(tab).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), flash.getComponent().getClassName());
    }

    @Test
    public void playingAPoemShowsTheFloatingBarAndTheSheetDrivesThePlayer() throws Exception {
        login("13912345678");
        TabActivity tab = start(TabActivity.class, new Intent());
        Audio2Fragment audio = audioTab(tab);
        View bar = tab.findViewById(R.id.text_poem_title).getParent() instanceof View
                ? (View) tab.findViewById(R.id.text_poem_title).getParent() : null;
        assertFalse(shown(bar));

        audio.layoutAudio.getChildAt(0).findViewById(R.id.audio_play_view1).performClick();
        assertTrue(shown(bar));
        assertTrue(shown(tab.findViewById(R.id.progress_bar)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        CheckBox play = (CheckBox) tab.findViewById(R.id.cb_play);
        assertTrue(MyMediaPlayer.isPlaying1());
        assertTrue(play.isChecked() && shown(play));
        assertFalse(shown(tab.findViewById(R.id.progress_bar)));
        assertEquals("静夜思", text(bar, R.id.text_poem_title));
        assertEquals("00:03", text(bar, R.id.text_poem_length));

        click(tab, R.id.cb_play);
        assertFalse(MyMediaPlayer.isPlaying1());
        assertFalse(play.isChecked());
        click(tab, R.id.cb_play);
        assertTrue(MyMediaPlayer.isPlaying1());

        bar.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AudioPlayerFragment sheet = (AudioPlayerFragment) tab.getSupportFragmentManager().findFragmentByTag("dialog");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("静夜思", sheet.textTitle.getText().toString());
        assertEquals("00:03", sheet.textAudioLength.getText().toString());
        assertEquals("00:01", sheet.textAudioPos.getText().toString());
        assertTrue(sheet.cbPlay.isChecked());

        sheet.seekBar.setProgress(2500);
        sheet.onStopTrackingTouch(sheet.seekBar);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("SEEK " + sheet.seekBar.getProgress() + " max " + sheet.seekBar.getMax());
        assertEquals(2500, MyMediaPlayer.getInstance().getCurrentPosition());
        sheet.cbPlay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MyMediaPlayer.isPlaying1());
        assertFalse(play.isChecked());
        sheet.btnFoward.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("春晓", sheet.textTitle.getText().toString());
        assertEquals("春晓", text(bar, R.id.text_poem_title));
        assertEquals("00:02", text(bar, R.id.text_poem_length));
        assertTrue(MyMediaPlayer.isPlaying1());
        sheet.btnBack.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("静夜思", sheet.textTitle.getText().toString());

        sheet.btnDown.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(tab.getSupportFragmentManager().findFragmentByTag("dialog"));
        click(tab, R.id.img_close);
        assertFalse(shown(bar));
        assertFalse(MyMediaPlayer.isPlaying1());
    }

    @Test
    public void aRoomsVideoStopsThePoemPlaying() throws Exception {
        login("13912345678");
        TabActivity tab = start(TabActivity.class, new Intent());
        Audio2Fragment audio = audioTab(tab);
        audio.layoutAudio.getChildAt(0).findViewById(R.id.audio_play_view2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(MyMediaPlayer.isPlaying1());
        audio.layoutLectureRoom.getChildAt(0).performClick();
        LectureRoomDetailActivity room = start(LectureRoomDetailActivity.class, shadowOf(tab).getNextStartedActivity());
        View bar = (View) room.findViewById(R.id.text_poem_title).getParent();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shown(bar));
        cn.jzvd.JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true;
        room.videoplayer.startButton.performClick();
        System.out.println("STATE " + room.videoplayer.currentState + " " + room.videoplayer.isCurrentPlay());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(MyMediaPlayer.isPlaying1());
        assertFalse(shown(bar));
        assertFalse(shown((View) tab.findViewById(R.id.text_poem_title).getParent()));
    }
}
