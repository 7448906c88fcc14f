/*
 * Looks up InfoActivity's views under a root view and stores them in the activity's fields. It
 * keeps its own references to the five clickable views, so that unbind can detach their listeners
 * after the activity's fields are nulled. The constructor needs the layout already set, and unbind
 * may run only once per binding.
 */
package com.britevo.wifi.app.me.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyToolbar;
import com.britevo.wifi.view.InputView;

/**
 * Binds the views of InfoActivity and sends clicks on the picker rows and the save button to
 * onViewClicked.
 */
public class InfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, which marks the bindings as cleared.
   */
  private InfoActivity target;

  /**
   * The clickable views are held here, apart from the activity's fields, so unbind can reach them
   * after those fields are nulled.
   */
  private View inputHeadshotView;

  private View inputGenderView;

  private View inputBirthdayView;

  private View inputGradeView;

  private View btnSaveView;

  @UiThread
  public InfoActivity_ViewBinding(InfoActivity target) {
    // The decor view is the root of the whole window, so every id is searched in the activity's
    // content, which must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    // All five clickable views share this one listener, so onViewClicked must tell them apart by
    // the view it receives, for example by its id; the debouncing base filters out rapid repeat
    // clicks.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // A missing id makes findRequiredView throw an IllegalStateException whose message includes
    // this description; castView likewise fails when the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    // Each clickable view is looked up once, then cast into its field, remembered for unbind and
    // given the shared listener, in that order.
    view = Utils.findRequiredView(source, R.id.input_headshot, "field 'inputHeadshot' and method 'onViewClicked'");
    target.inputHeadshot = Utils.castView(view, R.id.input_headshot, "field 'inputHeadshot'", InputView.class);
    inputHeadshotView = view;
    view.setOnClickListener(click);
    target.inputNickname = Utils.findRequiredViewAsType(source, R.id.input_nickname, "field 'inputNickname'", InputView.class);
    view = Utils.findRequiredView(source, R.id.input_gender, "field 'inputGender' and method 'onViewClicked'");
    target.inputGender = Utils.castView(view, R.id.input_gender, "field 'inputGender'", InputView.class);
    inputGenderView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.input_birthday, "field 'inputBirthday' and method 'onViewClicked'");
    target.inputBirthday = Utils.castView(view, R.id.input_birthday, "field 'inputBirthday'", InputView.class);
    inputBirthdayView = view;
    view.setOnClickListener(click);
    target.inputAddress = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'inputAddress'", InputView.class);
    view = Utils.findRequiredView(source, R.id.input_grade, "field 'inputGrade' and method 'onViewClicked'");
    target.inputGrade = Utils.castView(view, R.id.input_grade, "field 'inputGrade'", InputView.class);
    inputGradeView = view;
    view.setOnClickListener(click);
    target.inputSchool = Utils.findRequiredViewAsType(source, R.id.input_school, "field 'inputSchool'", InputView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    target.textWechat = Utils.findRequiredViewAsType(source, R.id.text_wechat, "field 'textWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.inputHeadshot = null;
    target.inputNickname = null;
    target.inputGender = null;
    target.inputBirthday = null;
    target.inputAddress = null;
    target.inputGrade = null;
    target.inputSchool = null;
    target.textPhone = null;
    target.textWechat = null;
    target.btnSave = null;

    // Detaching the listeners drops the views' path to the listener, which captures the activity.
    inputHeadshotView.setOnClickListener(null);
    inputHeadshotView = null;
    inputGenderView.setOnClickListener(null);
    inputGenderView = null;
    inputBirthdayView.setOnClickListener(null);
    inputBirthdayView = null;
    inputGradeView.setOnClickListener(null);
    inputGradeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
