/*
 * Edits a member in place: onCreate takes the Member from the "data" extra, or the current member
 * when there is none, and fills the rows. The gender, birthday and grade pickers write straight
 * into that object and redraw through showPicked. Save copies the typed texts into it and calls
 * saveToServer. When the server confirms with a UserDataChangeEvent while a save is pending, the
 * copy is saved locally, its headshot uploaded and the screen closed.
 */
package com.britevo.wifi.app.me.info;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.britevo.wifi.R;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.event.UserDataChangeEvent;
import com.britevo.wifi.model.Gender;
import com.britevo.wifi.model.Member;
import com.britevo.wifi.my.MyToolbar;
import com.britevo.wifi.view.InputView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Edits the Member or Baby under "data" (the current member when there is none): headshot,
 * nickname, gender, birthday, region, grade, and the child's school. Nickname, region and school are
 * typed; the other rows open a picker. Saving sends the info (saveToServer); once the server has
 * it, the edited copy is kept locally, a newly picked headshot is uploaded (updateHeadshot) and the
 * screen closes.
 */
public class InfoActivity extends BaseActivity {

    /**
     * Identifies the image-selector result in onActivityResult.
     */
    private static final int REQUEST_HEADSHOT = 1;
    /**
     * The grade is stored as one of these labels; a grade not in the list gives index -1, so the
     * picker opens with nothing checked.
     */
    private static final String[] GRADES = {"幼儿园", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级",
            "初一", "初二", "初三", "其他"};
    /**
     * Birthdays are shown as year-month-day in the device's time zone, so a birthday of 1272643200
     * s shows as 2010-05-01 in UTC+8.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    MyToolbar toolbar;
    InputView inputHeadshot;
    InputView inputNickname;
    InputView inputGender;
    InputView inputBirthday;
    InputView inputAddress;
    InputView inputGrade;
    InputView inputSchool;
    TextView textPhone;
    TextView textWechat;
    TextView btnSave;

    /**
     * Changed by the pickers and by save before the server has accepted anything.
     */
    Member member;
    /**
     * True from a save until the server confirms it (Member posts UserDataChangeEvent then).
     */
    private boolean saving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        member = (Member) getIntent().getSerializableExtra("data");
        if (member == null) {
            member = getMember();
        }
        // The title and the shown info row come from the member, so a parent and a child each get
        // their own.
        setTitle(member.getTitle());
        // The rows that only a parent or only a child has.
        findViewById(member.getInfoId()).setVisibility(View.VISIBLE);
        // Picker rows are not typed into: a tap on their text opens the picker.
        for (InputView picker : new InputView[]{inputGender, inputBirthday, inputGrade}) {
            picker.findViewById(R.id.et_content).setFocusable(false);
        }
        inputHeadshot.setImageUrl(member.getHeadshot());
        inputNickname.setContent(member.getNickname());
        inputAddress.setContent(member.getRegion());
        inputSchool.setContent(member.getSchool());
        textPhone.setText(member.getPhone());
        textWechat.setText(member.getWechatBinding());
        showPicked();
    }

    private void showPicked() {
        inputGender.setContent(member.getGender() == null ? null : member.getGender().toString());
        // A birthday of 0 means none and leaves the row empty. It is kept in seconds, and
        // multiplying by 1000L in long arithmetic avoids int overflow (1272643200 * 1000 does not
        // fit in an int).
        inputBirthday.setContent(member.getBirthday() == 0 ? null : dateFormat.format(new Date(member.getBirthday() * 1000L)));
        inputGrade.setContent(member.getGrade());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.input_headshot:
                // Asks for one picture; the chosen path arrives in onActivityResult.
                MultiImageSelector.create(getActivity()).count(1).start(this, REQUEST_HEADSHOT);
                break;
            case R.id.input_gender:
                // Labels follow the enum's order, so the index from the dialog indexes genders
                // directly; a null gender gives -1, so no item starts checked.
                final Gender[] genders = Gender.values();
                String[] labels = new String[genders.length];
                for (int i = 0; i < genders.length; i++) {
                    labels[i] = genders[i].toString();
                }
                new AlertDialog.Builder(this)
                        .setSingleChoiceItems(labels, Arrays.asList(genders).indexOf(member.getGender()), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                member.setGender(genders[which]);
                                showPicked();
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.input_birthday:
                // The picker opens on the saved birthday, or on today when there is none.
                Calendar calendar = Calendar.getInstance();
                if (member.getBirthday() != 0) {
                    calendar.setTimeInMillis(member.getBirthday() * 1000L);
                }
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        Calendar birthday = Calendar.getInstance();
                        // clear() zeroes the time of day, so the stored value is local midnight of
                        // the picked day: 1 May 2010 in UTC+8 gives 1272643200. DatePicker's month
                        // is zero-based, as Calendar.set expects.
                        birthday.clear();
                        birthday.set(year, month, day);
                        // Milliseconds are turned into seconds, the unit the member keeps.
                        member.setBirthday((int) (birthday.getTimeInMillis() / 1000));
                        showPicked();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.input_grade:
                new AlertDialog.Builder(this)
                        .setSingleChoiceItems(GRADES, Arrays.asList(GRADES).indexOf(member.getGrade()), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                member.setGrade(GRADES[which]);
                                showPicked();
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.btn_save:
                // Typed texts are trimmed, so a row of only spaces is sent as empty.
                member.setNickname(text(inputNickname));
                member.setRegion(text(inputAddress));
                member.setSchool(text(inputSchool));
                // Set before the call, so the confirmation that follows is taken as this screen's
                // save.
                saving = true;
                // Checks nickname, birthday, region and grade itself, with a message for what is missing.
                member.saveToServer();
                break;
        }
    }

    private static String text(InputView inputView) {
        // Reads the row's inner EditText.
        return ((EditText) inputView.findViewById(R.id.et_content)).getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection leaves the headshot as it was.
        if (requestCode == REQUEST_HEADSHOT && resultCode == RESULT_OK) {
            // The selector returns the chosen paths under "select_result"; with count(1) only the
            // first is used.
            List<String> paths = data.getStringArrayListExtra("select_result");
            if (paths != null && !paths.isEmpty()) {
                // A local path: updateHeadshot uploads it after the next save.
                member.setHeadshot(paths.get(0));
                inputHeadshot.setImageUrl(paths.get(0));
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserDataChangeEvent event) {
        // Ignores change events that were not started by a save on this screen.
        if (!saving) {
            return;
        }
        saving = false;
        // The copy is saved locally first, then the headshot is uploaded, and then the screen
        // closes.
        member.save();
        member.updateHeadshot();
        finish();
    }
}
