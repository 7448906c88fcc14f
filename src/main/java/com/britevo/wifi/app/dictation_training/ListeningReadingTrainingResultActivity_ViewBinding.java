/*
 * Binds ListeningReadingTrainingResultActivity's fields to its layout. Only the play checkbox gets
 * a click listener, which forwards to onViewClicked; the toolbar, result text and tile container
 * are only looked up. unbind clears the fields and that one listener, and a second call throws.
 */
package com.britevo.wifi.app.dictation_training;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.britevo.wifi.R;
import com.britevo.wifi.my.MyToolbar;

public class ListeningReadingTrainingResultActivity_ViewBinding implements Unbinder {
  private ListeningReadingTrainingResultActivity target;

  private View cbPlayView;

  @UiThread
  public ListeningReadingTrainingResultActivity_ViewBinding(
      ListeningReadingTrainingResultActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListeningReadingTrainingResultActivity_ViewBinding(
      final ListeningReadingTrainingResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the id or the view is not a MyToolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    view = Utils.findRequiredView(source, R.id.cb_play, "field 'cbPlay' and method 'onViewClicked'");
    target.cbPlay = Utils.castView(view, R.id.cb_play, "field 'cbPlay'", CheckBox.class);
    cbPlayView = view;
    // Debouncing keeps a fast double tap from starting and stopping playback in the same moment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both remaining views are plain lookups used by setText; the result text and tile container
    // get no listeners here.
    target.textResult = Utils.findRequiredViewAsType(source, R.id.text_result, "field 'textResult'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    ListeningReadingTrainingResultActivity target = this.target;
    // The target field doubles as the bound flag, so a repeated unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cbPlay = null;
    target.textResult = null;
    target.flowLayout = null;

    // The checkbox is the only view with a listener, so it is the only one that needs detaching.
    cbPlayView.setOnClickListener(null);
    cbPlayView = null;
  }
}
