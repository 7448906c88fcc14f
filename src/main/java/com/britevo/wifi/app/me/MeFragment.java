/*
 * Profile tab that shows the member's details, credit total, check-in state and message count, and
 * sends each tap to a settings, credit, message, device, favourite or web screen. Data reloads
 * through init on every onResume and whenever a UserDataChangeEvent arrives. init pulls the child
 * card, the member and the check-in state, and onResume also fetches the message count. Requests
 * made there are added to subscriptions. Taps pass a two-second guard in onViewClicked before
 * being dispatched by view id.
 */
package com.britevo.wifi.app.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.app.ToUrl;
import com.britevo.wifi.app.me.equ.EquipmentActivity;
import com.britevo.wifi.app.me.equ.MyEquipmentActivity;
import com.britevo.wifi.app.me.info.InfoActivity;
import com.britevo.wifi.app.me.settings.SettingsActivity;
import com.britevo.wifi.app.practice.practice.report.ReportActivity;
import com.britevo.wifi.base.BaseFragment;
import com.britevo.wifi.base.WebViewActivity;
import com.britevo.wifi.event.UserDataChangeEvent;
import com.britevo.wifi.model.Baby;
import com.britevo.wifi.model.BaseList;
import com.britevo.wifi.model.CheckIn;
import com.britevo.wifi.model.Equipment;
import com.britevo.wifi.model.Member;
import com.britevo.wifi.model.Message;
import com.britevo.wifi.my.MyFrameLayout;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyLinearLayout;
import com.britevo.wifi.my.MyLog;
import com.britevo.wifi.my.MyTextView;
import com.britevo.wifi.view.MeView;

import java.io.Serializable;

public class MeFragment extends BaseFragment {

  @BindView(R.id.btn_settings) ImageView btnSettings;
  @BindView(R.id.layout_me) MyLinearLayout layoutMe;
  @BindView(R.id.image_headshot) MyImageView imageHeadshot;
  @BindView(R.id.text_nickname) TextView textNickname;
  @BindView(R.id.me_child) MeView meChild;
  @BindView(R.id.text_region) TextView textRegion;
  @BindView(R.id.me_parent) MeView meParent;
  @BindView(R.id.text_credit) TextView textCredit;
  @BindView(R.id.text_grade) TextView textGrade;
  @BindView(R.id.me_device) TextView meDevice;
  @BindView(R.id.me_copybook) MyTextView meCopybook;
  @BindView(R.id.me_report) TextView meReport;
  @BindView(R.id.me_favorite) TextView meFavorite;
  @BindView(R.id.me_event) TextView meEvent;
  @BindView(R.id.me_credit) MyTextView meCredit;
  @BindView(R.id.me_message) TextView meMessage;
  @BindView(R.id.me_guide) TextView meGuide;
  @BindView(R.id.text_tomorrow_credit) TextView textTomorrowCredit;
  @BindView(R.id.btn_sign_in) ImageView btnSignIn;
  @BindView(R.id.btn_signed_in) ImageView btnSignedIn;
  @BindView(R.id.layout_sign_in) MyLinearLayout layoutSignIn;
  @BindView(R.id.me_progressBar) ProgressBar meProgressBar;
  @BindView(R.id.btn_credit) TextView btnCredit;
  @BindView(R.id.layout_credit) MyFrameLayout layoutCredit;
  @BindView(R.id.text_noti_num) TextView textNotiNum;
  @BindView(R.id.toolbar) TextView toolbar;
  @BindView(R.id.layout_message) MyLinearLayout layoutMessage;
  @BindView(R.id.layout_value) MyLinearLayout layoutValue;


  Unbinder unbinder;

  /**
   * Holds the time of the last tap, whether it was accepted or dropped, and is compared against
   * TIME_INTERVAL.
   */
  private long mLastClickTime = 0;
  public static final long TIME_INTERVAL = 2000L;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_me, container, false);
    // Kept so that onDestroyView can clear the bound view fields once the view is gone.
    unbinder = ButterKnife.bind(this, v);
    return v;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick({
      R.id.btn_credit,
      R.id.btn_settings,
      R.id.layout_credit,
      R.id.layout_me,
      R.id.layout_message,
      R.id.layout_sign_in,
      R.id.layout_value,
      R.id.me_creation,
      R.id.me_device,
      R.id.me_event,
      R.id.me_favorite,
      R.id.me_guide,
      R.id.me_report,
      R.id.me_reward,
      R.id.me_message
  })
  public void onViewClicked(View view) {
    long currentTime = System.currentTimeMillis();
    MyLog.e("" + (currentTime - mLastClickTime));
    // A tap within 2000 ms of the previous tap is dropped but still moves the timestamp. Example:
    // taps at 0 and 1000 ms, then one at 2500 ms, which is 1500 ms after 1000 and is also dropped;
    // a tap at 5000 ms passes. The first tap passes because the field starts at 0.
    if (currentTime - mLastClickTime <= TIME_INTERVAL) {
      mLastClickTime = currentTime;
      return;
    }
    mLastClickTime = currentTime;

    MyLog.e("checkin");
    switch (view.getId()) {
      case R.id.btn_credit:
        ToUrl.toTurbolinks(getActivity(), "credit");
        break;
      case R.id.btn_settings:
        startActivity(SettingsActivity.class);
        break;
      case R.id.layout_credit:
        startActivity(CreditActivity.class);
        break;
      case R.id.layout_me:
        startActivity(new Intent(getContext(), InfoActivity.class).putExtra("data", getMember()));
        break;
      // The message row and the message layout both open MessageActivity.
      case R.id.layout_message:
      case R.id.me_message:
        startActivity(MessageActivity.class);
        break;
      case R.id.layout_sign_in:
        ToUrl.toTurbolinks(getActivity(), "checkin/");
        break;
      case R.id.layout_value:
        startActivity(ValueActivity.class);
        break;
      case R.id.me_creation:
        ToUrl.toTurbolinks(getActivity(), "works/");
        break;
      case R.id.me_device:
        API.getService()
            .getEquipment()
            .subscribe(new MySubscriber<BaseList<Equipment>>() {
              @Override public void onNext(BaseList<Equipment> equipmentBaseList) {
                // With no equipment returned, the user goes to EquipmentActivity; otherwise only
                // the first item of the list is passed to MyEquipmentActivity.
                if (equipmentBaseList.getObjects().isEmpty()) {
                  startActivity(EquipmentActivity.class);
                } else {
                  startActivity(new Intent(getActivity(), MyEquipmentActivity.class).putExtra("data", (Serializable) equipmentBaseList.getObjects().get(0)));
                }
              }
            });
        break;
      case R.id.me_event:
        startActivity(MyEventActivity.class);
        break;
      case R.id.me_favorite:
        startActivity(FavouriteActivity.class);
        break;
      case R.id.me_guide:
        // The guide opens WebViewActivity with a relative path as its "data" extra, while the
        // other web entries go through ToUrl.toTurbolinks.
        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("data", "member/guide/"));
        break;
      case R.id.me_report:
        startActivity(ReportActivity.class);
        break;
      case R.id.me_reward:
        ToUrl.toTurbolinks(getActivity(), "reward/");
        break;
    }
  }

  @Override public void onResume() {
    super.onResume();
    subscriptions.add(API.getService().getMessage().subscribe(new MySubscriber<BaseList<Message>>() {
      @Override public void onNext(BaseList<Message> messageBaseList) {
        // The badge uses the meta total_count rather than the size of the returned page; a total
        // of 0 hides it and 5 shows "5".
        int noti = messageBaseList.getMeta().getTotal_count();
        textNotiNum.setVisibility(noti > 0 ? View.VISIBLE : View.GONE);
        textNotiNum.setText("" + noti);
      }
    }));

    // init runs after the message request starts, so each resume refreshes both the badge and the
    // profile data.
    init();
  }

  @Override protected void init() {
    super.init();

    // The child card is filled from Baby.getCurrent() right away, without waiting for any request.
    meChild.setMember(Baby.getCurrent());

    subscriptions.add(API.getService()
        .getMember()
        .subscribe(new MySubscriber<Member>() {
          @Override public void onNext(Member member) {
            imageHeadshot.setImage(member.getHeadshot());
            textNickname.setText(member.getNickname());
            textRegion.setVisibility(TextUtils.isEmpty(member.getRegion()) ? View.GONE : View.VISIBLE);
            textRegion.setText(member.getRegion());
            textCredit.setText("" + member.getCredit_total());
            btnCredit.setText("" + member.getCredit_total());

            // The count shown is grade_copybook minus save_copybook; for example, 10 and 3 put 7
            // into the formatted string.
            textGrade.setText(getString(R.string.rating_authority_times, member.getGrade_copybook() - member.getSave_copybook()));
          }
        }));

    subscriptions.add(API.getService()
        .getCheckIn()
        .subscribe(new MySubscriber<CheckIn>() {
          @Override public void onNext(CheckIn checkIn) {
            // The three check-in views switch together on isToday_check_in. If the user has
            // checked in, the signed-in icon and tomorrow's credit text show and the sign-in
            // button hides; otherwise the reverse.
            btnSignIn.setVisibility(checkIn.isToday_check_in() ? View.GONE : View.VISIBLE);
            btnSignedIn.setVisibility(checkIn.isToday_check_in() ? View.VISIBLE : View.GONE);
            textTomorrowCredit.setVisibility(checkIn.isToday_check_in() ? View.VISIBLE : View.GONE);
            // The tomorrow-credit text is set in both cases, even while it is hidden.
            textTomorrowCredit.setText(getString(R.string.check_in_tomorrow, checkIn.getTomorrow_credit()));
          }
        }));
  }

  /**
   * Reloads the member and check-in data once the base handler has processed the event.
   */
  @Override public void onEvent(UserDataChangeEvent event) {
    super.onEvent(event);
    init();
  }
}
