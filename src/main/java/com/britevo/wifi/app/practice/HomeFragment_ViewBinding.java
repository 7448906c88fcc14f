/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each required view by id,
 * assigns most of them to the fragment's matching fields, and gives twelve of them a debounced
 * listener that passes the tapped view to onViewClicked. unbind reverses this once: it nulls the
 * fragment's fields, removes every listener, drops its own view references, and throws if the
 * bindings were already cleared.
 */
package com.britevo.wifi.app.practice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.viewpagerindicator.CirclePageIndicator;
import com.britevo.wifi.R;
import com.britevo.wifi.my.MyLinearLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private HomeFragment target;

  /**
   * Views that received a click listener are kept here so unbind can remove their listeners later.
   */
  private View btnScoreView;
  private View btn1View;
  private View btn2View;
  private View btn3View;
  private View btn4View;
  private View btn5View;
  private View btnScannerView;
  private View imagePracticeView;
  private View layoutRankScore1View;
  private View btnReviewBookView;
  private View btnCheckWordView;
  private View btnPartnerView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is not in the layout, so a missing
    // view shows up when the fragment binds, not later.
    view = Utils.findRequiredView(source, R.id.btn_score, "field 'btnScore' and method 'onViewClicked'");
    target.btnScore = Utils.castView(view, R.id.btn_score, "field 'btnScore'", TextView.class);
    btnScoreView = view;
    // The debouncing listener drops a second tap that lands before the first has been handled, so
    // a quick double tap does not start an activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view itself is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = Utils.castView(view, R.id.btn3, "field 'btn3'", TextView.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "field 'btn4' and method 'onViewClicked'");
    target.btn4 = Utils.castView(view, R.id.btn4, "field 'btn4'", TextView.class);
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn5, "field 'btn5' and method 'onViewClicked'");
    target.btn5 = Utils.castView(view, R.id.btn5, "field 'btn5'", TextView.class);
    btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are only assigned to fields and get no listener.
    target.layoutRankScore = Utils.findRequiredViewAsType(source, R.id.layout_rank_score, "field 'layoutRankScore'", MyLinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", RollPagerView.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'", CirclePageIndicator.class);
    view = Utils.findRequiredView(source, R.id.btn_scanner, "field 'btnScanner' and method 'onViewClicked'");
    target.btnScanner = Utils.castView(view, R.id.btn_scanner, "field 'btnScanner'", TextView.class);
    btnScannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_practice, "field 'imagePractice' and method 'onViewClicked'");
    target.imagePractice = Utils.castView(view, R.id.image_practice, "field 'imagePractice'", ImageView.class);
    imagePracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutDailyPractice = Utils.findRequiredViewAsType(source, R.id.layout_daily_practice, "field 'layoutDailyPractice'", MyLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_rank_score1, "field 'layoutRankScore1' and method 'onViewClicked'");
    target.layoutRankScore1 = Utils.castView(view, R.id.layout_rank_score1, "field 'layoutRankScore1'", MyLinearLayout.class);
    layoutRankScore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views only get a click handler; the fragment has no fields for them, so only
    // this binding holds them.
    view = Utils.findRequiredView(source, R.id.btn_review_book, "method 'onViewClicked'");
    btnReviewBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_word, "method 'onViewClicked'");
    btnCheckWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_partner, "method 'onViewClicked'");
    btnPartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is nulled.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind call hits the check above instead of clearing everything
    // again.
    this.target = null;

    // Nulling the fragment's fields lets the views be released after the fragment's view is
    // destroyed.
    target.btnScore = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.layoutRankScore = null;
    target.viewPager = null;
    target.viewPagerIndicator = null;
    target.btnScanner = null;
    target.imagePractice = null;
    target.layoutDailyPractice = null;
    target.layoutRankScore1 = null;

    // Removing each listener drops the inner listener's reference to the fragment, so the views no
    // longer keep it reachable.
    btnScoreView.setOnClickListener(null);
    btnScoreView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn4View.setOnClickListener(null);
    btn4View = null;
    btn5View.setOnClickListener(null);
    btn5View = null;
    btnScannerView.setOnClickListener(null);
    btnScannerView = null;
    imagePracticeView.setOnClickListener(null);
    imagePracticeView = null;
    layoutRankScore1View.setOnClickListener(null);
    layoutRankScore1View = null;
    btnReviewBookView.setOnClickListener(null);
    btnReviewBookView = null;
    btnCheckWordView.setOnClickListener(null);
    btnCheckWordView = null;
    btnPartnerView.setOnClickListener(null);
    btnPartnerView = null;
  }
}
