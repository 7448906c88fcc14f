/*
 * Connects DictationTrainingActivity's view fields to the inflated layout and routes clicks on the
 * four image buttons to the activity's onViewClicked. The constructor looks up and casts each
 * view, stores it, and attaches a debouncing listener. unbind reverses this once: it nulls the
 * activity's fields and detaches every listener.
 */
package com.britevo.wifi.app.dictation_training;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyToolbar;

public class DictationTrainingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private DictationTrainingActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View btnStrokeView;
  private View btnDictationView;
  private View btnListeningReadingView;
  private View btnWritingView;

  @UiThread
  public DictationTrainingActivity_ViewBinding(DictationTrainingActivity target) {
    // Uses the whole window as the search root, so ids are resolved against the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DictationTrainingActivity_ViewBinding(final DictationTrainingActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text appears only in the exception ButterKnife throws when the id is missing or
    // the view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_stroke, "field 'btnStroke' and method 'onViewClicked'");
    target.btnStroke = Utils.castView(view, R.id.btn_stroke, "field 'btnStroke'", ImageView.class);
    btnStrokeView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been released on the main thread, so a rapid double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dictation, "field 'btnDictation' and method 'onViewClicked'");
    target.btnDictation = Utils.castView(view, R.id.btn_dictation, "field 'btnDictation'", ImageView.class);
    btnDictationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_listening_reading, "field 'btnListeningReading' and method 'onViewClicked'");
    target.btnListeningReading = Utils.castView(view, R.id.btn_listening_reading, "field 'btnListeningReading'", ImageView.class);
    btnListeningReadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Follows the same steps as the other buttons: the view is stored, cast and given a listener
    // that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_writing, "field 'btnWriting' and method 'onViewClicked'");
    target.btnWriting = Utils.castView(view, R.id.btn_writing, "field 'btnWriting'", ImageView.class);
    btnWritingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second unbind finds
    // null and throws instead of touching detached views.
    DictationTrainingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnStroke = null;
    target.btnDictation = null;
    target.btnListeningReading = null;
    target.btnWriting = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    btnStrokeView.setOnClickListener(null);
    btnStrokeView = null;
    btnDictationView.setOnClickListener(null);
    btnDictationView = null;
    btnListeningReadingView.setOnClickListener(null);
    btnListeningReadingView = null;
    btnWritingView.setOnClickListener(null);
    btnWritingView = null;
  }
}
