/*
 * Edits the current member's reminder settings. It fetches the member from the server, saves it
 * locally and binds it to the layout. The user can then pick a volume or a TriedTime value from
 * single-choice dialogs. Each pick is saved locally, sent to the server and shown by rebinding the
 * layout.
 */
package com.britevo.wifi.app.me.equ;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.databinding.ActivityRemindSettingsBinding;
import com.britevo.wifi.model.Member;
import com.britevo.wifi.model.TriedTime;
import com.britevo.wifi.model.Volume;

import java.util.Arrays;

public class RemindSettingsActivity extends BaseActivity {

    ActivityRemindSettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_remind_settings);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        API.getService().getMember().subscribe(new MySubscriber<Member>() {
            @Override
            public void onNext(Member member) {
                member.save();
                // The layout gets its data only after the server answers, so a failed fetch leaves
                // it unbound.
                init();
            }
        });
    }

    private void init() {
        binding.setData(getMember());
    }

    public void onVolumeClick(View view) {
        showDiaLog(Volume.values(), getMember().getVolume(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog lists Volume.values() in order, so the tapped row index selects that
                // same value.
                getMember().setVolume(Volume.values()[which]);
                getMember().save();
                getMember().saveToServer();
                init();
            }
        });
    }

    public void onTiredTime(View view) {
        showDiaLog(TriedTime.values(), getMember().getTried_time(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getMember().setTried_time(TriedTime.values()[which]);
                getMember().save();
                getMember().saveToServer();
                init();
            }
        });
    }

    /**
     * The current value is preselected by its position in items. With three items and the second
     * one current, index 1 is checked. If the value is not in the list, for example null, indexOf
     * gives -1 and no row is checked.
     */
    private void showDiaLog(CharSequence[] items, Object t, DialogInterface.OnClickListener l) {
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(items, Arrays.asList(items).indexOf(t), l)
                .show();
    }
}
