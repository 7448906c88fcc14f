/*
 * Wires each bound field of a HistoryFigureView to its matching child view and clears the fields
 * again on unbind. findRequiredViewAsType fails when an id is missing or the view has another
 * class, so the layout must hold all four ids.
 */
package com.britevo.wifi.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyLinearLayout;

public class HistoryFigureView_ViewBinding implements Unbinder {
  private HistoryFigureView target;

  @UiThread
  public HistoryFigureView_ViewBinding(HistoryFigureView target) {
    // The view is both the target and the search root, because its layout was inflated into it.
    this(target, target);
  }

  @UiThread
  public HistoryFigureView_ViewBinding(HistoryFigureView target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textDetail = Utils.findRequiredViewAsType(source, R.id.text_detail, "field 'textDetail'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", MyImageView.class);
    target.layoutIntros = Utils.findRequiredViewAsType(source, R.id.layout_intros, "field 'layoutIntros'", MyLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFigureView target = this.target;
    // A binding can be cleared only once; a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks this binding as used; the nulling below then releases the child views.
    this.target = null;

    target.textName = null;
    target.textDetail = null;
    target.imageView = null;
    target.layoutIntros = null;
  }
}
