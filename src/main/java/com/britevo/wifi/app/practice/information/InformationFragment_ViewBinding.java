/*
 * Connects InformationFragment's fields to the views in its inflated layout and routes taps on the
 * video, info and ad labels to onViewClicked. The three label views are also kept in fields of
 * their own so that unbind can remove their listeners. unbind clears the fragment's fields and
 * those listeners, and may run only once.
 */
package com.britevo.wifi.app.practice.information;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.viewpagerindicator.CirclePageIndicator;
import com.britevo.wifi.R;
import com.britevo.wifi.my.MyLinearLayout;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  /**
   * Holds the text_video view. The next two fields hold text_info and text_ad, in the order they
   * are bound below.
   */
  private View view2131296877;

  private View view2131296836;

  private View view2131296811;

  @UiThread
  public InformationFragment_ViewBinding(final InformationFragment target, View source) {
    this.target = target;

    // Reused for each clickable label. Each label is looked up as a plain view so the same view
    // serves both the field cast and the listener.
    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", RollPagerView.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
    // The description names both the field and the method, so the error for a missing id reports
    // every member that needs it.
    view = Utils.findRequiredView(source, R.id.text_video, "field 'textVideo' and method 'onViewClicked'");
    target.textVideo = Utils.castView(view, R.id.text_video, "field 'textVideo'", TextView.class);
    view2131296877 = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view lets onViewClicked tell the labels apart by id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_info, "field 'textInfo' and method 'onViewClicked'");
    target.textInfo = Utils.castView(view, R.id.text_info, "field 'textInfo'", TextView.class);
    view2131296836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_ad, "field 'textAd' and method 'onViewClicked'");
    target.textAd = Utils.castView(view, R.id.text_ad, "field 'textAd'", TextView.class);
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.newsViewPager = Utils.findRequiredViewAsType(source, R.id.news_view_pager, "field 'newsViewPager'", ViewPager.class);
    target.newsCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.news_view_pager_indicator, "field 'newsCirclePageIndicator'", CirclePageIndicator.class);
    target.adViewPager = Utils.findRequiredViewAsType(source, R.id.ad_view_pager, "field 'adViewPager'", ViewPager.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", MyLinearLayout.class);
  }

  @Override
  public void unbind() {
    InformationFragment target = this.target;
    // A second unbind throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.circlePageIndicator = null;
    target.textVideo = null;
    target.textInfo = null;
    target.textAd = null;
    target.newsViewPager = null;
    target.newsCirclePageIndicator = null;
    target.adViewPager = null;
    target.layoutVideo = null;

    // Removing the listeners drops their references to the fragment. The label views are reached
    // through the stored fields, because the fragment's own fields were cleared just above.
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
  }
}
