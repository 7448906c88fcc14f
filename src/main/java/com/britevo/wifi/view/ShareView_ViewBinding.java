/*
 * Wires both share buttons of ShareView to its onViewClicked and undoes that wiring in unbind.
 */
package com.britevo.wifi.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britevo.wifi.R;

/**
 * Binds the click handler of ShareView's two share targets.
 */
public class ShareView_ViewBinding implements Unbinder {
  private ShareView target;

  private View btnWechatView;

  private View btnMomentsView;

  @UiThread
  public ShareView_ViewBinding(ShareView target) {
    // view_share is inflated into the ShareView itself, so the view is its own search root.
    this(target, target);
  }

  @UiThread
  public ShareView_ViewBinding(final ShareView target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception findRequiredView throws when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_wechat, "method 'onViewClicked'");
    btnWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_moments, "method 'onViewClicked'");
    btnMomentsView = view;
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
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their references to the ShareView held by the buttons.
    btnWechatView.setOnClickListener(null);
    btnWechatView = null;
    btnMomentsView.setOnClickListener(null);
    btnMomentsView = null;
  }
}
