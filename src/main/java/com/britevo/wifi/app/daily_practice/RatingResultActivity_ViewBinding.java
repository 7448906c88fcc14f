/*
 * Wires RatingResultActivity's annotated fields to views in its layout, sends the three button
 * clicks to its onViewClicked, and undoes all of this in unbind. The constructor looks up each
 * view by id under the source view and casts it to the declared type. It keeps the three clickable
 * views in fields so unbind can detach their listeners later. unbind clears the target reference
 * first, so a second call on the same instance throws.
 */
package com.britevo.wifi.app.daily_practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyLinearLayout;
import com.britevo.wifi.my.MyToolbar;

public class RatingResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the bindings are already gone.
   */
  private RatingResultActivity target;

  /**
   * Holds the buy-book view so unbind can remove its click listener.
   */
  private View view2131296343;

  /**
   * Holds the report view so unbind can remove its click listener.
   */
  private View view2131296373;

  /**
   * Holds the continue view so unbind can remove its click listener.
   */
  private View view2131296347;

  @UiThread
  public RatingResultActivity_ViewBinding(RatingResultActivity target) {
    // Uses the window's decor view as the search root, so every id must be found somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RatingResultActivity_ViewBinding(final RatingResultActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if a view is absent or of another type, and the message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.textScore = Utils.findRequiredViewAsType(source, R.id.text_score, "field 'textScore'", TextView.class);
    target.textExceed = Utils.findRequiredViewAsType(source, R.id.text_exceed, "field 'textExceed'", TextView.class);
    // Fetched as a plain View first so the same reference can be cast to the field type and also
    // be given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_report, "field 'btnReport' and method 'onViewClicked'");
    target.btnReport = Utils.castView(view, R.id.btn_report, "field 'btnReport'", MyLinearLayout.class);
    view2131296373 = view;
    // The debouncing listener ignores a click that comes right after another, so one quick double
    // tap cannot open two dialogs or post two ContinueEvents.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share this handler, and onViewClicked tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", TextView.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_book, "field 'btnBuyBook' and method 'onViewClicked'");
    target.btnBuyBook = Utils.castView(view, R.id.btn_buy_book, "field 'btnBuyBook'", TextView.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTryNum = Utils.findRequiredViewAsType(source, R.id.text_try_num, "field 'textTryNum'", TextView.class);
    target.textTarget = Utils.findRequiredViewAsType(source, R.id.text_target, "field 'textTarget'", TextView.class);
    target.layoutSuccess = Utils.findRequiredViewAsType(source, R.id.layout_success, "field 'layoutSuccess'", MyLinearLayout.class);
    target.layoutFailure = Utils.findRequiredViewAsType(source, R.id.layout_failure, "field 'layoutFailure'", MyLinearLayout.class);
    target.layoutNormal = Utils.findRequiredViewAsType(source, R.id.layout_normal, "field 'layoutNormal'", MyLinearLayout.class);
    target.layoutBest = Utils.findRequiredViewAsType(source, R.id.layout_best, "field 'layoutBest'", MyLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingResultActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.toolbar = null;
    target.textScore = null;
    target.textExceed = null;
    target.btnReport = null;
    target.btnContinue = null;
    target.btnBuyBook = null;
    target.textTryNum = null;
    target.textTarget = null;
    target.layoutSuccess = null;
    target.layoutFailure = null;
    target.layoutNormal = null;
    target.layoutBest = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
  }
}
