/*
 * Connects AudioColumnActivity to its layout: it finds six required views by id, casts them into
 * the activity's fields and routes clicks on the back, search and play-all buttons to
 * onViewClicked. The one-argument constructor searches the window's decor view, so the content
 * view must already be set before binding. The three clickable views are kept in their own fields
 * so unbind can remove their listeners. unbind first checks the stored target, which makes a
 * second call throw, then nulls every bound field and listener.
 */
package com.britevo.wifi.app.audio2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyLinearLayout;

public class AudioColumnActivity_ViewBinding implements Unbinder {
  private AudioColumnActivity target;

  private View view2131296341;

  private View view2131296377;

  private View view2131296371;

  @UiThread
  public AudioColumnActivity_ViewBinding(AudioColumnActivity target) {
    // The decor view is the window's root, so ids anywhere in the content set by setContentView
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioColumnActivity_ViewBinding(final AudioColumnActivity target, View source) {
    this.target = target;

    View view;
    // This view both fills a field and gets a click handler, so it is looked up once and cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", MyImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    view2131296377 = view;
    // Each wrapper passes the clicked view on, and onViewClicked decides what to do by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutAudio = Utils.findRequiredViewAsType(source, R.id.layout_audio, "field 'layoutAudio'", MyLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_play_all, "field 'btnPlayAll' and method 'onViewClicked'");
    target.btnPlayAll = Utils.castView(view, R.id.btn_play_all, "field 'btnPlayAll'", TextView.class);
    view2131296371 = view;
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
    AudioColumnActivity target = this.target;
    // Nulling target first makes a second unbind fail here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.textTitle = null;
    target.imageView = null;
    target.btnSearch = null;
    target.layoutAudio = null;
    target.btnPlayAll = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
  }
}
