/*
 * Binds ValueActivity's ten view fields to views found by id and clears them on unbind, in
 * ButterKnife's binding pattern. Each lookup is required and typed, so a missing view, or one of a
 * different class, fails when the binding is constructed rather than when the view is used. unbind
 * may run once only, and afterwards every bound field is null.
 */
package com.britevo.wifi.app.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyLinearLayout;
import com.britevo.wifi.my.MyToolbar;

public class ValueActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live; unbind clears it.
   */
  private ValueActivity target;

  @UiThread
  public ValueActivity_ViewBinding(ValueActivity target) {
    // When no source view is given, the window's decor view is the root for all ten lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValueActivity_ViewBinding(ValueActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is absent or has a
    // different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.valueTotal = Utils.findRequiredViewAsType(source, R.id.value_total, "field 'valueTotal'", TextView.class);
    target.valueExceeded = Utils.findRequiredViewAsType(source, R.id.value_exceeded, "field 'valueExceeded'", TextView.class);
    target.valueChildImage = Utils.findRequiredViewAsType(source, R.id.value_child_image, "field 'valueChildImage'", MyImageView.class);
    // The two name fields are bound as EditText, and the other text fields as TextView.
    target.valueChildName = Utils.findRequiredViewAsType(source, R.id.value_child_name, "field 'valueChildName'", EditText.class);
    target.valueChild = Utils.findRequiredViewAsType(source, R.id.value_child, "field 'valueChild'", TextView.class);
    target.valueParentImage = Utils.findRequiredViewAsType(source, R.id.value_parent_image, "field 'valueParentImage'", MyImageView.class);
    target.valueParentName = Utils.findRequiredViewAsType(source, R.id.value_parent_name, "field 'valueParentName'", EditText.class);
    target.valueParent = Utils.findRequiredViewAsType(source, R.id.value_parent, "field 'valueParent'", TextView.class);
    target.layoutCredit = Utils.findRequiredViewAsType(source, R.id.layout_credit, "field 'layoutCredit'", MyLinearLayout.class);
  }

  @Override
  public void unbind() {
    ValueActivity target = this.target;
    // Because target is cleared on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set to null here, so the activity keeps no view
    // reference after unbind.
    target.toolbar = null;
    target.valueTotal = null;
    target.valueExceeded = null;
    target.valueChildImage = null;
    target.valueChildName = null;
    target.valueChild = null;
    target.valueParentImage = null;
    target.valueParentName = null;
    target.valueParent = null;
    target.layoutCredit = null;
  }
}
