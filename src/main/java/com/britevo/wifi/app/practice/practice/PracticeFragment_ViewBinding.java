/*
 * Binds PracticeFragment's nine view fields to views found under the fragment's root. It also
 * gives practice_score, layout_report and text_all_fellow debounced click listeners that forward
 * to onViewClicked. Those three views are kept in their own fields so that unbind can remove the
 * listeners after the target's fields are cleared. text_all_fellow receives only a listener and is
 * not stored on the fragment.
 */
package com.britevo.wifi.app.practice.practice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyLinearLayout;
import com.britevo.wifi.my.MyTextView;
import com.britevo.wifi.view.DrawableCenterTextView;
import com.britevo.wifi.view.RecordView;

public class PracticeFragment_ViewBinding implements Unbinder {
  private PracticeFragment target;

  /**
   * These three view references exist only so unbind can detach their listeners.
   */
  private View practiceScoreView;
  private View layoutReportView;
  private View textAllFellowView;

  public PracticeFragment_ViewBinding(final PracticeFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error that ButterKnife raises when
    // the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.practice_score, "field 'practiceScore' and method 'onViewClicked'");
    target.practiceScore = Utils.castView(view, R.id.practice_score, "field 'practiceScore'", DrawableCenterTextView.class);
    practiceScoreView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so a double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.positionImage = Utils.findRequiredViewAsType(source, R.id.position_image, "field 'positionImage'", MyImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_report, "field 'layoutReport' and method 'onViewClicked'");
    target.layoutReport = Utils.castView(view, R.id.layout_report, "field 'layoutReport'", MyLinearLayout.class);
    layoutReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvChild = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'rvChild'", RecordView.class);
    target.rvParent = Utils.findRequiredViewAsType(source, R.id.rv_parent, "field 'rvParent'", RecordView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", MyTextView.class);
    target.layoutOther = Utils.findRequiredViewAsType(source, R.id.layout_other, "field 'layoutOther'", MyLinearLayout.class);
    target.imageProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'imageProgress'", ImageView.class);
    target.positionName = Utils.findRequiredViewAsType(source, R.id.position_name, "field 'positionName'", EditText.class);
    // Looked up only to attach the click handler; no fragment field holds this view.
    view = Utils.findRequiredView(source, R.id.text_all_fellow, "method 'onViewClicked'");
    textAllFellowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PracticeFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.practiceScore = null;
    target.positionImage = null;
    target.layoutReport = null;
    target.rvChild = null;
    target.rvParent = null;
    target.textTime = null;
    target.layoutOther = null;
    target.imageProgress = null;
    target.positionName = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // handlers after unbinding.
    practiceScoreView.setOnClickListener(null);
    practiceScoreView = null;
    layoutReportView.setOnClickListener(null);
    layoutReportView = null;
    textAllFellowView.setOnClickListener(null);
    textAllFellowView = null;
  }
}
