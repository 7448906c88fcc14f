/*
 * Shows a layout with a toolbar. When onCamera is clicked, it starts CameraActivity for a parent
 * practice by the current member and then closes itself.
 */
package com.britevo.wifi.app.practice.practice.score;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.britevo.wifi.R;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.model.Practice;
import com.britevo.wifi.model.PracticeType;

public class SpecificationActivity extends BaseActivity {
    /**
     * Created once per screen; onCamera fills in the member and type before sending it.
     */
    Practice practice = new Practice();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specification);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    }

    public void onCamera(View view) {
        practice.setMember(getMember());
        practice.setPractice_type(PracticeType.PARENT);
        startActivity(new Intent(getActivity(), CameraActivity.class).putExtra("data", practice));
        // Because this screen finishes, returning from the camera skips it.
        this.finish();
    }
}
