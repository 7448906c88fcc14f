/*
 * Binds MyEquipmentActivity's toolbar and unbind button and forwards debounced button clicks to
 * onViewClicked. unbind clears both fields, detaches the listener and throws if it is called a
 * second time.
 */
package com.britevo.wifi.app.me.equ;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyToolbar;

public class MyEquipmentActivity_ViewBinding implements Unbinder {
  private MyEquipmentActivity target;

  private View btnView;

  @UiThread
  public MyEquipmentActivity_ViewBinding(MyEquipmentActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEquipmentActivity_ViewBinding(final MyEquipmentActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    // The description names both the field and the handler, since a missing view breaks both.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    // Kept so unbind can remove the listener after the field has been cleared.
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEquipmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btn = null;

    btnView.setOnClickListener(null);
    btnView = null;
  }
}
