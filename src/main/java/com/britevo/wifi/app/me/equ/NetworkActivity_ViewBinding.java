/*
 * Finds NetworkActivity's toolbar, Wi-Fi label and search button in the given root and assigns
 * them to its fields. A click on the search button reaches onViewClicked through a debouncing
 * listener, so a double tap runs it once. unbind clears the fields, removes the listener and
 * throws if it is called again.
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

/**
 * Binds the views of NetworkActivity; a click on the search button goes to onViewClicked.
 */
public class NetworkActivity_ViewBinding implements Unbinder {
  private NetworkActivity target;

  private View btnSearchView;

  @UiThread
  public NetworkActivity_ViewBinding(NetworkActivity target) {
    // With only the activity given, views are searched in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkActivity_ViewBinding(final NetworkActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.textWifi = Utils.findRequiredViewAsType(source, R.id.text_wifi, "field 'textWifi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    btnSearchView = view;
    // onViewClicked takes no argument, so the clicked view is not passed on.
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
    NetworkActivity target = this.target;
    // Refuses a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textWifi = null;
    target.btnSearch = null;

    // Once the listener is gone, a late click cannot reach the unbound activity.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
