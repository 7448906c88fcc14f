/*
 * Exercises the dictation-training menu and the listening-reading screens against the test
 * backend. menu() logs in, taps the home tab's btn2 tile and starts DictationTrainingActivity;
 * training() goes on to ListeningReadingTrainingActivity once its character cells have loaded.
 * Setting the baidu.asr.text system property before pressing speak chooses the text the recogniser
 * reports, and leaving it unset leads to "no match". Each reading is expected to leave outfile.pcm
 * in the files directory, which the result screen plays through an AudioTrack that a
 * ShadowAudioTrack listener observes. forget() clears the property and unregisters that listener
 * after each test, so neither leaks into the next one.
 */
package com.britevo.wifi.app.dictation_training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioTrack;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.R;
import com.britevo.wifi.TabActivity;
import com.britevo.wifi.web.WebActivity;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowAudioTrack;

public class ListeningReadingTest extends BackendTest {

    private TabActivity tab;
    /**
     * Kept in a field rather than a local so that forget() can unregister it even when a test
     * fails before its end.
     */
    private ShadowAudioTrack.OnAudioDataWrittenListener speaker;

    @After
    public void forget() {
        // Without this, a text set by one test would still be seen by the next;
        // aReadingThatRecognisesNothingOpensNoResult needs the property unset.
        System.clearProperty("baidu.asr.text");
        if (speaker != null) ShadowAudioTrack.removeAudioDataListener(speaker);
    }

    /** The training menu as the app reaches it: logged in, home tab, the dictation tile. */
    private DictationTrainingActivity menu() {
        login("13900000001");
        tab = start(TabActivity.class, new Intent());
        click(tab, R.id.btn2);
        // The tile click only queues an intent on the tab; that intent is taken here and started
        // explicitly to reach the menu.
        return start(DictationTrainingActivity.class, shadowOf(tab).getNextStartedActivity());
    }

    private ListeningReadingTrainingActivity training() throws Exception {
        DictationTrainingActivity menu = menu();
        click(menu, R.id.btn_listening_reading);
        ListeningReadingTrainingActivity lrt = start(ListeningReadingTrainingActivity.class,
                shadowOf(menu).getNextStartedActivity());
        // The cells are added after the training loads from the backend, so returning any earlier
        // would hand back an empty layout.
        idleUntil(() -> lrt.flowLayout.getChildCount() > 0);
        return lrt;
    }

    /**
     * A missing id gives null, and getText then throws, which fails the calling test rather than
     * returning a value.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theMenuOpensEachTraining() {
        DictationTrainingActivity menu = menu();
        // Each row holds a tile id, the expected activity class and the expected data extra; the
        // listening-reading tile passes no data, so its extra must be null.
        Object[][] tiles = {
                {R.id.btn_stroke, WebActivity.class, "stroke_exercise/view"},
                {R.id.btn_dictation, WebActivity.class, "dictation_exercise/view"},
                {R.id.btn_listening_reading, ListeningReadingTrainingActivity.class, null},
        };
        for (Object[] tile : tiles) {
            // getNextStartedActivity pops one intent per call, so each pass checks only the
            // activity that this tile started.
            click(menu, (Integer) tile[0]);
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), intent.getComponent().getClassName());
            assertEquals(tile[2], intent.getStringExtra("data"));
        }
        // the writing tile has no case in onViewClicked
        shadowOf(menu).clearNextStartedActivities();
        click(menu, R.id.btn_writing);
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void readATrainingAloudThenSeeThePinyinAndHearTheRecording() throws Exception {
        ListeningReadingTrainingActivity lrt = training();
        // listeningreadingtraining/: the first training, one cell a character
        assertEquals(15, lrt.flowLayout.getChildCount());
        assertEquals("春", text(lrt.flowLayout.getChildAt(0), R.id.text));
        assertEquals("。", text(lrt.flowLayout.getChildAt(14), R.id.text));
        assertEquals(lrt.getString(R.string.lrt_click_speak), lrt.textSpeaking.getText().toString());

        // Set before the click so the recogniser finds it when the speech session ends three
        // seconds later.
        System.setProperty("baidu.asr.text", "小草绿了");
        click(lrt, R.id.btn_speak);
        // While listening, the speak button is hidden and the speaking indicator is shown; the
        // pair flips back once the result is out.
        assertFalse(shown(lrt.btnSpeak));
        assertTrue(shown(lrt.ivSpeaking));
        assertEquals(lrt.getString(R.string.lrt_speaking), lrt.textSpeaking.getText().toString());
        // the speech ends after three seconds: the result screen opens with the recognised text
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(lrt).getNextStartedActivity();
        assertEquals(ListeningReadingTrainingResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("小草绿了", next.getStringExtra("data"));
        assertTrue(shown(lrt.btnSpeak));
        assertFalse(shown(lrt.ivSpeaking));
        // three seconds of 16 kHz 16-bit mono
        File recording = new File(lrt.getFilesDir(), "outfile.pcm");
        // The length follows from the format: 3 s × 16,000 samples/s × 2 bytes = 96,000 bytes.
        assertEquals(96000, recording.length());

        ListeningReadingTrainingResultActivity result = start(ListeningReadingTrainingResultActivity.class, next);
        assertEquals("小草绿了", result.textResult.getText().toString());
        // Four recognised characters give four cells; waiting for that count keeps the loop from
        // reading a partly filled layout.
        idleUntil(() -> result.flowLayout.getChildCount() == 4);
        String[][] cells = {{"小", "xiǎo"}, {"草", "cǎo"}, {"绿", "lǜ"}, {"了", "le"}};
        for (int i = 0; i < cells.length; i++) {
            View cell = result.flowLayout.getChildAt(i);
            assertEquals(cells[i][0], text(cell, R.id.text_text));
            assertEquals(cells[i][1], text(cell, R.id.text_pinyin));
        }
        // a character opens its writing page
        result.flowLayout.getChildAt(1).performClick();
        Intent write = shadowOf(result).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), write.getComponent().getClassName());
        // Tapping cell 1 sends a JSON list holding just that cell's word and pinyin, followed by a
        // newline.
        assertEquals("write?words=[{\"word_py\":\"cǎo\",\"word\":\"草\"}]\n", write.getStringExtra("data"));

        // the play box plays the recording through an AudioTrack
        AtomicInteger played = new AtomicInteger();
        // Adds up the bytes written to any AudioTrack; reaching 96000 means the whole recording
        // was handed to the track.
        speaker = (track, data, format) -> played.addAndGet(data.length);
        ShadowAudioTrack.addAudioDataListener(speaker);
        click(result, R.id.cb_play);
        idleUntil(() -> played.get() == 96000);
    }

    @Test
    public void uncheckingThePlayBoxStopsThePlayback() throws Exception {
        ListeningReadingTrainingActivity lrt = training();
        System.setProperty("baidu.asr.text", "我爱读书");
        click(lrt, R.id.btn_speak);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ListeningReadingTrainingResultActivity result = start(ListeningReadingTrainingResultActivity.class,
                shadowOf(lrt).getNextStartedActivity());

        // playing tells the test that a write has begun, and stopped holds that write inside the
        // listener so the second click lands mid-playback.
        CountDownLatch playing = new CountDownLatch(1);
        CountDownLatch stopped = new CountDownLatch(1);
        AtomicInteger played = new AtomicInteger();
        AtomicReference<AudioTrack> used = new AtomicReference<>();
        speaker = (track, data, format) -> {
            used.set(track);
            played.addAndGet(data.length);
            playing.countDown();
            try {
                // The five-second bound keeps the playback thread from blocking forever if the
                // test fails before counting stopped down.
                stopped.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the playing thread can still see that it was
                // interrupted.
                Thread.currentThread().interrupt();
            }
        };
        ShadowAudioTrack.addAudioDataListener(speaker);
        click(result, R.id.cb_play);
        assertTrue(playing.await(5, TimeUnit.SECONDS));
        click(result, R.id.cb_play);
        stopped.countDown();
        // The written-to track reaching STATE_UNINITIALIZED is taken as the sign that playback
        // released it.
        idleUntil(() -> used.get().getState() == AudioTrack.STATE_UNINITIALIZED);
        // Fewer than 96000 bytes means playback stopped before the whole recording was written.
        assertTrue(played.get() < 96000);
    }

    @Test
    public void aReadingThatRecognisesNothingOpensNoResult() throws Exception {
        ListeningReadingTrainingActivity lrt = training();
        // no baidu.asr.text: the recogniser reports "no match" and no result
        shadowOf(lrt).clearNextStartedActivities();
        click(lrt, R.id.btn_speak);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(lrt).getNextStartedActivity());
        // The recording is written in full even though nothing was recognised.
        assertEquals(96000, new File(lrt.getFilesDir(), "outfile.pcm").length());
        // the screen goes back to its button and says why, and a new reading is recognised
        assertTrue(shown(lrt.btnSpeak));
        assertEquals("no match", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(lrt).getNextStartedActivity());
        System.setProperty("baidu.asr.text", "我爱写字");
        click(lrt, R.id.btn_speak);
        // Tapping the speaking indicator is expected to end the reading at once, so the result
        // intent is there without idling three seconds.
        click(lrt, R.id.iv_speaking);
        assertEquals("我爱写字", shadowOf(lrt).getNextStartedActivity().getStringExtra("data"));
    }
}
