/*
 * ButterKnife binding used by ButterKnife.bind(activity). The one-argument constructor searches
 * the window's decor view and fills toolbar and list, and a missing or mistyped view throws.
 * unbind nulls both fields and throws if called twice.
 */
package com.britevo.wifi.app.audio;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyToolbar;

public class Flash2Activity_ViewBinding implements Unbinder {
  private Flash2Activity target;

  public Flash2Activity_ViewBinding(Flash2Activity target) {
    // Needs the content view to be set first, so bind must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public Flash2Activity_ViewBinding(Flash2Activity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  public void unbind() {
    Flash2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.list = null;
  }
}
