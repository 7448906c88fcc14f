/*
 * Menu screen for dictation training. After the layout is set and its views are bound, each
 * image-button click comes to onViewClicked. The stroke and dictation buttons pass a page path to
 * ToUrl.toTurbolinks, and the listening-reading button starts the local speech exercise screen.
 */
package com.britevo.wifi.app.dictation_training;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.britevo.wifi.R;
import com.britevo.wifi.app.ToUrl;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.my.MyToolbar;

public class DictationTrainingActivity extends BaseActivity {

    MyToolbar toolbar;
    ImageView btnStroke;
    ImageView btnDictation;
    ImageView btnListeningReading;
    ImageView btnWriting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictation_training);
        // Binding must follow setContentView, because the generated binding looks views up in the
        // window's decor view and fails if a required id is missing.
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    }

    /**
     * Called through the binding's click listeners; a view whose id matches no case does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_stroke:
                ToUrl.toTurbolinks(getActivity(), "stroke_exercise/view");
                break;
            case R.id.btn_dictation:
                ToUrl.toTurbolinks(getActivity(), "dictation_exercise/view");
                break;
            case R.id.btn_listening_reading:
                startActivity(ListeningReadingTrainingActivity.class);
                break;
        }
    }

}
