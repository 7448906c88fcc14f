/*
 * Binds the single like checkbox of a StarView by id and clears it in unbind; binding fails if
 * cb_like is missing or is not a CheckBox.
 */
package com.britevo.wifi.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britevo.wifi.R;

public class StarView_ViewBinding implements Unbinder {
  private StarView target;

  @UiThread
  public StarView_ViewBinding(StarView target) {
    // The view searches its own inflated children.
    this(target, target);
  }

  @UiThread
  public StarView_ViewBinding(StarView target, View source) {
    this.target = target;

    target.cbLike = Utils.findRequiredViewAsType(source, R.id.cb_like, "field 'cbLike'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarView target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbLike = null;
  }
}
