package com.britevo.wifi.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britevo.wifi.R;

/**
 * Binds FavView's checkbox and sends its clicks to onViewClicked().
 */
public class FavView_ViewBinding implements Unbinder {
  private FavView target;

  private View view2131296350;

  @UiThread
  public FavView_ViewBinding(FavView target) {
    // view_fav is inflated into the FavView itself, so the view is its own search root.
    this(target, target);
  }

  @UiThread
  public FavView_ViewBinding(final FavView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_fav, "field 'btnFav' and method 'onViewClicked'");
    target.btnFav = Utils.castView(view, R.id.btn_fav, "field 'btnFav'", CheckBox.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind() throws once target is null.
    this.target = null;

    target.btnFav = null;

    view2131296350.setOnClickListener(null);
    view2131296350 = null;
  }
}
