/*
 * Follows a copybook page through rating. The copybook screen receives a photo through Camera, the
 * server stores a grading, the result screen shows it, and the report, share and continue buttons
 * lead on from there. Camera.take feeds a generated page of rows by cols cells, written or blank.
 * Camera.started returns the intent a screen started for a given class, which the test then starts
 * itself. Gradings and uploads are looked up by the member id that login returns, and each test
 * logs in with its own phone number.
 */
package com.britevo.wifi.app.daily_practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.Camera;
import com.britevo.wifi.R;
import com.britevo.wifi.model.CopyBook;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RatingTest extends BackendTest {

    private RatingCheatsActivity cheats(String copybookId) {
        // Gson builds the CopyBook from the stored JSON, so the screen receives the fields the
        // server holds.
        CopyBook copyBook = new Gson().fromJson(server.store().find("copybooks", copybookId), CopyBook.class);
        return start(RatingCheatsActivity.class, new Intent().putExtra("data", copyBook));
    }

    @Test
    public void rateADailyPractice() throws Exception {
        JsonObject member = login("13900000051");
        RatingCheatsActivity cheats = cheats("1102");
        click(cheats, R.id.btn_rate);
        Camera.take(cheats, Camera.page(4, 4, true));
        RatingResultActivity result = start(RatingResultActivity.class, Camera.started(cheats, RatingResultActivity.class));

        // Exactly one grading must exist for this member after a single rating.
        List<JsonObject> gradings = server.store().where("gradings", "member_id", member.get("object_id").getAsString());
        assertEquals(1, gradings.size());
        double score = gradings.get(0).get("score").getAsDouble();
        assertTrue(score > 0);
        // The result shows the score through String.valueOf on the double, so 87.5 appears as
        // "87.5".
        assertEquals(String.valueOf(score), result.textScore.getText().toString());
        assertEquals("1", result.textTryNum.getText().toString());
        assertTrue(shown(result.layoutSuccess));
        assertFalse(shown(result.layoutFailure));

        // The report opens once the result has been shared.
        click(result, R.id.btn_report);
        // The first tap on the report button asks for sharing first; the positive button opens
        // ShareActivity.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShareActivity share = start(ShareActivity.class, Camera.started(result, ShareActivity.class));
        click(share, R.id.btn_wechat);
        RatingReportActivity report = start(RatingReportActivity.class, Camera.started(result, RatingReportActivity.class));
        assertTrue(share.isFinishing());
        // The report shows the score cast to int, so 87.5 appears as "87".
        assertEquals(String.valueOf((int) score), report.textScore.getText().toString());
        // A 4 by 4 page gives four word views of four cells each.
        assertEquals(4, report.layoutWords.getChildCount());
        RatingReportView first = (RatingReportView) report.layoutWords.getChildAt(0);
        assertEquals("王", ((CheckBox) first.findViewById(R.id.cb_title)).getText().toString());
        assertEquals(4, first.gridView.getAdapter().getCount());

        // "Continue" closes the report, the result and the copybook page.
        click(report, R.id.btn_continue);
        assertTrue(report.isFinishing());
        assertTrue(result.isFinishing());
        assertTrue(cheats.isFinishing());
    }

    private RatingResultActivity rate(RatingCheatsActivity cheats, int rows, int cols, boolean written) throws Exception {
        click(cheats, R.id.btn_rate);
        Camera.take(cheats, Camera.page(rows, cols, written));
        return start(RatingResultActivity.class, Camera.started(cheats, RatingResultActivity.class));
    }

    @Test
    public void aBlankPageFailsWithNeitherReportNorShare() throws Exception {
        login("13900000061");
        RatingResultActivity result = rate(cheats("1102"), 4, 4, false);
        // A blank page scores 0.0, shows the failure layout and offers neither the report button
        // nor the share menu item.
        assertEquals("0.0", result.textScore.getText().toString());
        assertTrue(shown(result.layoutFailure));
        assertFalse(shown(result.layoutSuccess));
        assertFalse(shown(result.btnReport));
        assertNull(result.toolbar.getMenu().findItem(R.id.action_share));
    }

    @Test
    public void onceSharedTheReportOpensDirectlyAndAWordsGridExpands() throws Exception {
        JsonObject member = login("13900000062");
        RatingCheatsActivity cheats = cheats("1102");
        RatingResultActivity result = rate(cheats, 4, 8, true);
        shadowOf(result).clickMenuItem(R.id.action_share);
        Intent intent = Camera.started(result, ShareActivity.class);
        String upload = server.store().where("uploads", "member_id", member.get("object_id").getAsString()).get(0).get("url").getAsString();
        // The share intent carries the address of the image the result screen uploaded for this
        // member.
        assertTrue(intent.getStringExtra("data").endsWith(upload));
        click(start(ShareActivity.class, intent), R.id.btn_moments);
        // Sharing from the menu also leads to the report; this consumes that intent so the direct
        // tap below is checked on its own.
        Camera.started(result, RatingReportActivity.class);

        // Once shared, the report button opens the report without asking.
        click(result, R.id.btn_report);
        RatingReportActivity report = start(RatingReportActivity.class, Camera.started(result, RatingReportActivity.class));
        RatingReportView word = (RatingReportView) report.layoutWords.getChildAt(0);
        // With 8 cells per word, the collapsed grid shows 5; tapping the title expands it to all
        // 8.
        assertEquals(5, word.gridView.getAdapter().getCount());
        click(report, R.id.cb_title);
        assertEquals(8, word.gridView.getAdapter().getCount());

        // Continue on the result screen closes both it and the copybook screen.
        click(result, R.id.btn_continue);
        assertTrue(result.isFinishing());
        assertTrue(cheats.isFinishing());
    }
}
