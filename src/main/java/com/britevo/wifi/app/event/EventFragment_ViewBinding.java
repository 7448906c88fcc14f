/*
 * Binds the fragment's web layout view from the inflated root and clears it on unbind; a second
 * unbind throws, since the target is dropped on the first.
 */
package com.britevo.wifi.app.event;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.web.WebLayout;

public class EventFragment_ViewBinding implements Unbinder {

    private EventFragment target;

    public EventFragment_ViewBinding(EventFragment target, View source) {
        this.target = target;

        // Fails with an error naming the field if the layout has no such view.
        target.webLayout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'webLayout'", WebLayout.class);
    }

    @Override
    public void unbind() {
        EventFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webLayout = null;
    }
}
