/*
 * Fills MyToolbar2's textTitle from the view with id text_title and clears it on unbind, which may
 * run only once.
 */
package com.britevo.wifi.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britevo.wifi.R;

public class MyToolbar2_ViewBinding implements Unbinder {
  private MyToolbar2 target;

  public MyToolbar2_ViewBinding(MyToolbar2 target) {
    // The toolbar serves as its own search root, so text_title must lie within the toolbar's own
    // view tree.
    this(target, target);
  }

  public MyToolbar2_ViewBinding(MyToolbar2 target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyToolbar2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
  }
}
