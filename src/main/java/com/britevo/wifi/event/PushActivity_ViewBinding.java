/*
 * Binds PushActivity's views from a source view: viewPager, viewPagerIndicator and btnClose.
 * Clicks on btnClose go to onViewClicked through a DebouncingOnClickListener. The one-argument
 * constructor uses the window's decor view as the source. unbind nulls the three fields, removes
 * the click listener and may run only once; a second call throws IllegalStateException.
 */
package com.britevo.wifi.event;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;
import com.britevo.wifi.R;

public class PushActivity_ViewBinding implements Unbinder {
  private PushActivity target;

  /**
   * The close button is kept here so unbind can still detach its listener after target.btnClose
   * has been nulled.
   */
  private View closeButtonView;

  @UiThread
  public PushActivity_ViewBinding(PushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushActivity_ViewBinding(final PushActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'", CirclePageIndicator.class);
    // A single lookup serves both the btnClose field and the click listener; castView then checks
    // that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    closeButtonView = view;
    // The debouncing listener ignores clicks that arrive before the previous one is handled, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.viewPagerIndicator = null;
    target.btnClose = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
