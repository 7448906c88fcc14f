/*
 * Tests the device pages under the me tab: pairing, unbinding and the reminder settings. A
 * WifiDevice answers on its default port with DEVICE as its id, and NetworkActivity.host points
 * the search at the loopback address. The @After method stops the device and clears host, since
 * both are static and would otherwise carry into the next test. Pairing runs EquipmentActivity,
 * Equipment2Activity and NetworkActivity in turn, each gated by a tick box, and ends with a stored
 * equipment row and MyEquipmentActivity. The reminder tests change values through list dialogs and
 * compare the screen, the phone's member and the server record.
 */
package com.britevo.wifi.app.me.equ;

import static com.britevo.wifi.web.WebActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.R;
import com.britevo.wifi.TabActivity;
import com.britevo.wifi.app.me.MeFragment;
import com.britevo.wifi.app.me.MeTabTest;
import com.britevo.wifi.model.Equipment;
import com.britevo.wifi.model.Member;
import com.britevo.wifi.model.TriedTime;
import com.britevo.wifi.model.Volume;
import com.britevo.wifi.my.MySharedPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.device.WifiDevice;

public class EquipmentTest extends BackendTest {

    private static final String DEVICE = "BV-20240001";

    @After
    public void stopDevice() {
        WifiDevice.stop();
        NetworkActivity.host = null;
    }

    private List<JsonObject> equipment(JsonObject member) {
        return server.store().where("equipment", "member_id", member.get("object_id").getAsString());
    }

    /**
     * Stores an equipment row linking the member to DEVICE, as if paired earlier, and returns the
     * stored object.
     */
    private JsonObject bound(JsonObject member) {
        JsonObject e = new JsonObject();
        e.addProperty("member_id", member.get("object_id").getAsString());
        e.addProperty("device_id", DEVICE);
        return server.store().add("equipment", e);
    }

    /** Next without the tick only asks for it; with the tick the next step opens. */
    private static Intent next(Activity step, String refusal, Class<?> nextStep) throws Exception {
        // The first click comes before the box is ticked; every started Intent is drained, and
        // none may be for the next step.
        click(step, R.id.btn_next);
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        for (Intent i; (i = shadowOf(step).getNextStartedActivity()) != null; ) {
            assertFalse(i.getComponent() != null && nextStep.getName().equals(i.getComponent().getClassName()));
        }
        click(step, R.id.check_box);
        click(step, R.id.btn_next);
        return started(step, nextStep);
    }

    @Test
    public void pairTheDeviceFromTheMeTab() throws Exception {
        JsonObject member = login("13700000051");
        WifiDevice.start(WifiDevice.DEFAULT_PORT, DEVICE);
        NetworkActivity.host = "127.0.0.1";
        TabActivity tab = start(TabActivity.class, new Intent());
        MeFragment me = MeTabTest.meTab(tab);

        EquipmentActivity step1 = start(EquipmentActivity.class, MeTabTest.tap(me, R.id.me_device, EquipmentActivity.class));
        Equipment2Activity step2 = start(Equipment2Activity.class, next(step1, "请确认设备已开机", Equipment2Activity.class));
        assertEquals("连接设备网络", step2.textEquTitle.getText().toString());
        NetworkActivity network = start(NetworkActivity.class, next(step2, "请确认设备提醒，进入网络配置状态", NetworkActivity.class));
        // NetworkActivity finishes on its own once it has found the device and stored the pairing.
        idleUntil(network::isFinishing);

        // The two earlier steps finish too, and step1 starts MyEquipmentActivity with the new
        // Equipment, whose object_id matches the stored row.
        assertTrue(step2.isFinishing());
        assertTrue(step1.isFinishing());
        Equipment paired = (Equipment) started(step1, MyEquipmentActivity.class).getSerializableExtra("data");
        assertEquals(DEVICE, paired.getDevice_id());
        assertEquals(1, equipment(member).size());
        assertEquals(DEVICE, equipment(member).get(0).get("device_id").getAsString());
        assertEquals(paired.getObject_id(), equipment(member).get(0).get("object_id").getAsString());
        // The search's progress dialog is closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Once paired, the device row opens MyEquipmentActivity instead of the first pairing step.
        Equipment shown = (Equipment) MeTabTest.tap(me, R.id.me_device, MyEquipmentActivity.class).getSerializableExtra("data");
        assertEquals(DEVICE, shown.getDevice_id());
    }

    @Test
    public void aDeviceOfAnotherAccountOrWithoutIdLeavesTheSearchOpen() throws Exception {
        // Another member binds DEVICE first, then a second member logs in and searches.
        bound(login("13700000052"));
        JsonObject member = login("13700000053");
        WifiDevice.start(WifiDevice.DEFAULT_PORT, DEVICE);
        NetworkActivity.host = "127.0.0.1";
        NetworkActivity network = start(NetworkActivity.class, new Intent());
        // The device is found but owned by another account: a toast shows, the dialog closes, the
        // page stays open and nothing is stored.
        idleUntil(() -> "该设备已被其他账号绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(network.isFinishing());
        assertTrue(equipment(member).isEmpty());

        // a device answering without its id is not registered: the search gives up after 15 s
        WifiDevice.start(WifiDevice.DEFAULT_PORT, "");
        click(network, R.id.btn_search);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Advances the looper clock 15 s so the search's timeout runs without waiting in real
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals("未找到设备，请确认手机已连接设备的Wi-Fi后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(network.isFinishing());
    }

    @Test
    public void unbindTheDevice() throws Exception {
        JsonObject member = login("13700000054");
        bound(member);
        TabActivity tab = start(TabActivity.class, new Intent());
        MeFragment me = MeTabTest.meTab(tab);
        MyEquipmentActivity page = start(MyEquipmentActivity.class, MeTabTest.tap(me, R.id.me_device, MyEquipmentActivity.class));

        // The button asks for confirmation; the positive button sends the unbind.
        click(page, R.id.btn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(page::isFinishing);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertTrue(equipment(member).isEmpty());
        // With no device left, the row opens the first pairing step again.
        MeTabTest.tap(me, R.id.me_device, EquipmentActivity.class);
    }

    @Test
    public void aFailedUnbindLeavesThePageOpen() throws Exception {
        JsonObject member = login("13700000057");
        // The stored row, read into Equipment, is passed as the page's data, as the me tab passes
        // it.
        Equipment device = new Gson().fromJson(bound(member), Equipment.class);
        MyEquipmentActivity page = start(MyEquipmentActivity.class, new Intent().putExtra("data", device));
        // Stopped before the unbind so its request fails.
        server.stop();
        click(page, R.id.btn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(page.isFinishing());
        assertEquals(1, equipment(member).size());
    }

    @Test
    public void aSearchThatNoDeviceAnswersEnds() throws Exception {
        // No device listens, so send() must give up by itself; the join allows 20 s, and the
        // thread must have ended by then.
        Thread search = new Thread(() -> MyUdp.send("127.0.0.1"));
        search.start();
        search.join(20000);
        assertFalse(search.isAlive());
    }

    /** A row of the reminder settings: 0 the volume, 2 the tired time. */
    private static ViewGroup row(RemindSettingsActivity remind, int row) {
        // Found by position: child 1 of the root holds the rows, and child 1 of a row is its value
        // text, so reordering the layout breaks these helpers.
        ViewGroup content = (ViewGroup) ((ViewGroup) remind.binding.getRoot()).getChildAt(1);
        return (ViewGroup) content.getChildAt(row);
    }

    private static TextView value(RemindSettingsActivity remind, int row) {
        return (TextView) row(remind, row).getChildAt(1);
    }

    private static void choose(RemindSettingsActivity remind, int row, int item) {
        row(remind, row).performClick();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Taps the item as a user would, then drains the looper so the choice is applied before
        // the caller asserts.
        list.performItemClick(list.getChildAt(item), item, list.getItemIdAtPosition(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RemindSettingsActivity openReminders(JsonObject member) throws Exception {
        Equipment device = new Gson().fromJson(bound(member), Equipment.class);
        MyEquipmentActivity page = start(MyEquipmentActivity.class, new Intent().putExtra("data", device));
        shadowOf(Looper.getMainLooper()).idle();
        // The reminder page is opened from the toolbar menu of the device page.
        assertTrue(((Toolbar) page.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_remind, 0));
        return start(RemindSettingsActivity.class, started(page, RemindSettingsActivity.class));
    }

    @Test
    public void reminderSettingsAreShownAndSaved() throws Exception {
        JsonObject member = login("13700000055");
        member.addProperty("nickname", "王爸爸");
        // Nickname, birthday, region and grade make the profile complete, unlike the next test's
        // new member; volume 3 and tried time 45 are the stored values the page must show.
        member.addProperty("birthday", 1399982400);
        member.addProperty("region", "上海");
        member.addProperty("grade", "成人");
        member.addProperty("volume", "3");
        member.addProperty("tried_time", "45");
        RemindSettingsActivity remind = openReminders(member);
        TextView volume = value(remind, 0);
        TextView tired = value(remind, 2);
        // Values arrive after the page opens, so the first one is waited for.
        idleUntil(() -> "高".equals(volume.getText().toString()));
        assertEquals("45分钟", tired.getText().toString());

        choose(remind, 0, 1);
        assertEquals("低", volume.getText().toString());
        // The choice changes the phone's current member at once; the server record then follows as
        // "1".
        assertEquals(Volume.LOW, Member.getCurrUser().getVolume());
        idleUntil(() -> "1".equals(member.get("volume").getAsString()));
        choose(remind, 2, 0);
        assertEquals("15分钟", tired.getText().toString());
        idleUntil(() -> "15".equals(member.get("tried_time").getAsString()));
        // The tired time is also saved to the phone's stored Member, and the volume saved earlier
        // is still "1".
        assertEquals(TriedTime.MINUTE_15, MySharedPreferences.getClass(Member.class).getTried_time());
        assertEquals("1", member.get("volume").getAsString());
    }

    @Test
    public void aReminderOfAnIncompleteProfileStaysOnThePhone() throws Exception {
        JsonObject member = login("13700000056");
        RemindSettingsActivity remind = openReminders(member);
        // A new member shows 中 for volume, stored as "2".
        idleUntil(() -> "中".equals(value(remind, 0).getText().toString()));

        choose(remind, 0, 3);
        // Choosing 高 updates the screen and the phone but asks for a nickname, and the server
        // keeps "2".
        assertEquals("高", value(remind, 0).getText().toString());
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertEquals(Volume.HIGH, Member.getCurrUser().getVolume());
        assertEquals("2", member.get("volume").getAsString());
    }
}
