/*
 * Wires a LectureRoom2Activity to its layout. The constructor fills the activity's four view
 * fields from a root view and forwards back-button clicks to onViewClicked(). unbind clears those
 * fields and the listener, and may run only once.
 */
package com.britevo.wifi.app.audio2;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.view.MyGridView;
import com.zhy.autolayout.widget.AutoRadioGroup;

public class LectureRoom2Activity_ViewBinding implements Unbinder {
    private LectureRoom2Activity target;

    private View view2131296341;

    public LectureRoom2Activity_ViewBinding(LectureRoom2Activity target) {
        // Uses the window's decor view as root, so it must run after setContentView or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public LectureRoom2Activity_ViewBinding(final LectureRoom2Activity target, View source) {
        this.target = target;

        View view;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", MyImageView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        view2131296341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Calls the no-argument onViewClicked, since the activity's handler takes no View.
                target.onViewClicked();
            }
        });
        // The radio group gets no listener here; the activity attaches one to each button it
        // inflates into it.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", AutoRadioGroup.class);
    }

    @Override
    public void unbind() {
        LectureRoom2Activity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.gridView = null;
        target.btnBack = null;
        target.radioGroup = null;

        view2131296341.setOnClickListener(null);
        view2131296341 = null;
    }
}
