/*
 * Drives the profile screen, InfoActivity, against the server held by BackendTest. Each test
 * checks that an edit reaches both the server's stored JSON and the locally saved Member or Baby.
 * loginWithProfile fills the fields the screen requires, so the first two tests can save at once;
 * the third starts from a bare login and walks through each refusal in turn. The helpers input,
 * save and choose reach into the form's row views and dialogs. Saving is asynchronous, so each
 * test idles until the screen finishes or the expected toast shows.
 */
package com.britevo.wifi.app.me.info;

import static com.britevo.wifi.web.WebActivityTest.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.R;
import com.britevo.wifi.TabActivity;
import com.britevo.wifi.app.me.MeFragment;
import com.britevo.wifi.app.me.MeTabTest;
import com.britevo.wifi.model.Baby;
import com.britevo.wifi.model.Member;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class InfoTest extends BackendTest {

    /** A logged-in member whose profile (and the child's) is filled in, here and on the stand-in. */
    private JsonObject loginWithProfile(String phone) {
        // The tests later read saved fields straight off this object, so they rely on it being the
        // record the server updates.
        JsonObject member = login(phone);
        // The member and its child get the same birthday, region and grade on the server, so the
        // screen opens filled in whichever of the two it is given.
        for (JsonObject o : new JsonObject[]{member, server.store().baby(member)}) {
            o.addProperty("birthday", 1399982400);
            o.addProperty("region", "上海");
            o.addProperty("grade", "二年级");
        }
        // The local copies are rebuilt from the server JSON through Gson, so Member.getCurrUser
        // and Baby.getCurrent match what the server holds.
        new Gson().fromJson(member, Member.class).save();
        new Gson().fromJson(server.store().baby(member), Baby.class).save();
        return member;
    }

    private static EditText input(Activity info, int id) {
        // Every form row holds its text box under the shared id et_content, so the row is found
        // first and the box is looked up inside it.
        return (EditText) info.findViewById(id).findViewById(R.id.et_content);
    }

    private static void save(InfoActivity info) {
        click(info, R.id.btn_save);
    }

    @Test
    public void editTheProfileFromTheMeTab() throws Exception {
        JsonObject member = loginWithProfile("13700000011");
        // The screen is reached by tapping layout_me on the me tab, so the test also checks that
        // this tab builds the intent.
        TabActivity tab = start(TabActivity.class, new Intent());
        MeFragment me = MeTabTest.meTab(tab);
        InfoActivity info = start(InfoActivity.class, MeTabTest.tap(me, R.id.layout_me, InfoActivity.class));
        assertEquals("家长信息", info.getTitle().toString());
        assertEquals("上海", input(info, R.id.input_address).getText().toString());
        assertEquals("2014-05-13", input(info, R.id.input_birthday).getText().toString());

        input(info, R.id.input_nickname).setText("王爸爸");
        input(info, R.id.input_address).setText("杭州西湖");
        save(info);
        // The screen finishes only after the save reply arrives, so the server-side asserts below
        // wait on that.
        idleUntil(info::isFinishing);

        assertEquals("王爸爸", member.get("nickname").getAsString());
        assertEquals("杭州西湖", member.get("region").getAsString());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("王爸爸", Member.getCurrUser().getNickname());
        TextView nickname = (TextView) me.getView().findViewById(R.id.text_nickname);
        // The me tab refreshes its labels after the screen closes, so the nickname is polled; once
        // it has changed, the region label is read directly.
        idleUntil(() -> "王爸爸".equals(nickname.getText().toString()));
        assertEquals("杭州西湖", ((TextView) me.getView().findViewById(R.id.text_region)).getText().toString());
    }

    @Test
    public void aNewHeadshotOfTheChildIsUploaded() throws Exception {
        JsonObject member = loginWithProfile("13700000012");
        // Passing a Baby as the "data" extra switches the screen to the child form: the child rows
        // show and the parent rows stay hidden.
        InfoActivity info = start(InfoActivity.class, new Intent().putExtra("data", Baby.getCurrent()));
        assertEquals("儿童信息", info.getTitle().toString());
        assertTrue(shown(info.findViewById(R.id.info_child_wrap)));
        assertFalse(shown(info.findViewById(R.id.info_parent_wrap)));

        // The seed PNG is written to a real file, and its path is then returned through
        // receiveResult as though it had been picked in MultiImageSelectorActivity.
        byte[] png = server.store().media("/media/seed/head-64x64.png").bytes;
        File picture = new File(info.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "head.png");
        Files.write(picture.toPath(), png);
        click(info, R.id.input_headshot);
        Intent picker = started(info, MultiImageSelectorActivity.class);
        ArrayList<String> chosen = new ArrayList<>(List.of(picture.getAbsolutePath()));
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, chosen));
        input(info, R.id.input_school).setText("实验小学");
        save(info);
        idleUntil(info::isFinishing);

        JsonObject baby = server.store().baby(member);
        assertEquals("实验小学", baby.get("school").getAsString());
        // The headshot upload completes after the save, so the test polls until the server records
        // a path under /media/headshot/, then compares the stored bytes with the seed.
        idleUntil(() -> baby.get("headshot").getAsString().startsWith("/media/headshot/"));
        assertArrayEquals(png, server.store().media(baby.get("headshot").getAsString()).bytes);
        // Locally the child's headshot becomes an absolute URL under the server's base URL, while
        // the member's own headshot stays empty, so only the child got the picture.
        idleUntil(() -> Baby.getCurrent().getHeadshot().startsWith(server.url() + "media/headshot/"));
        assertEquals("", member.get("headshot").getAsString());
    }

    @Test
    public void aProfileIsSavedOnlyWhenComplete() throws Exception {
        // A plain login without profile fields, so the form opens with just the default nickname
        // and refuses each save until the required fields are set.
        JsonObject member = login("13700000013");
        InfoActivity info = start(InfoActivity.class, new Intent().putExtra("data", Member.getCurrUser()));
        assertEquals("家长", input(info, R.id.input_nickname).getText().toString());

        // Refusals come in a fixed order: nickname, birthday, region, grade. Each save shows only
        // the first missing field, so the test fills them one at a time.
        String[] refusals = {"请输入昵称", "请输入出生年月", "请输入地区", "请输入年级"};
        input(info, R.id.input_nickname).setText("");
        save(info);
        assertEquals(refusals[0], ShadowToast.getTextOfLatestToast());
        input(info, R.id.input_nickname).setText("王爸爸");
        save(info);
        assertEquals(refusals[1], ShadowToast.getTextOfLatestToast());

        click(info, R.id.input_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date is set on the dialog and confirmed with its positive button; idling the looper
        // lets the listener write the formatted date into the field.
        date.updateDate(2015, Calendar.JUNE, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2015-06-01", input(info, R.id.input_birthday).getText().toString());
        save(info);
        assertEquals(refusals[2], ShadowToast.getTextOfLatestToast());

        input(info, R.id.input_address).setText("北京");
        save(info);
        assertEquals(refusals[3], ShadowToast.getTextOfLatestToast());
        choose(info, R.id.input_grade, 3);
        assertEquals("三年级", input(info, R.id.input_grade).getText().toString());
        choose(info, R.id.input_gender, 1);
        assertEquals("女", input(info, R.id.input_gender).getText().toString());
        // None of the refused saves reached the server, since the stored nickname is still empty.
        assertEquals("", member.get("nickname").getAsString());

        // the stand-in refuses a nickname longer than 20 characters; the screen stays open
        input(info, R.id.input_nickname).setText("一二三四五六七八九十一二三四五六七八九十一");
        // This refusal comes from the server's reply rather than the local checks, so its toast
        // has to be awaited, and the screen must stay open.
        save(info);
        idleUntil(() -> "昵称不能超过20个字".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(info.isFinishing());

        input(info, R.id.input_nickname).setText("王爸爸");
        save(info);
        idleUntil(info::isFinishing);
        // The expected birthday is midnight local time in seconds; clear() drops the current time
        // of day, so 2015-06-01 00:00:00.000 is what gets divided by 1000.
        Calendar birthday = Calendar.getInstance();
        birthday.clear();
        birthday.set(2015, Calendar.JUNE, 1);
        assertEquals(birthday.getTimeInMillis() / 1000, member.get("birthday").getAsLong());
        assertEquals("三年级", member.get("grade").getAsString());
        // Gender is stored as the index of the chosen item, so the second item is "1".
        assertEquals("1", member.get("gender").getAsString());
        assertEquals("北京", member.get("region").getAsString());
    }

    /**
     * Opens the row's list dialog and clicks the item at that index; the idle lets the click
     * listener fill the row before the caller reads it.
     */
    private static void choose(InfoActivity info, int row, int item) {
        click(info, row);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getChildAt(item), item, list.getItemIdAtPosition(item));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
