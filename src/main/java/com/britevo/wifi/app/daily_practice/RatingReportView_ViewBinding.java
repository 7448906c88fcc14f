/*
 * Binds RatingReportView's grid and title CheckBox, and forwards title clicks to its
 * onViewClicked. unbind nulls both fields and detaches the listener.
 */
package com.britevo.wifi.app.daily_practice;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.view.MyGridView;

public class RatingReportView_ViewBinding implements Unbinder {
    private RatingReportView target;

    private View view2131296402;

    public RatingReportView_ViewBinding(RatingReportView view) {
        // The view itself is the lookup root, because its children are inflated into it rather
        // than into a window.
        this(view, view);
    }

    public RatingReportView_ViewBinding(final RatingReportView target, View source) {
        this.target = target;

        View view;
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
        // findRequiredView throws if cb_title is absent, so binding has to run after the layout
        // has been inflated into the view.
        view = Utils.findRequiredView(source, R.id.cb_title, "field 'cbTitle' and method 'onViewClicked'");
        target.cbTitle = Utils.castView(view, R.id.cb_title, "field 'cbTitle'", CheckBox.class);
        view2131296402 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RatingReportView target = this.target;
        // A second call to unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridView = null;
        target.cbTitle = null;

        // Detaching the listener drops its reference to the view.
        view2131296402.setOnClickListener(null);
        view2131296402 = null;
    }
}
