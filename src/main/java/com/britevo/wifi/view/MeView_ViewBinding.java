/*
 * Binds the image, name and medal views of a MeView by id and releases them in unbind.
 * findRequiredViewAsType fails on a missing id or on a view of the wrong class.
 */
package com.britevo.wifi.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyImageView;

public class MeView_ViewBinding implements Unbinder {
  private MeView target;

  @UiThread
  public MeView_ViewBinding(MeView target) {
    // The view is its own search root.
    this(target, target);
  }

  @UiThread
  public MeView_ViewBinding(MeView target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", MyImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.imageMedal = Utils.findRequiredViewAsType(source, R.id.image_medal, "field 'imageMedal'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeView target = this.target;
    // Each binding can be cleared only once; a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.textName = null;
    target.imageMedal = null;
  }
}
