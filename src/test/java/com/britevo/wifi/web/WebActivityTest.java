/*
 * Checks `WebActivity` and the bridge its pages use to talk to the app. The static helpers give
 * the system WebView inside the layout's X5 view, post a bridge message from a background thread
 * as page script would, read the last script evaluated on the page, and find the next start of a
 * given screen. `ShareDialogTest` imports `send` and `started` too. The tests cover home tiles,
 * title and navigation messages, a failing file chooser, the praise reward, the exam timer, the
 * question counter, back messages, repeated audio and the course write button.
 */
package com.britevo.wifi.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.R;
import com.britevo.wifi.TabActivity;
import com.britevo.wifi.app.daily_practice.RatingCheatsActivity;
import com.britevo.wifi.app.daily_practice.ShareInviteActivity;
import com.britevo.wifi.app.me.info.InfoActivity;
import com.britevo.wifi.app.practice.practice.record.Record2Activity;
import com.britevo.wifi.app.practice.practice.score.GradingGuideActivity;
import com.britevo.wifi.model.CopyBook;
import com.britevo.wifi.model.Member;
import com.britevo.wifi.model.Practice;
import com.britevo.wifi.my.MyDebug;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class WebActivityTest extends BackendTest {

    /** The system WebView inside the X5 view, where the page runs. */
    public static WebView page(WebLayout layout) {
        // `getView` gives the inner view; under Robolectric it is the system WebView, so
        // Robolectric's WebView shadow can inspect it.
        return (WebView) layout.getWebView().getView();
    }

    /** What the page's script does: calls the britevoAndroid bridge from the page's thread. */
    public static void send(WebLayout layout, String message) throws Exception {
        // The object registered as "britevoAndroid" is the `WebLayout` itself, so its
        // `postMessage` is the bridge entry point.
        WebLayout bridge = (WebLayout) shadowOf(page(layout)).getJavascriptInterface("britevoAndroid");
        // The call runs on its own thread, as a page's bridge call does, and the join makes sure
        // it has returned before the main looper is flushed.
        Thread script = new Thread(() -> bridge.postMessage(message));
        script.start();
        script.join();
        // Flushing runs whatever `postMessage` posted to the main thread, so callers can assert
        // straight after `send`.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String lastScript(WebLayout layout) {
        return shadowOf(page(layout)).getLastEvaluatedJavascript();
    }

    private WebActivity open(String path) {
        return start(WebActivity.class, new Intent().putExtra("data", path));
    }

    /** The next start of that screen (permission requests and others are skipped). */
    public static Intent started(Activity activity, Class<?> screen) throws Exception {
        // The array lets the lambda, which needs an effectively final variable, pass the intent it
        // found out.
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            // Each pass consumes started intents until one for the wanted screen turns up; the
            // skipped ones are lost to later calls.
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                // Implicit intents have no component and are skipped, as are intents for other
                // screens.
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void homeTilesOpenTheirPagesOnTheBackend() throws Exception {
        login("13800000001");
        TabActivity tab = start(TabActivity.class, new Intent());
        click(tab, R.id.btn1);
        // `started` only returns the intent; `start` then actually creates the course screen from
        // it.
        WebActivity course = start(WebActivity.class, started(tab, WebActivity.class));
        assertEquals(MyDebug.URL + "course_study", shadowOf(page(course.webLayout)).getLastLoadedUrl());
        // The write button stays hidden on this page; a course write page shows it, as the last
        // test checks.
        assertFalse(shown(course.webLayout.btnWrite));

        click(tab, R.id.layout_rank_score1);
        WebActivity rank = start(WebActivity.class, started(tab, WebActivity.class));
        assertEquals(MyDebug.URL + "rank/score", shadowOf(page(rank.webLayout)).getLastLoadedUrl());
    }

    @Test
    public void pageMessagesSetTheTitleAndOpenScreens() throws Exception {
        login("13800000002");
        WebActivity web = open("reward/");
        send(web.webLayout, "XSJ_NAV_TITLE_UPDATE::我的奖励");
        assertEquals("我的奖励", web.toolbar.getTitle().toString());
        // A page that named its title keeps it.
        shadowOf(page(web.webLayout)).getWebChromeClient().onReceivedTitle(page(web.webLayout), "reward");
        assertEquals("我的奖励", web.toolbar.getTitle().toString());
        // The reply quotes the username and api key as two string arguments of
        // `reSettingUserInfo`.
        send(web.webLayout, "XSJ_RESER_USER_INFO");
        assertEquals(String.format("window._nativeConnectHandler.reSettingUserInfo(\"%s\",\"%s\")",
                Member.getCurrUser().getUsername(), Member.getCurrUser().getApi_key()), lastScript(web.webLayout));

        // Each of these messages must start its screen. `started` fails the step if the screen
        // never starts, and skips intents for other screens.
        send(web.webLayout, "XSJ_PUSH_TO_SCORE");
        started(web, GradingGuideActivity.class);
        send(web.webLayout, "XSJ_REWARD_JUMP_ADDRESS::britevo://share");
        started(web, ShareInviteActivity.class);
        send(web.webLayout, "XSJ_REWARD_JUMP_ADDRESS::britevo://profile");
        started(web, InfoActivity.class);

        // A message without its argument is left alone.
        send(web.webLayout, "XSJ_SHOW_PRACTICE");
        // If the bare message had also started `Record2Activity`, `started` would return that
        // intent first, and its missing data would fail the check.
        send(web.webLayout, "XSJ_SHOW_PRACTICE::p42");
        assertEquals("p42", started(web, Record2Activity.class).getStringExtra("data"));

        // The argument is JSON. `sw_list` is itself a string holding a single-quoted list, which
        // is parsed into per-word entries; the second entry, "地", has no img.
        send(web.webLayout, "XSJ_SHOW_GRADE_RESULT_MORE::{\"object_id\":\"p7\",\"score\":88.5,\"show_nickname\":\"小明\","
                + "\"sw_list\":\"[{'word':'天','score':90.0,'img':'/media/t.png'},{'word':'地','score':80.0}]\"}");
        Practice shown = (Practice) started(web, Record2Activity.class).getSerializableExtra("data");
        assertEquals("p7", shown.getObject_id());
        assertEquals(88.5, shown.getScore(), 0);
        assertEquals("小明", shown.getShow_nickname());
        assertEquals("地", shown.getSw_list().get(1).getWord());

        String video = server.url() + "media/seed/lesson-1201-free.mp4";
        // The video message has the form "url::title"; the title becomes the player screen's
        // title.
        send(web.webLayout, "XSJ_PLAY_STUDY_EXAM_BOOK_VIDEO::" + video + "::横的写法");
        PlayerActivity player = start(PlayerActivity.class, started(web, PlayerActivity.class));
        assertEquals("横的写法", player.getTitle().toString());
        assertEquals(video, player.videoplayer.getCurrentUrl().toString());
    }

    @Test
    public void aFileInputWhosePhotoFileCannotBeMadeIsAnsweredEmpty() throws Exception {
        login("13800000010");
        WebActivity web = open("reward/");
        // The pictures folder leads to storage that takes no files: the camera's file cannot be made.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(pictures.delete());
        Files.createSymbolicLink(pictures.toPath(), Paths.get("/proc"));
        // The empty starting array means the null checked below proves the callback ran with null.
        Uri[][] answer = {new Uri[0]};
        assertTrue(shadowOf(page(web.webLayout)).getWebChromeClient()
                .onShowFileChooser(page(web.webLayout), uris -> answer[0] = uris, null));
        assertNull(answer[0]);
    }

    @Test
    public void aPraiseRewardOpensTheMarketAndIsRecorded() throws Exception {
        String me = login("13800000003").get("object_id").getAsString();
        WebActivity web = open("reward/");
        send(web.webLayout, "XSJ_REWARD_JUMP_ADDRESS::britevo://praise");
        // With no app store installed, praise shows this toast, yet the reward request is still
        // sent.
        assertEquals("无法打开应用市场", ShadowToast.getTextOfLatestToast());
        // The task is recorded through an asynchronous request, so the test waits for the row.
        idleUntil(() -> !server.store().where("tasks", "member_id", me).isEmpty());
        assertEquals("praise", server.store().where("tasks", "member_id", me).get(0).get("task").getAsString());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.britevo.wifi"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "market.app";
        // This registers an activity for the market URI, so the second praise can start it instead
        // of showing the toast.
        shadowOf(web.getPackageManager()).addResolveInfoForIntent(market, store);
        send(web.webLayout, "XSJ_REWARD_JUMP_ADDRESS::britevo://praise");
        assertEquals(market.getData(), shadowOf(web).getNextStartedActivity().getData());
    }

    @Test
    public void examTimerCountsDownStopsAndContinues() throws Exception {
        login("13800000004");
        WebActivity web = open("dictation_exercise/view");
        // The `START_TIMER` argument is in minutes: 1 shows "01:00", and ten seconds later it
        // shows "00:50".
        send(web.webLayout, "XSJ_START_TIMER::1");
        assertEquals("01:00", web.textTime.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("00:50", web.textTime.getText().toString());

        send(web.webLayout, "XSJ_STOP_TIMER");
        // While stopped, five seconds pass with no change, and the time spent stays 10 seconds,
        // not 15.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("00:50", web.textTime.getText().toString());
        send(web.webLayout, "XSJ_GET_EXAM_SPEND_TIME");
        assertTrue(lastScript(web.webLayout).startsWith("window._nativeConnectHandler.setExamSpendTime(10)"));

        send(web.webLayout, "XSJ_CONTINUE_TIMER");
        // After continuing, 20 more seconds take 00:50 to 00:30; 31 seconds more pass zero, and
        // the page is told its time is up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("00:30", web.textTime.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("window._nativeConnectHandler.examTimeUp()", lastScript(web.webLayout));

        // `SET_EXAM_TIME` is in seconds: 90 shows "01:30".
        send(web.webLayout, "XSJ_SET_EXAM_TIME::90");
        assertEquals("01:30", web.textTime.getText().toString());
    }

    @Test
    public void questionPagesShowTheCounterAndTheReviewBookState() throws Exception {
        login("13800000005");
        WebActivity web = open("reviewbook");
        // The counter and the review-book button stay hidden until the page sends its question
        // info.
        assertFalse(shown(web.cbInfo));
        assertFalse(shown(web.toolbarMenu));
        // The total comes first and the current question second, so "10::3" shows "3/10".
        send(web.webLayout, "XSJ_QUESTIONS_INFO::10::3");
        assertEquals("3/10", web.cbInfo.getText().toString());
        assertTrue(shown(web.cbInfo));
        assertTrue(shown(web.toolbarMenu));

        send(web.webLayout, "XSJ_QUESTION_REVIEWBOOK_STATE::false");
        assertTrue(web.toolbarMenu.isEnabled());
        // Once the question is in the review book, the button shows it was added and can't be
        // pressed again.
        send(web.webLayout, "XSJ_QUESTION_REVIEWBOOK_STATE::true");
        assertEquals("已添加", web.toolbarMenu.getText().toString());
        assertFalse(web.toolbarMenu.isEnabled());
    }

    @Test
    public void backMessagesCloseTheWebScreens() throws Exception {
        login("13800000006");
        WebActivity first = open("course_study");
        WebActivity second = open("writingparadise");
        // With argument 2, only the screen that got the message finishes; the earlier web screen
        // stays open.
        send(second.webLayout, "XSJ_TURBOLINKS_BACK::2");
        assertTrue(second.isFinishing());
        assertFalse(first.isFinishing());

        WebActivity third = open("search");
        // Going back to the root finishes the first web screen as well as the one that sent the
        // message.
        send(third.webLayout, "XSJ_NAV_back_root");
        assertTrue(first.isFinishing());
        assertTrue(third.isFinishing());
    }

    @Test
    public void audioMessagesPlayTheSoundTheAskedNumberOfTimes() throws Exception {
        login("13800000007");
        String sound = server.url() + "media/seed/lesson-1201-a-3s.wav";
        // Registers a 3000 ms duration for the sound, so each play ends after 3000 ms of looper
        // time; the create listener records every player in creation order.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound), new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        WebActivity web = open("dictation_exercise/view");

        send(web.webLayout, "XSJ_PLAY_AUDIO::" + sound);
        idleUntil(() -> players.size() == 1 && shadowOf(players.get(0)).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(sound), shadowOf(players.get(0)).getDataSource());

        // Each message creates a new player at index `round`, after the single-play player at
        // index 0, so each round checks its own player.
        for (int round = 1; round <= 2; round++) {
            send(web.webLayout, "XSJ_PLAY_AUDIO_MULTIPLE_TIMES::" + sound + "::3");
            // The copy is effectively final, so the lambda below can use it.
            int index = round;
            idleUntil(() -> players.size() > index && shadowOf(players.get(index)).getState() == ShadowMediaPlayer.State.STARTED);
            // The first play has already started. After each of the three 3000 ms steps, a player
            // found started again counts one more play, and the asked 3 plays reach a total of 3.
            int plays = 1;
            for (int i = 0; i < 3; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
                plays += shadowOf(players.get(index)).getState() == ShadowMediaPlayer.State.STARTED ? 1 : 0;
            }
            assertEquals(3, plays);
        }
    }

    @Test
    public void theWriteButtonOfACoursePageOpensItsCopybook() throws Exception {
        login("13800000009");
        // The "#/write" course page shows the write button, and course 1001's copybook has
        // object_id "1101".
        WebActivity web = open("course/?id=1001#/write");
        assertTrue(shown(web.webLayout.btnWrite));
        click(web, R.id.btn_write);
        Intent write = started(web, RatingCheatsActivity.class);
        assertEquals("1101", ((CopyBook) write.getSerializableExtra("data")).getObject_id());
    }
}
