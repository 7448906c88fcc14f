/*
 * Binds ShareInviteActivity's toolbar and image views from its layout and clears them in unbind,
 * which throws if called a second time.
 */
package com.britevo.wifi.app.daily_practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britevo.wifi.R;

public class ShareInviteActivity_ViewBinding implements Unbinder {
  private ShareInviteActivity target;

  @UiThread
  public ShareInviteActivity_ViewBinding(ShareInviteActivity target) {
    // Searches the whole window for the two ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareInviteActivity_ViewBinding(ShareInviteActivity target, View source) {
    this.target = target;

    // Throws if either view is missing or of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.image = null;
  }
}
