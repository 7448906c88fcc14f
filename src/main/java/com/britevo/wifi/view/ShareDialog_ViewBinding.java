/*
 * Binds a ShareDialog's share view and close button, and sends close-button clicks to the dialog's
 * onViewClicked. The default search root is the dialog window's decor view, so the dialog's
 * content must be in place before binding.
 */
package com.britevo.wifi.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britevo.wifi.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View btnCloseView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Children are searched for under the window's decor view, not under the dialog object.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    target.shareView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'shareView'", ShareView.class);
    View view;
    // The close button is fetched once and used for both the field and the listener; btnCloseView
    // keeps it so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    btnCloseView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a double tap
    // normally reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareView = null;
    target.btnClose = null;

    // Removing the listener drops its reference to the dialog before the view is released.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
