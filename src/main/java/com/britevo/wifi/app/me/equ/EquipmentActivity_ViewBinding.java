/*
 * Looks up EquipmentActivity's toolbar, next button, title, subtitle and check box and assigns
 * them to its fields. Clicks on the next button go to onViewClicked. unbind clears those fields
 * and the listener, and the binding cannot be reused after that.
 */
package com.britevo.wifi.app.me.equ;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyToolbar;

public class EquipmentActivity_ViewBinding implements Unbinder {
  private EquipmentActivity target;

  private View btnNextView;

  @UiThread
  public EquipmentActivity_ViewBinding(EquipmentActivity target) {
    // The decor view covers the whole window, so the views can only be found once setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentActivity_ViewBinding(final EquipmentActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    // The button is fetched as a plain view first because it is used twice, once for the field and
    // once for the click listener. castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textEquTitle = Utils.findRequiredViewAsType(source, R.id.text_equ_title, "field 'textEquTitle'", TextView.class);
    target.textSubtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'textSubtitle'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated call stop at the check above.
    this.target = null;

    target.toolbar = null;
    target.btnNext = null;
    target.textEquTitle = null;
    target.textSubtitle = null;
    target.checkBox = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
