/*
 * Tests the event screens against the backend's events 601 to 604: applying, handing in a child's
 * or a parent's work, the rank screen and the server's refusals. Each test logs in its own phone
 * number so its participant rows stay apart, stores the rows it needs through server.store(), then
 * opens EventActivity with open(). open() fetches the events, binds the wanted one to an EventView
 * and clicks it as a list tap would. Hand-ins are requested for a result: request() pops the
 * requested screen and checks its class, and receiveResult feeds back what that screen would
 * return. participant() reads back the row the server kept for the current member.
 */
package com.britevo.wifi.app.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.Camera;
import com.britevo.wifi.R;
import com.britevo.wifi.TabActivity;
import com.britevo.wifi.api.API;
import com.britevo.wifi.app.practice.practice.record.RecordActivity;
import com.britevo.wifi.app.practice.practice.report.ReportActivity;
import com.britevo.wifi.model.BaseList;
import com.britevo.wifi.model.Event;
import com.britevo.wifi.model.Member;
import com.britevo.wifi.model.Sitting;
import com.britevo.wifi.view.EventView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class EventTest extends BackendTest {

    /**
     * participant() reads its object_id, so each test that calls participant() must assign this
     * first.
     */
    private JsonObject member;

    /**
     * Matches the event's rows on member_id; null means the member never applied, which the
     * refusal test asserts.
     */
    private JsonObject participant(String eventId) {
        for (JsonObject p : server.store().where("participants", "event_id", eventId)) {
            if (member.get("object_id").getAsString().equals(p.get("member_id").getAsString())) return p;
        }
        return null;
    }

    /** Opens the event of the list (event/) through its EventView, as a tap does. */
    private EventActivity open(String eventId) throws Exception {
        TabActivity tab = start(TabActivity.class, new Intent());
        List<Event> events = new ArrayList<>();
        // Collects the events the API returns; the wait below holds until at least one has
        // arrived.
        API.getService().getEvent(0).subscribe((BaseList<Event> list) -> events.addAll(list.getObjects()));
        idleUntil(() -> !events.isEmpty());
        // Inflated without a parent, the view only carries the event and runs its own click
        // handler.
        EventView view = (EventView) LayoutInflater.from(tab).inflate(R.layout.item_event, null);
        // If eventId is not among the fetched events, setEvent is never called and the click runs
        // on an unbound view.
        for (Event e : events) if (e.getObject_id().equals(eventId)) view.setEvent(e);
        view.performClick();
        // The click starts EventActivity from the tab; that intent is picked out and then started
        // for real.
        return start(EventActivity.class, Camera.started(tab, EventActivity.class));
    }

    private static void choose(int item) {
        // Acts on the most recent dialog, so it must follow the click that shows the choice list;
        // item is a position in that list.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, item, item);
    }

    private static ShadowActivity.IntentForResult request(Activity activity, Class<?> c) {
        // Pops one pending request, so two calls in a row check two different requests.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(c.getName(), next.intent.getComponent().getClassName());
        return next;
    }

    @Test
    public void theEventTabShowsTheEventsPage() throws Exception {
        login("13900000091");
        TabActivity tab = start(TabActivity.class, new Intent());
        click(tab, R.id.tab_event);
        // The tab's fragments are looked up by the string form of their tab id.
        EventFragment events = (EventFragment) tab.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_event));
        assertTrue(events.isVisible());
        assertEquals(server.url() + "event/", events.webLayout.getUrl());
    }

    @Test
    public void anEventShowsItsPageAndTheParentApplies() throws Exception {
        member = login("13900000092");
        EventActivity activity = open("603");
        // The apply button shows only once the member's state for the event has loaded.
        idleUntil(() -> shown(activity.btnApply));
        assertEquals(server.url() + "event/603/", activity.webView.getUrl());
        assertFalse(shown(activity.btnAddParent));

        click(activity, R.id.btn_apply);
        idleUntil(() -> shown(activity.btnAddParent));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(activity.btnApply));
        assertFalse(shown(activity.btnAddBaby));
        assertNotNull(participant("603"));
    }

    @Test
    public void theChildHandsInASittingPickedInTheReport() throws Exception {
        member = login("13900000093");
        EventActivity activity = open("602");
        // Raised first because applying to 602 costs credit: 15 falls to the 5 checked below, a
        // cost of 10.
        member.addProperty("credit", 15);
        // This stored sitting is the one the report screen is made to hand back below.
        JsonObject sitting = server.store().add("sittings", new Gson().fromJson(
                "{member_id:" + member.get("object_id") + ",score:88.5,sitting_rank:'1'}", JsonObject.class));
        idleUntil(() -> shown(activity.btnApply));
        click(activity, R.id.btn_apply);
        idleUntil(() -> shown(activity.btnAddBaby));
        assertEquals(5, member.get("credit").getAsInt());

        click(activity, R.id.btn_add_baby);
        ShadowActivity.IntentForResult pick = request(activity, ReportActivity.class);
        // The report screen is opened for picking, with the boolean data extra true.
        assertTrue(pick.intent.getBooleanExtra("data", false));
        // What ReportActivity hands back: the sitting of analyze/sitting/ that was tapped.
        Sitting.Sittings picked = new Gson().fromJson("{object_id:" + sitting.get("object_id")
                + ",practice_sitting_id:" + sitting.get("object_id") + ",score:88.5,day:3,sitting_rank:'1'}", Sitting.Sittings.class);
        // The 88.5 score in the returned Sittings is expected back as child_site_score on the
        // participant row.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("data", picked));
        idleUntil(() -> shown(activity.btnLook));
        assertFalse(shown(activity.btnAddBaby));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(88.5, participant("602").get("child_site_score").getAsDouble(), 0);
    }

    @Test
    public void theParentHandsInAStudyPickedInTheRecords() throws Exception {
        member = login("13900000094");
        EventActivity activity = open("603");
        // Once handed in, this practice's 81.5 should become adult_study_score and its event_id
        // should be set to 603.
        JsonObject practice = server.store().add("practices", new Gson().fromJson("{member_id:" + member.get("object_id")
                + ",practice_type:'1',score:81.5,pic_url:'/media/seed/practice-24-600x400.png'}", JsonObject.class));
        idleUntil(() -> shown(activity.btnApply));
        click(activity, R.id.btn_apply);
        idleUntil(() -> shown(activity.btnAddParent));

        click(activity, R.id.btn_add_parent);
        // Item 0 of the hand-in choice opens RecordActivity; item 1 opens the image selector.
        choose(0);
        ShadowActivity.IntentForResult pick = request(activity, RecordActivity.class);
        // The record screen is asked for the current member's own records, with data2 true.
        assertEquals(member.get("object_id").getAsString(), ((Member) pick.intent.getSerializableExtra("data")).getObject_id());
        assertTrue(pick.intent.getBooleanExtra("data2", false));
        // What RecordActivity hands back: the id of the practice tapped.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", practice.get("object_id").getAsString()));
        idleUntil(() -> shown(activity.btnLook));
        assertFalse(shown(activity.btnAddParent));
        assertEquals(81.5, participant("603").get("adult_study_score").getAsDouble(), 0);
        assertEquals("603", practice.get("event_id").getAsString());
    }

    @Test
    public void theChildHandsInAStudyUploadedFromAPicture() throws Exception {
        member = login("13900000095");
        EventActivity activity = open("601");
        // Puts a picture into the app's pictures directory so the selector built below has
        // something to offer.
        File page = Camera.page(4, 4, true);
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Files.copy(page.toPath(), new File(dir, "page.jpg").toPath());
        idleUntil(() -> shown(activity.btnApply));
        click(activity, R.id.btn_apply);
        idleUntil(() -> shown(activity.btnAddBaby) && shown(activity.btnAddParent));

        click(activity, R.id.btn_add_baby);
        choose(1);
        ShadowActivity.IntentForResult pick = request(activity, MultiImageSelectorActivity.class);
        Activity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick.intent).setup().get();
        // The list is the second child of the content root's first view; this lookup breaks if the
        // selector layout changes.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        list.performItemClick(null, 0, 0);
        // Passes on the picker's real result code and intent, so EventActivity handles exactly
        // what the selector returned.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idleUntil(() -> shown(activity.textBabySuccess));
        assertTrue(shown(activity.btnAddParent));
        assertFalse(shown(activity.btnAddBaby));
        // The latest dialog must be closed once the upload has finished.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        JsonObject p = participant("601");
        // Only a positive score is required, since the value is computed by the server.
        assertTrue(p.get("child_study_score").getAsDouble() > 0);
        JsonObject stored = server.store().where("practices", "event_id", "601").get(0);
        // A picture uploaded from a file is stored as practice_type "0".
        assertEquals("0", stored.get("practice_type").getAsString());
        assertEquals(stored.get("pic_url").getAsString(), p.get("child_pic_url").getAsString());
    }

    @Test
    public void theRankOfAnEventAndItsShare() throws Exception {
        member = login("13900000096");
        member.addProperty("nickname", "小刚爸爸");
        server.store().baby(member).addProperty("nickname", "小刚");
        // A row with both pictures and scores makes only the look button show.
        server.store().add("participants", new Gson().fromJson("{member_id:" + member.get("object_id")
                + ",event_id:'601',child_pic_url:'/media/seed/practice-23-600x400.png',child_study_score:80.0,"
                + "adult_pic_url:'/media/seed/practice-24-600x400.png',adult_study_score:90.0}", JsonObject.class));
        EventActivity activity = open("601");
        idleUntil(() -> shown(activity.btnLook));
        assertFalse(shown(activity.btnAddBaby) || shown(activity.btnAddParent) || shown(activity.btnApply));

        click(activity, R.id.btn_look);
        RankActivity rank = start(RankActivity.class, Camera.started(activity, RankActivity.class));
        idleUntil(() -> rank.textScore.length() > 0);
        // 85.0 is (80.0 + 90.0) / 2 of the two study scores stored above.
        assertEquals("85.0", rank.textScore.getText().toString());
        assertEquals("第2名", rank.textRank.getText().toString());
        assertEquals("小刚", rank.textChildName.getText().toString());
        assertEquals("小刚爸爸", rank.textParentName.getText().toString());
        assertTrue(shown(rank.layoutChild) && shown(rank.layoutParent));

        // Its share goes through base.ShareActivity (view/ShareDialogTest).
        shadowOf(rank).clickMenuItem(R.id.action_share);
        // Only checks that a dialog opens; the share flow itself is tested elsewhere.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theParentingPageOpensByItsIntent() throws Exception {
        login("13900000097");
        ParentingActivity parenting = start(ParentingActivity.class, new Intent());
        assertTrue(shown(parenting.findViewById(R.id.toolbar)));
        shadowOf(parenting).clickMenuItem(android.R.id.home);
        assertTrue(parenting.isFinishing());
    }

    @Test
    public void theButtonsFollowWhatEachSideHandedIn() throws Exception {
        member = login("13900000100");
        // With the parent's picture in and no child picture, only the child hand-in stays open.
        server.store().add("participants", new Gson().fromJson("{member_id:" + member.get("object_id")
                + ",event_id:'601',child_pic_url:null,adult_pic_url:'/media/seed/practice-24-600x400.png',adult_study_score:70.0}", JsonObject.class));
        EventActivity activity = open("601");
        idleUntil(() -> shown(activity.textParentSuccess));
        assertTrue(shown(activity.btnAddBaby));
        assertFalse(shown(activity.btnAddParent) || shown(activity.btnLook) || shown(activity.textBabySuccess));
    }

    @Test
    public void refusalsShowTheServersWordAndLeaveTheEventAsItWas() throws Exception {
        member = login("13900000101");
        EventActivity sitting = open("602");
        idleUntil(() -> shown(sitting.btnApply));
        click(sitting, R.id.btn_apply);
        // This member has no credit added, so applying to 602 is refused and no participant row is
        // written.
        idleUntil(() -> "积分不足，报名需要10积分".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(sitting.btnApply));
        assertTrue(participant("602") == null);

        // The spring contest (604) is over: what is handed in is refused.
        server.store().add("participants", new Gson().fromJson("{member_id:" + member.get("object_id")
                + ",event_id:'604',child_pic_url:null,adult_pic_url:null}", JsonObject.class));
        JsonObject practice = server.store().add("practices", new Gson().fromJson("{member_id:" + member.get("object_id")
                + ",practice_type:'0',score:75.0,pic_url:'/media/seed/practice-23-600x400.png'}", JsonObject.class));
        EventActivity activity = open("604");
        idleUntil(() -> shown(activity.btnAddBaby));
        click(activity, R.id.btn_add_baby);
        choose(0);
        // The refusal is expected once the chosen record is sent.
        shadowOf(activity).receiveResult(request(activity, RecordActivity.class).intent, Activity.RESULT_OK,
                new Intent().putExtra("data", practice.get("object_id").getAsString()));
        idleUntil(() -> "不在活动提交时间内".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A file that is no picture is sent as it is (it cannot be compressed) and refused.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File notAPicture = File.createTempFile("note", ".jpg");
        Files.write(notAPicture.toPath(), "not a picture".getBytes());
        click(activity, R.id.btn_add_baby);
        choose(1);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(notAPicture.getPath());
        shadowOf(activity).receiveResult(request(activity, MultiImageSelectorActivity.class).intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
        idleUntil(() -> "只能上传图片".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shown(activity.btnAddBaby));
        // After the refusal, child_pic_url stays null in the stored row.
        assertTrue(participant("604").get("child_pic_url").isJsonNull());
    }

    @Test
    public void aChildEventRanksTheChildAlone() throws Exception {
        member = login("13900000102");
        server.store().add("participants", new Gson().fromJson("{member_id:" + member.get("object_id")
                + ",event_id:'602',child_site_score:92.0}", JsonObject.class));
        // Starts RankActivity directly; with event_type '0' and rank_type '1', only the child's
        // layout is expected to show.
        RankActivity rank = start(RankActivity.class, new Intent().putExtra("data",
                new Gson().fromJson("{object_id:'602',event_type:'0',rank_type:'1'}", Event.class)));
        idleUntil(() -> rank.textScore.length() > 0);
        assertEquals("92.0", rank.textScore.getText().toString());
        assertEquals("第1名", rank.textRank.getText().toString());
        assertTrue(shown(rank.layoutChild));
        assertFalse(shown(rank.layoutParent));
    }
}
