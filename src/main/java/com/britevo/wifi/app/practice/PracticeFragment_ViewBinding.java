/*
 * Connects PracticeFragment to its layout: it assigns the toolbar, tabs, app bar, pager and
 * scanner button to the fragment's fields and gives only the scanner button a debounced click
 * listener. unbind clears those fields and that listener once, and throws if called again.
 */
package com.britevo.wifi.app.practice;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyFrameLayout;

public class PracticeFragment_ViewBinding implements Unbinder {
  private PracticeFragment target;

  private View btnScannerView;

  public PracticeFragment_ViewBinding(final PracticeFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyFrameLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_scanner, "field 'btnScanner' and method 'onViewClicked'");
    target.btnScanner = Utils.castView(view, R.id.btn_scanner, "field 'btnScanner'", TextView.class);
    btnScannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This onViewClicked takes no argument because only the scanner button calls it, so it
        // needs no view id.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PracticeFragment target = this.target;
    // A null target means unbind already ran; this.target is cleared next, so only the first call
    // gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabs = null;
    target.appbar = null;
    target.viewPager = null;
    target.btnScanner = null;

    btnScannerView.setOnClickListener(null);
    btnScannerView = null;
  }
}
