/*
 * Fills the fragment's list and container fields from its inflated view when constructed, and
 * nulls them again in unbind.
 */
package com.britevo.wifi.app.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyLinearLayout;
import com.britevo.wifi.my.MyListView;

public class CreditActivity$PlaceholderFragment_ViewBinding implements Unbinder {
  private CreditActivity.PlaceholderFragment target;

  @UiThread
  public CreditActivity$PlaceholderFragment_ViewBinding(CreditActivity.PlaceholderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if either id is missing or has another view type, so the layout
    // must hold both views.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", MyListView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", MyLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditActivity.PlaceholderFragment target = this.target;
    // Nulling target first makes a second unbind call throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.constraintLayout = null;
  }
}
