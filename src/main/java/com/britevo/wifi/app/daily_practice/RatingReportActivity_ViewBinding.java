/*
 * Binds RatingReportActivity's toolbar, score text, word list and two buttons, and sends clicks on
 * either button to the single onViewClicked method. unbind nulls every field and detaches both
 * listeners. The two stored views are kept only for that detaching.
 */
package com.britevo.wifi.app.daily_practice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyLinearLayout;
import com.britevo.wifi.my.MyToolbar;
import com.britevo.wifi.view.DrawableCenterTextView;

public class RatingReportActivity_ViewBinding implements Unbinder {
    private RatingReportActivity target;

    private View view2131296347;
    private View view2131296342;

    public RatingReportActivity_ViewBinding(RatingReportActivity target) {
        // The decor view is the lookup root, so the activity's content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public RatingReportActivity_ViewBinding(final RatingReportActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
        target.textScore = Utils.findRequiredViewAsType(source, R.id.text_score, "field 'textScore'", TextView.class);
        // The local view is reused for both buttons, so each is saved to its own field before the
        // next lookup replaces it.
        view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onViewClicked'");
        target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", TextView.class);
        view2131296347 = view;
        // The debouncing listener drops a click that arrives before the previous click has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
        target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", DrawableCenterTextView.class);
        view2131296342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.layoutWords = Utils.findRequiredViewAsType(source, R.id.layout_words, "field 'layoutWords'", MyLinearLayout.class);
    }

    @Override
    public void unbind() {
        RatingReportActivity target = this.target;
        // Calling unbind twice throws instead of running the cleanup again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.textScore = null;
        target.btnContinue = null;
        target.btnBuy = null;
        target.layoutWords = null;

        // Removing the listeners drops their references to the activity.
        view2131296347.setOnClickListener(null);
        view2131296347 = null;
        view2131296342.setOnClickListener(null);
        view2131296342 = null;
    }
}
