/*
 * Connects Record2Activity's view fields to the views in its layout and routes taps on the like
 * box to onViewClicked; unbind reverses this. The one-argument constructor searches the activity
 * window's decor view. Each lookup is required, so a missing id or a view of the wrong type fails
 * at bind time rather than later.
 */
package com.britevo.wifi.app.practice.practice.record;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyLinearLayout;
import com.britevo.wifi.my.MyTextView;
import com.britevo.wifi.my.MyToolbar;

public class Record2Activity_ViewBinding implements Unbinder {
    private Record2Activity target;

    private View cbFavView;

    public Record2Activity_ViewBinding(Record2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Record2Activity_ViewBinding(final Record2Activity target, View source) {
        this.target = target;

        View view;
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
        target.imageHeader = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'imageHeader'", MyImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", MyTextView.class);
        target.textDes = Utils.findRequiredViewAsType(source, R.id.text_des, "field 'textDes'", MyTextView.class);
        target.textScore = Utils.findRequiredViewAsType(source, R.id.text_score, "field 'textScore'", MyTextView.class);
        target.layoutQr = Utils.findRequiredViewAsType(source, R.id.layout_qr, "field 'layoutQr'", MyLinearLayout.class);
        target.textSave = Utils.findRequiredViewAsType(source, R.id.text_save, "field 'textSave'", TextView.class);
        target.textTop = Utils.findRequiredViewAsType(source, R.id.text_top, "field 'textTop'", TextView.class);
        // The like box is looked up as a plain View first, so the same reference can carry the
        // click listener and be kept in cbFavView.
        view = Utils.findRequiredView(source, R.id.cb_fav, "field 'cbFav' and method 'onViewClicked'");
        target.cbFav = Utils.castView(view, R.id.cb_fav, "field 'cbFav'", CheckBox.class);
        cbFavView = view;
        // The debouncing listener ignores further taps until its re-enable runs on the main
        // thread, so a rapid double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textSelfEvaluation = Utils.findRequiredViewAsType(source, R.id.text_self_evaluation, "field 'textSelfEvaluation'", TextView.class);
    }

    @Override
    public void unbind() {
        Record2Activity target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridView = null;
        target.toolbar = null;
        target.imageHeader = null;
        target.textName = null;
        target.textDes = null;
        target.textScore = null;
        target.layoutQr = null;
        target.textSave = null;
        target.textTop = null;
        target.cbFav = null;
        target.textSelfEvaluation = null;

        // The listener is removed through the kept view because target.cbFav has just been set to
        // null.
        cbFavView.setOnClickListener(null);
        cbFavView = null;
    }
}
