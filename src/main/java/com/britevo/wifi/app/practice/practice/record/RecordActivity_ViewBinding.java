/*
 * Binds RecordActivity's own views on top of the parent binding, which runs first on the same
 * activity and source view. Unbind clears these fields and then hands over to the parent's unbind.
 */
package com.britevo.wifi.app.practice.practice.record;

import android.view.View;

import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyListView;
import com.britevo.wifi.my.MyTextView;
import com.britevo.wifi.my.MyToolbar2;
import com.britevo.wifi.view.DateView;

public class RecordActivity_ViewBinding extends ChartActivity_ViewBinding {
    private RecordActivity target;

    public RecordActivity_ViewBinding(RecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecordActivity_ViewBinding(RecordActivity target, View source) {
        super(target, source);
        this.target = target;

        // Every lookup is required, so the layout must contain each of these ids with the listed
        // type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar2.class);
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", MyImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", MyTextView.class);
        target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", DateView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", MyListView.class);
    }

    @Override
    public void unbind() {
        RecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw before any field or the parent
        // binding is touched.
        this.target = null;

        target.toolbar = null;
        target.imageAvatar = null;
        target.textName = null;
        target.dateView = null;
        target.list = null;

        super.unbind();
    }
}
