/*
 * Tests the scoring flow: tab, grading guide, score screen, camera, result, reward and the report
 * link. It also covers the parent path through the specification screen, a blank page against a
 * written one, and the refused cases. Camera.started returns the intent a screen started for a
 * class, and the test starts that screen from it by hand, so each step's extras are checked as
 * they pass along. Checks read the test server's store for saved practices, uploads and the
 * member's save_copybook count.
 */
package com.britevo.wifi.app.practice.practice.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.Camera;
import com.britevo.wifi.R;
import com.britevo.wifi.TabActivity;
import com.britevo.wifi.app.practice.practice.record.Record2Activity;
import com.britevo.wifi.model.Baby;
import com.britevo.wifi.model.Member;
import com.britevo.wifi.model.Practice;
import com.britevo.wifi.model.PracticeType;
import com.britevo.wifi.model.Score;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ScoreTest extends BackendTest {

    /** Clicks the view showing the text given (views whose click comes from android:onClick). */
    private static void clickText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The first match is clicked; with no match the get throws and the test fails.
        found.get(0).performClick();
    }

    @Test
    public void scoreAChildsWriting() throws Exception {
        JsonObject member = login("13900000053");
        // The baby's nickname is set in the store and saved locally as a Baby, so the reward
        // screen can show "小明".
        JsonObject baby = server.store().baby(member);
        baby.addProperty("nickname", "小明");
        new Gson().fromJson(baby, Baby.class).save();

        TabActivity tab = start(TabActivity.class, new Intent());
        click(tab, R.id.btn_score);
        GradingGuideActivity guide = start(GradingGuideActivity.class, Camera.started(tab, GradingGuideActivity.class));
        click(guide, R.id.btn_start);
        ScoreActivity score = start(ScoreActivity.class, Camera.started(guide, ScoreActivity.class));
        // Both the ad area and the copybook text load asynchronously, so the test waits for both.
        // The copybook line is formatted with 0 and 20, matching a member with no saved copybooks;
        // the last test refuses a member at 20.
        idleUntil(() -> shown(score.layoutAd) && score.textCopybook.length() > 0);
        assertEquals(score.getString(R.string.score_copybook, 0, 20), score.textCopybook.getText().toString());
        assertEquals("小书经智能字帖", score.textAd.getText().toString());

        // The child area hands the camera a Practice of type CHILD.
        click(score, R.id.layout_child);
        Intent intent = Camera.started(score, CameraActivity.class);
        assertEquals(PracticeType.CHILD, ((Practice) intent.getSerializableExtra("data")).getPractice_type());
        CameraActivity camera = start(CameraActivity.class, intent);
        Camera.take(camera, Camera.page(6, 6, true));
        // After the photo the camera finishes itself and the result screen gets a practice with a
        // positive score and three grid cells. The first cell shows the first word in best_list.
        ScoreResultActivity result = start(ScoreResultActivity.class, Camera.started(camera, ScoreResultActivity.class));
        assertTrue(camera.isFinishing());
        Practice graded = result.practice;
        assertTrue(graded.getScore() > 0);
        assertEquals(String.valueOf(graded.getScore()), result.resultScore.getText().toString());
        assertEquals(3, result.gridView.getAdapter().getCount());
        Score best = graded.getBest_list().get(0);
        View cell = result.gridView.getAdapter().getView(0, null, result.gridView);
        ArrayList<View> words = new ArrayList<>();
        cell.findViewsWithText(words, best.getWord(), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, words.size());

        clickText(result, "查看评分报告");
        assertEquals(graded.getPic_url(), ((Practice) Camera.started(result, Record2Activity.class)
                .getSerializableExtra("data")).getPic_url());

        // Submitting finishes the result, score and guide screens and opens the reward screen. The
        // store then holds one practice of type "0" with the graded score.
        click(result, R.id.result_button);
        ScoreRewardActivity reward = start(ScoreRewardActivity.class, Camera.started(result, ScoreRewardActivity.class));
        assertTrue(result.isFinishing());
        assertTrue(score.isFinishing());
        assertTrue(guide.isFinishing());
        assertEquals("小明", reward.rewardName.getText().toString());
        List<JsonObject> practices = server.store().where("practices", "member_id", member.get("object_id").getAsString());
        assertEquals(1, practices.size());
        assertEquals("0", practices.get(0).get("practice_type").getAsString());
        assertEquals(graded.getScore(), practices.get(0).get("score").getAsDouble(), 0);
        // The reward value uses the rounded score, for example 87.6 shows as 88, and the member's
        // save_copybook count rises to 1.
        assertEquals(reward.getString(R.string.score_reward_value, Math.round(graded.getScore())), reward.textValue.getText().toString());
        assertEquals(1, member.get("save_copybook").getAsInt());
        clickText(reward, "查看评分报告");
        assertEquals(practices.get(0).get("object_id").getAsString(), ((Practice) Camera.started(reward, Record2Activity.class)
                .getSerializableExtra("data")).getObject_id());
    }

    @Test
    public void withNoAdTheAdAreaStaysHidden() throws Exception {
        login("13900000058");
        // With ad "71" removed the screen gets no ad; after waiting a while the area is still
        // hidden and no toast appeared, so a missing ad is not reported as an error.
        server.store().remove("ads", server.store().find("ads", "71"));
        ScoreActivity score = start(ScoreActivity.class, new Intent());
        idleUntil(() -> score.textCopybook.length() > 0);
        idleAWhile();
        assertFalse(shown(score.layoutAd));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSpecificationCameraScoresTheParent() throws Exception {
        login("13900000054");
        GradingGuideActivity guide = start(GradingGuideActivity.class, new Intent());
        // The specification path leads to the camera too, but the practice it grades is of type
        // PARENT and belongs to the current member.
        click(guide, R.id.btn_specification);
        SpecificationActivity specification = start(SpecificationActivity.class, Camera.started(guide, SpecificationActivity.class));
        clickText(specification, "开始拍照");
        assertTrue(specification.isFinishing());
        CameraActivity camera = start(CameraActivity.class, Camera.started(specification, CameraActivity.class));
        Camera.take(camera, Camera.page(6, 6, true));
        ScoreResultActivity result = start(ScoreResultActivity.class, Camera.started(camera, ScoreResultActivity.class));
        assertEquals(PracticeType.PARENT, result.practice.getPractice_type());
        assertEquals(Member.getCurrUser().getObject_id(), result.practice.getMember().getObject_id());
        assertTrue(result.practice.getScore() > 0);
    }

    @Test
    public void aBlankPageScoresLowerThanAWrittenOne() throws Exception {
        login("13900000055");
        double[] scores = new double[2];
        for (int i = 0; i < 2; i++) {
            CameraActivity camera = start(CameraActivity.class, new Intent().putExtra("data", new Practice()));
            // The first pass takes a written page and the second a blank one; the written page
            // must score above zero and the blank exactly zero.
            Camera.take(camera, Camera.page(6, 6, i == 0));
            scores[i] = ((Practice) Camera.started(camera, ScoreResultActivity.class).getSerializableExtra("data")).getScore();
        }
        assertTrue(scores[0] > 0);
        assertEquals(0, scores[1], 0);
    }

    @Test
    public void anUploadWithoutAPictureIsRefusedAndACancelledCameraUploadsNothing() throws Exception {
        JsonObject member = login("13900000056");
        // As on a device, a file that is no picture decodes to nothing.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        CameraActivity camera = start(CameraActivity.class, new Intent().putExtra("data", new Practice()));
        // An empty temporary file is no picture, so the camera finishes and toasts a request for a
        // picture. Its dialog is closed and no intent names a next screen.
        Camera.take(camera, File.createTempFile("empty", ".jpg"));
        idleUntil(camera::isFinishing);
        assertEquals("请选择要上传的图片", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        for (Intent next; (next = shadowOf(camera).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent());
        }

        CameraActivity cancelled = start(CameraActivity.class, new Intent().putExtra("data", new Practice()));
        // A null photo stands for a cancelled camera; it finishes and the member has no uploads in
        // the store.
        Camera.take(cancelled, null);
        assertTrue(cancelled.isFinishing());
        assertTrue(server.store().where("uploads", "member_id", member.get("object_id").getAsString()).isEmpty());
    }

    @Test
    public void aSubmitBeyondTheFreeCopybooksIsRefused() throws Exception {
        JsonObject member = login("13900000057");
        // Setting save_copybook to 20 reaches the limit shown on the score screen, so submitting
        // is refused with a toast. The result screen stays open and no practice is stored.
        member.addProperty("save_copybook", 20);
        CameraActivity camera = start(CameraActivity.class, new Intent().putExtra("data", new Practice()));
        Camera.take(camera, Camera.page(6, 6, true));
        ScoreResultActivity result = start(ScoreResultActivity.class, Camera.started(camera, ScoreResultActivity.class));
        click(result, R.id.result_button);
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("评测次数已用完", ShadowToast.getTextOfLatestToast());
        assertFalse(result.isFinishing());
        assertTrue(server.store().where("practices", "member_id", member.get("object_id").getAsString()).isEmpty());
    }
}
