/*
 * Connects every bound RankActivity field to its view by id and releases them again. The
 * one-argument constructor uses the window's decor view as the root, so the content view must
 * already be set. Each lookup fails with an error naming the field if the view is missing or of
 * another type. Unbind nulls every field and throws if called twice.
 */
package com.britevo.wifi.app.event;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyLinearLayout;
import com.britevo.wifi.my.MyTextView;
import com.britevo.wifi.my.MyToolbar2;

public class RankActivity_ViewBinding implements Unbinder {

    private RankActivity target;

    public RankActivity_ViewBinding(RankActivity source) {
        // Lets binding be done from the activity alone, searching its whole window.
        this(source, source.getWindow().getDecorView());
    }

    public RankActivity_ViewBinding(RankActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar2.class);
        target.textScore = Utils.findRequiredViewAsType(source, R.id.text_score, "field 'textScore'", TextView.class);
        target.imageChild = Utils.findRequiredViewAsType(source, R.id.image_child, "field 'imageChild'", MyImageView.class);
        target.textChildName = Utils.findRequiredViewAsType(source, R.id.text_child_name, "field 'textChildName'", TextView.class);
        target.imageParent = Utils.findRequiredViewAsType(source, R.id.image_parent, "field 'imageParent'", MyImageView.class);
        target.textParentName = Utils.findRequiredViewAsType(source, R.id.text_parent_name, "field 'textParentName'", TextView.class);
        target.textRank = Utils.findRequiredViewAsType(source, R.id.text_rank, "field 'textRank'", MyTextView.class);
        target.layoutChild = Utils.findRequiredViewAsType(source, R.id.layout_child, "field 'layoutChild'", MyLinearLayout.class);
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", MyLinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is cleared first, so a repeated unbind hits the null check and throws.
        RankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.textScore = null;
        target.imageChild = null;
        target.textChildName = null;
        target.imageParent = null;
        target.textParentName = null;
        target.textRank = null;
        target.layoutChild = null;
        target.layoutParent = null;
    }
}
