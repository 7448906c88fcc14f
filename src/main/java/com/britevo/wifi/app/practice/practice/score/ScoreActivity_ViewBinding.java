/*
 * Wires a ScoreActivity to its layout by finding eleven views by id and storing each in the
 * matching activity field. It attaches click listeners to the child and parent rows, and both call
 * onViewClicked with the clicked view. unbind may run once: it clears every field and both
 * listeners, and a second call throws IllegalStateException.
 */
package com.britevo.wifi.app.practice.practice.score;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyFrameLayout;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyLinearLayout;
import com.britevo.wifi.my.MyTextView;
import com.britevo.wifi.my.MyToolbar2;

public class ScoreActivity_ViewBinding implements Unbinder {
    private ScoreActivity target;

    /**
     * Each clickable row is kept here so unbind can remove its listener. The two fields pair with
     * layout_child and layout_parent, in that order.
     */
    private View view2131296561;
    private View view2131296580;

    /**
     * Uses the window's decor view as the search root, so setContentView must have run first.
     */
    public ScoreActivity_ViewBinding(ScoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScoreActivity_ViewBinding(final ScoreActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type fails here at bind time, with the quoted field
        // name in the message, rather than later when the field is used.
        target.toolbar = Utils.findRequiredViewAsType(source,
                R.id.toolbar, "field 'toolbar'", MyToolbar2.class);
        target.imageAd = Utils.findRequiredViewAsType(source,
                R.id.image_ad, "field 'imageAd'", MyImageView.class);
        target.textAd = Utils.findRequiredViewAsType(source,
                R.id.text_ad, "field 'textAd'", TextView.class);
        target.imageChild = Utils.findRequiredViewAsType(source,
                R.id.image_child, "field 'imageChild'", MyImageView.class);
        target.textChildName = Utils.findRequiredViewAsType(source,
                R.id.text_child_name, "field 'textChildName'", MyTextView.class);
        // The row is found as a plain View so the same object can be cast into layoutChild,
        // remembered for unbind and given a listener.
        view = Utils.findRequiredView(source,
                R.id.layout_child, "field 'layoutChild' and method 'onViewClicked'");
        target.layoutChild = Utils.castView(view, R.id.layout_child, "field 'layoutChild'", MyLinearLayout.class);
        view2131296561 = view;
        // Debouncing drops a second tap while one is still being handled, so a quick double tap
        // starts CameraActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 lets the shared handler tell the two rows apart by id.
                target.onViewClicked(p0);
            }
        });
        target.imageParent = Utils.findRequiredViewAsType(source,
                R.id.image_parent, "field 'imageParent'", MyImageView.class);
        target.textParentName = Utils.findRequiredViewAsType(source,
                R.id.text_parent_name, "field 'textParentName'", MyTextView.class);
        view = Utils.findRequiredView(source,
                R.id.layout_parent, "field 'layoutParent' and method 'onViewClicked'");
        target.layoutParent = Utils.castView(view, R.id.layout_parent, "field 'layoutParent'", MyLinearLayout.class);
        view2131296580 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textCopybook = Utils.findRequiredViewAsType(source,
                R.id.text_copybook, "field 'textCopybook'", TextView.class);
        target.layoutAd = Utils.findRequiredViewAsType(source,
                R.id.layout_ad, "field 'layoutAd'", MyFrameLayout.class);
    }

    @Override
    public void unbind() {
        ScoreActivity target = this.target;
        // The target is nulled first, so a second call to unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.imageAd = null;
        target.textAd = null;
        target.imageChild = null;
        target.textChildName = null;
        target.layoutChild = null;
        target.imageParent = null;
        target.textParentName = null;
        target.layoutParent = null;
        target.textCopybook = null;
        target.layoutAd = null;

        // Removing the listeners drops the rows' references to the anonymous classes, which hold
        // the activity.
        view2131296561.setOnClickListener(null);
        view2131296561 = null;
        view2131296580.setOnClickListener(null);
        view2131296580 = null;
    }
}
