/*
 * Shows one bound device, received in the "data" extra, and lets the user unbind it after
 * confirming in a dialog. The toolbar menu leads to the reminder settings screen. The device is
 * read once in onCreate and used as it is when the delete request is sent.
 */
package com.britevo.wifi.app.me.equ;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.model.BaseResponse;
import com.britevo.wifi.model.Equipment;
import com.britevo.wifi.my.MyToolbar;

public class MyEquipmentActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.btn)
    TextView btn;

    /**
     * Filled from the "data" extra in onCreate; it is null if the activity was started without
     * that extra.
     */
    Equipment equipment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_equipment);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        equipment = (Equipment) getIntent().getSerializableExtra("data");
    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        // The delete request is sent only from the positive button. The negative button has no
        // listener, so it just closes the dialog.
        new AlertDialog.Builder(getActivity()).setMessage("确定解绑硬件？")
                .setPositiveButton(R.string.message_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes the device held in the "data" extra; once the server confirms,
                        // shows a message and closes the page.
                        API.getService().deleteEquipment(equipment).subscribe(new MySubscriber<BaseResponse>() {
                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                // In the Rx model, onNext runs only when a response is emitted. On
                                // an error this message is not shown and the page is not closed
                                // here.
                                show("解绑成功");
                                finish();
                            }
                        });
                    }
                })
                .setNegativeButton(R.string.message_canel, null)
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_remind, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Only the reminder item is handled here; any other item goes to the superclass.
        if (id == R.id.action_remind) {
            startActivity(RemindSettingsActivity.class);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
