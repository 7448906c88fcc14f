/*
 * Fills CustomDialog's image and textMessage fields from views found by id, and unbind clears them
 * so the dialog's views can be released; each binding can be unbound only once.
 */
package com.britevo.wifi.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britevo.wifi.R;

public class CustomDialog_ViewBinding implements Unbinder {
  private CustomDialog target;

  public CustomDialog_ViewBinding(CustomDialog target) {
    // A dialog is not a View, so its window's decor view serves as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public CustomDialog_ViewBinding(CustomDialog target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", MyImageView.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.textMessage = null;
  }
}
