/*
 * Binds RatingCheatsActivity's toolbar, web view, image and two buttons from the layout. Clicks on
 * both buttons go to the single onViewClicked method, which tells them apart by id. unbind nulls
 * the fields and detaches both listeners; the two stored views exist only so that the listeners
 * can be detached.
 */
package com.britevo.wifi.app.daily_practice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyToolbar;
import com.britevo.wifi.my.MyWebView;

public class RatingCheatsActivity_ViewBinding implements Unbinder {
    private RatingCheatsActivity target;

    private View view2131296342;
    private View view2131296372;

    public RatingCheatsActivity_ViewBinding(RatingCheatsActivity target) {
        // The decor view is the lookup root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RatingCheatsActivity_ViewBinding(final RatingCheatsActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", MyWebView.class);
        // The local view variable is reused for each clickable view, so each one is stored in its
        // own field before the variable is reassigned.
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
        target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", TextView.class);
        view2131296342 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_rate, "field 'btnRate' and method 'onViewClicked'");
        target.btnRate = Utils.castView(view, R.id.btn_rate, "field 'btnRate'", TextView.class);
        view2131296372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        RatingCheatsActivity target = this.target;
        // A second call to unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.webView = null;
        target.btnBuy = null;
        target.btnRate = null;
        target.image = null;

        // Clearing each listener releases that listener's reference to the activity.
        view2131296342.setOnClickListener(null);
        view2131296342 = null;
        view2131296372.setOnClickListener(null);
        view2131296372 = null;
    }
}
