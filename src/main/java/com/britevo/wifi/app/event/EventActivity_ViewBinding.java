/*
 * Finds EventActivity's views in the given root, assigns them to its fields and gives each of the
 * four buttons a debouncing listener that calls onViewClicked. The clickable views are also kept
 * here, so that unbind can remove their listeners after clearing the activity's fields. Unbinding
 * works only once, and a second call throws.
 */
package com.britevo.wifi.app.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyWebView;
import com.britevo.wifi.view.DrawableCenterTextView;

/**
 * Binds the views of EventActivity and sends clicks on the add, look and apply buttons to
 * onViewClicked. The toolbar is looked up by the activity itself.
 */
public class EventActivity_ViewBinding implements Unbinder {
  private EventActivity target;

  /**
   * This field and the other View fields hold the clicked views only so that unbind can take their
   * listeners off.
   */
  private View btnAddBabyView;

  private View btnAddParentView;

  private View btnLookView;

  private View btnApplyView;

  @UiThread
  public EventActivity_ViewBinding(EventActivity target) {
    // With only the activity given, the whole window's decor view is the root that the views are
    // searched in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventActivity_ViewBinding(final EventActivity target, View source) {
    this.target = target;

    View view;
    // The web view and the two success texts get no listener.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", MyWebView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_baby, "field 'btnAddBaby' and method 'onViewClicked'");
    target.btnAddBaby = Utils.castView(view, R.id.btn_add_baby, "field 'btnAddBaby'", DrawableCenterTextView.class);
    btnAddBabyView = view;
    // ButterKnife's debouncing listener drops further clicks on any debounced view until the main
    // loop has run once after this click, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four buttons share one handler, and the view passed here is what tells them apart
        // there.
        target.onViewClicked(p0);
      }
    });
    target.textBabySuccess = Utils.findRequiredViewAsType(source, R.id.text_baby_success, "field 'textBabySuccess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_parent, "field 'btnAddParent' and method 'onViewClicked'");
    target.btnAddParent = Utils.castView(view, R.id.btn_add_parent, "field 'btnAddParent'", DrawableCenterTextView.class);
    btnAddParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textParentSuccess = Utils.findRequiredViewAsType(source, R.id.text_parent_success, "field 'textParentSuccess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_look, "field 'btnLook' and method 'onViewClicked'");
    target.btnLook = Utils.castView(view, R.id.btn_look, "field 'btnLook'", TextView.class);
    btnLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", TextView.class);
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views that are no longer bound.
    target.webView = null;
    target.btnAddBaby = null;
    target.textBabySuccess = null;
    target.btnAddParent = null;
    target.textParentSuccess = null;
    target.btnLook = null;
    target.btnApply = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    btnAddBabyView.setOnClickListener(null);
    btnAddBabyView = null;
    btnAddParentView.setOnClickListener(null);
    btnAddParentView = null;
    btnLookView.setOnClickListener(null);
    btnLookView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}
