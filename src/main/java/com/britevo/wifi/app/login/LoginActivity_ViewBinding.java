/*
 * Binds the login screen's views to fields of a LoginActivity and sends taps on the send-code,
 * login and WeChat buttons to its single onViewClicked handler. The constructor fills each field
 * by id from the view tree and attaches click listeners as it goes. It also keeps the three
 * clickable views so that unbind can detach their listeners later. unbind may run only once; it
 * clears the activity's fields and those listeners.
 */
package com.britevo.wifi.app.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyEditText;
import com.britevo.wifi.my.MyTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a second unbind call throw.
   */
  private LoginActivity target;

  private View btnSendCodeView;
  private View btnLoginView;
  private View btnWechatView;

  /**
   * Searches the activity's whole window, so the layout must already be set or every required
   * lookup fails.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is absent or
    // the view has another type, so construction stops at the first mismatch.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", MyTextView.class);
    target.textLoginOther = Utils.findRequiredViewAsType(source, R.id.text_login_other, "field 'textLoginOther'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MyEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", MyTextView.class);
    btnSendCodeView = view;
    // Debounced listener, so rapid repeat taps are collapsed; all three buttons share
    // onViewClicked, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textCode = Utils.findRequiredViewAsType(source, R.id.text_code, "field 'textCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat, "field 'btnWechat' and method 'onViewClicked'");
    target.btnWechat = Utils.castView(view, R.id.btn_wechat, "field 'btnWechat'", ImageView.class);
    btnWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textLoginOther = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnSendCode = null;
    target.textCode = null;
    target.btnLogin = null;
    target.btnWechat = null;

    // The listeners capture target, so clearing them stops the still-attached views from keeping
    // the activity reachable.
    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnWechatView.setOnClickListener(null);
    btnWechatView = null;
  }
}
