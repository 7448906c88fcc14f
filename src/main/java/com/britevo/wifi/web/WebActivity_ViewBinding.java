package com.britevo.wifi.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyToolbar;

/**
 * Binds WebActivity's toolbar views and its WebLayout.
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.webLayout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'webLayout'", WebLayout.class);
    target.cbInfo = Utils.findRequiredViewAsType(source, R.id.cb_info, "field 'cbInfo'", CheckBox.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.toolbarMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbarMenu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webLayout = null;
    target.cbInfo = null;
    target.textTime = null;
    target.toolbarMenu = null;
  }
}
