/*
 * Signs a user in either with a phone number and an SMS code or through WeChat authorization. Both
 * routes end in LoginSubscriber, which stores the returned member and its API key, fetches the
 * baby record and then opens TabActivity. Requesting a code starts a 60-second countdown that
 * hides the send button until it runs out.
 */
package com.britevo.wifi.app.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.orhanobut.logger.Logger;
import com.britevo.wifi.R;
import com.britevo.wifi.TabActivity;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.model.ApiKey;
import com.britevo.wifi.model.Baby;
import com.britevo.wifi.model.Code;
import com.britevo.wifi.model.Member;
import com.britevo.wifi.model.Token;
import com.britevo.wifi.my.MyEditText;
import com.britevo.wifi.my.MyTextView;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements PlatformActionListener {

  @BindView(R.id.text_title) public MyTextView textTitle;
  @BindView(R.id.et_phone) public MyEditText etPhone;
  @BindView(R.id.btn_send_code) public MyTextView btnSendCode;
  @BindView(R.id.text_code) public TextView textCode;
  @BindView(R.id.et_code) public MyEditText etCode;
  @BindView(R.id.btn_login) public TextView btnLogin;
  @BindView(R.id.text_login_other) public TextView textLoginOther;
  @BindView(R.id.btn_wechat) public ImageView btnWechat;
  private Token token;

  /**
   * Runs for 60 seconds and ticks once a second; onTick divides by 1000 and truncates, so 42500 ms
   * remaining shows as "42s".
   */
  CountDownTimer timer = new CountDownTimer(60000, 1000) {

    @Override public void onTick(long millisUntilFinished) {
      textCode.setText((millisUntilFinished / 1000) + "s");
    }

    @Override public void onFinish() {
      textCode.setVisibility(View.GONE);
      btnSendCode.setVisibility(View.VISIBLE);
      btnSendCode.setText(R.string.login_send_code_again);
    }
  };

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    ButterKnife.bind(this);
    ShareSDK.initSDK(this);
  }

  @Override protected void onDestroy() {
    // Cancelled before destruction so that no pending tick or finish callback writes to this
    // screen's views afterwards.
    timer.cancel();
    super.onDestroy();
  }

  @OnClick({ R.id.btn_login, R.id.btn_send_code, R.id.btn_wechat }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_login:
        onClick();
        break;

      case R.id.btn_send_code:
        // The countdown only starts in onNext, so the send button stays visible and the progress
        // stays up until the code request succeeds.
        showProgress();

        etCode.requestFocus();
        API.getService()
            .sendCode(new HashMap<String, Object>() {
              {
                put("phone", etPhone.getText().toString());
              }
            })
            .subscribe(new MySubscriber<Code>() {
              @Override public void onNext(Code code) {
                dismissProgress();

                show(R.string.login_code_send);
                btnSendCode.setVisibility(View.GONE);
                textCode.setVisibility(View.VISIBLE);
                timer.start();
              }
            });
        break;
      case R.id.btn_wechat:
        showProgress();
        // This activity is registered as the listener before authorize, so the outcome arrives in
        // onComplete, onError or onCancel.
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        weChat.setPlatformActionListener(this);
        weChat.authorize();
        break;
    }
  }

  /**
   * Sends the phone and code exactly as typed, with no local checks, and passes the member reply
   * to LoginSubscriber.
   */
  protected void onClick() {
    showProgress();

    API.getService()
        .login(new HashMap<String, Object>() {
          {
            put("phone", etPhone.getText().toString());
            put("code", etCode.getText().toString());
          }
        })
        .subscribe(new LoginSubscriber());
  }

  @Override public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
    Logger.json(platform.getDb().exportData());
    // The token is built from the platform's exported account data and exchanged for a member
    // through wechatLogin. The progress shown on the WeChat tap stays up until LoginSubscriber
    // finishes.
    token = Token.newInstance(platform.getDb().exportData());
    API.getService()
        .wechatLogin(token)
        .subscribe(new LoginSubscriber());
  }

  @Override public void onError(Platform platform, int action, Throwable throwable) {
    dismissProgress();
    throwable.printStackTrace();
  }

  @Override public void onCancel(Platform platform, int action) {
    dismissProgress();
  }

  /**
   * Shared by both login routes. It saves the member, copies its api_key into a separately saved
   * ApiKey, and only after the baby request returns does it save the baby, hide the progress and
   * switch screens.
   */
  class LoginSubscriber extends MySubscriber<Member> {
    @Override public void onNext(Member member) {
      member.save();
      ApiKey apiKey = new ApiKey();
      apiKey.setApi_key(member.getApi_key());
      apiKey.save();

      API.getService().getBaby().subscribe(new MySubscriber<Baby>() {
        @Override public void onNext(Baby baby) {
          dismissProgress();
          baby.save();

          // finish takes the login screen off the back stack, so Back from the tabs does not
          // return here.
          startActivity(TabActivity.class);
          finish();
        }
      });
    }
  }
}
