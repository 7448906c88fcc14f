/*
 * Binds the fragment's turbolinksView field to the view with the turbolinks_view id, failing if
 * that view is missing. unbind clears the field and the target, and throws if it is called a
 * second time.
 */
package com.britevo.wifi.turbolinks;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.basecamp.turbolinks.TurbolinksView;
import com.britevo.wifi.R;

public class TurbolinksFragment_ViewBinding implements Unbinder {
  private TurbolinksFragment target;

  public TurbolinksFragment_ViewBinding(TurbolinksFragment target, View source) {
    this.target = target;

    target.turbolinksView = Utils.findRequiredViewAsType(source, R.id.turbolinks_view, "field 'turbolinksView'", TurbolinksView.class);
  }

  @Override
  public void unbind() {
    TurbolinksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.turbolinksView = null;
  }
}
