/*
 * Looks up the toolbar and list views of a BaseListActivity when it is constructed, and sets those
 * fields back to null on unbind. The one-argument constructor searches the activity's whole
 * window. Each binding can be unbound only once.
 */
package com.britevo.wifi.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyListView;
import com.britevo.wifi.my.MyToolbar;

/**
 * ButterKnife view binding for BaseListActivity (activity_base_list). Its subclasses have no
 * binding of their own, so ButterKnife uses this one for them.
 */
public class BaseListActivity_ViewBinding implements Unbinder {
  private BaseListActivity target;

  @UiThread
  public BaseListActivity_ViewBinding(BaseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseListActivity_ViewBinding(BaseListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong class, so the
    // layout must contain both views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail the check above instead of
    // running again.
    this.target = null;

    target.toolbar = null;
    target.list = null;
  }
}
