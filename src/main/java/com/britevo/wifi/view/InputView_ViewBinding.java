/*
 * Looks up the four child views of an InputView by id, stores them in its fields and nulls them
 * again in unbind. A missing or wrongly typed view makes the lookup fail with the field name in
 * its message, so the layout must contain every id.
 */
package com.britevo.wifi.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyEditText;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyTextView;

public class InputView_ViewBinding implements Unbinder {
  private InputView target;

  @UiThread
  public InputView_ViewBinding(InputView target) {
    // The search starts from the view itself, because its layout was inflated into it.
    this(target, target);
  }

  @UiThread
  public InputView_ViewBinding(InputView target, View source) {
    this.target = target;

    target.textStar = Utils.findRequiredViewAsType(source, R.id.text_star, "field 'textStar'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", MyTextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", MyEditText.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", MyImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputView target = this.target;
    // A binding can be cleared only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textStar = null;
    target.textName = null;
    target.etContent = null;
    target.imageView = null;
  }
}
