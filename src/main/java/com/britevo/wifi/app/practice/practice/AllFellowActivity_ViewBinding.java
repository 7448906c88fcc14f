/*
 * Wires AllFellowActivity's toolbar and list fields to views found under a root view, and nulls
 * them again on unbind.
 */
package com.britevo.wifi.app.practice.practice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyListView;
import com.britevo.wifi.my.MyToolbar;

public class AllFellowActivity_ViewBinding implements Unbinder {
  private AllFellowActivity target;

  public AllFellowActivity_ViewBinding(AllFellowActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AllFellowActivity_ViewBinding(AllFellowActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", MyListView.class);
  }

  @Override
  public void unbind() {
    AllFellowActivity target = this.target;
    // target is nulled just below, so calling unbind a second time throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.list = null;
  }
}
