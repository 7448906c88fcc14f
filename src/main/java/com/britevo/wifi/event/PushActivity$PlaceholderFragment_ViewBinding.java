/*
 * Butter Knife binding for PushActivity.PlaceholderFragment. The constructor looks up
 * R.id.image_view in the given view and stores it in the fragment's imageView field. unbind clears
 * that field and can run only once.
 */
package com.britevo.wifi.event;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britevo.wifi.R;

public class PushActivity$PlaceholderFragment_ViewBinding implements Unbinder {
  private PushActivity.PlaceholderFragment target;

  @UiThread
  public PushActivity$PlaceholderFragment_ViewBinding(PushActivity.PlaceholderFragment target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PushActivity.PlaceholderFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws; PlaceholderFragment calls it
    // once from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
