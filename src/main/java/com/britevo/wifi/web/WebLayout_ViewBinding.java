/*
 * Generated ButterKnife binding for WebLayout: ButterKnife.bind creates it, which fills the four
 * view fields by resource id and routes write-button clicks to WebLayout.onViewClicked. unbind
 * reverses this by clearing the fields and the click listener.
 */
package com.britevo.wifi.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyWebView;

public class WebLayout_ViewBinding implements Unbinder {
  private WebLayout target;

  private View btnWriteView;

  @UiThread
  public WebLayout_ViewBinding(WebLayout target) {
    // Uses the layout itself as the view tree that is searched for the ids.
    this(target, target);
  }

  @UiThread
  public WebLayout_ViewBinding(final WebLayout target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or wrong view type throws an exception naming the
    // field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", MyWebView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutProgressBar = Utils.findRequiredViewAsType(source, R.id.layout_progress_bar, "field 'layoutProgressBar'", FrameLayout.class);
    View view = Utils.findRequiredView(source, R.id.btn_write, "field 'btnWrite' and method 'onViewClicked'");
    target.btnWrite = Utils.castView(view, R.id.btn_write, "field 'btnWrite'", TextView.class);
    btnWriteView = view;
    // The debouncing listener collapses rapid repeated clicks into a single onViewClicked call.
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
    WebLayout target = this.target;
    // unbind works only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.swipeRefreshLayout = null;
    target.layoutProgressBar = null;
    target.btnWrite = null;

    btnWriteView.setOnClickListener(null);
    btnWriteView = null;
  }
}
