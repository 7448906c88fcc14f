/*
 * Connects ListeningReadingTrainingActivity's fields to its layout. The speak button and the
 * animated indicator both forward clicks to onViewClicked, while the toolbar, the status text and
 * the tile container are only looked up. unbind nulls every field and detaches both click
 * listeners, and it may run only once.
 */
package com.britevo.wifi.app.dictation_training;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.britevo.wifi.R;
import com.britevo.wifi.my.MyToolbar;

public class ListeningReadingTrainingActivity_ViewBinding implements Unbinder {
  private ListeningReadingTrainingActivity target;

  private View btnSpeakView;
  private View ivSpeakingView;

  @UiThread
  public ListeningReadingTrainingActivity_ViewBinding(ListeningReadingTrainingActivity target) {
    // Resolves ids against the window's decor view, so the activity must have set its content
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListeningReadingTrainingActivity_ViewBinding(
      final ListeningReadingTrainingActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar is bound by type only; it gets no click handling here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_speak, "field 'btnSpeak' and method 'onViewClicked'");
    target.btnSpeak = Utils.castView(view, R.id.btn_speak, "field 'btnSpeak'", ImageView.class);
    btnSpeakView = view;
    // Debounced so a fast double tap on speak does not start recognition twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The status text is not clickable; it is only looked up and cast so setSpeaking can change
    // its text.
    target.textSpeaking = Utils.findRequiredViewAsType(source, R.id.text_speaking, "field 'textSpeaking'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_speaking, "field 'ivSpeaking' and method 'onViewClicked'");
    target.ivSpeaking = Utils.castView(view, R.id.iv_speaking, "field 'ivSpeaking'", ImageView.class);
    ivSpeakingView = view;
    // The indicator is clickable too; a tap on it forwards to the same method, which stops
    // recognition.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container that ListeningReadingTrainingActivity fills with one tile per character of the
    // training text.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    ListeningReadingTrainingActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnSpeak = null;
    target.textSpeaking = null;
    target.ivSpeaking = null;
    target.flowLayout = null;

    // Detaching the listeners releases their captured reference to the activity.
    btnSpeakView.setOnClickListener(null);
    btnSpeakView = null;
    ivSpeakingView.setOnClickListener(null);
    ivSpeakingView = null;
  }
}
