/*
 * Connects HotInfoActivity's toolbar and list fields to the views with matching ids, and clears
 * them again on unbind. Each lookup fails with an exception naming the field if the layout lacks
 * that id.
 */
package com.britevo.wifi.app.practice.information;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyListView;
import com.britevo.wifi.my.MyToolbar;

public class HotInfoActivity_ViewBinding implements Unbinder {
  private HotInfoActivity target;

  @UiThread
  public HotInfoActivity_ViewBinding(HotInfoActivity target) {
    // With no source given, the lookups search the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotInfoActivity_ViewBinding(HotInfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", MyListView.class);
  }

  @Override
  public void unbind() {
    HotInfoActivity target = this.target;
    // A second unbind throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.list = null;
  }
}
