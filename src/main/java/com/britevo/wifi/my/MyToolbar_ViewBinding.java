/*
 * Fills MyToolbar's toolbarTitle from the view with id toolbar_title, and unbind clears it; a
 * second unbind throws.
 */
package com.britevo.wifi.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britevo.wifi.R;

public class MyToolbar_ViewBinding implements Unbinder {
  private MyToolbar target;

  public MyToolbar_ViewBinding(MyToolbar target) {
    // The toolbar itself is the search root, so toolbar_title must be in its own view tree, and a
    // missing view throws at binding.
    this(target, target);
  }

  public MyToolbar_ViewBinding(MyToolbar target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyToolbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
  }
}
