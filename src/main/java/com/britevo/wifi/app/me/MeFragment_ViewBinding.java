/*
 * Connects the profile fragment's layout to a MeFragment. The constructor looks up each view by id
 * in the given source tree, assigns most of them to the fragment's fields, and puts a debounced
 * click listener on every tappable one, all sent to onViewClicked. It keeps its own reference to
 * each clickable view so unbind can remove the listeners even where the fragment has no field for
 * the view. unbind runs only once: it clears the target reference first, then the fragment's
 * fields, then the listeners, and a repeat call throws.
 */
package com.britevo.wifi.app.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyFrameLayout;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyLinearLayout;
import com.britevo.wifi.my.MyTextView;
import com.britevo.wifi.view.MeView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; while it is non-null the bindings
   * are live.
   */
  private MeFragment target;

  /**
   * Clickable views are held here rather than read back from the fragment, because the fragment's
   * fields are nulled before the listeners are removed and two of these views have no fragment
   * field at all.
   */
  private View btnSettingsView;
  private View layoutValueView;
  private View meGuideView;
  private View meMessageView;
  private View meFavoriteView;
  private View meEventView;
  private View meDeviceView;
  private View meReportView;
  private View layoutMeView;
  private View layoutCreditView;
  private View btnCreditView;
  private View layoutSignInView;
  private View layoutMessageView;
  private View meRewardView;
  private View meCreationView;

  /**
   * There is only a view-tree constructor, taking no window; source must contain every id below,
   * or the first missing one throws IllegalStateException.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast for the field, remembered, then given its
    // listener.
    View view;
    // The view under this id must be a TextView; any other class makes the type check throw with
    // the field name in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TextView.class);
    // findRequiredView and castView are split so that the same View instance can be both assigned
    // to the fragment and kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_settings, "field 'btnSettings' and method 'onViewClicked'");
    target.btnSettings = Utils.castView(view, R.id.btn_settings, "field 'btnSettings'", ImageView.class);
    btnSettingsView = view;
    // Every listener forwards to the same onViewClicked, which must tell views apart by the
    // argument's id; the debouncing base class collapses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views get no listener and no kept reference; unbind only nulls their fields.
    target.meCredit = Utils.findRequiredViewAsType(source, R.id.me_credit, "field 'meCredit'", MyTextView.class);
    target.meCopybook = Utils.findRequiredViewAsType(source, R.id.me_copybook, "field 'meCopybook'", MyTextView.class);
    target.meProgressBar = Utils.findRequiredViewAsType(source, R.id.me_progressBar, "field 'meProgressBar'", ProgressBar.class);
    // A container with its own listener, so a tap handled by the container reaches onViewClicked
    // with this view as the argument.
    view = Utils.findRequiredView(source, R.id.layout_value, "field 'layoutValue' and method 'onViewClicked'");
    target.layoutValue = Utils.castView(view, R.id.layout_value, "field 'layoutValue'", MyLinearLayout.class);
    layoutValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the MeView type is checked here; both views get no listener.
    target.meChild = Utils.findRequiredViewAsType(source, R.id.me_child, "field 'meChild'", MeView.class);
    target.meParent = Utils.findRequiredViewAsType(source, R.id.me_parent, "field 'meParent'", MeView.class);
    view = Utils.findRequiredView(source, R.id.me_guide, "field 'meGuide' and method 'onViewClicked'");
    target.meGuide = Utils.castView(view, R.id.me_guide, "field 'meGuide'", TextView.class);
    meGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_message, "field 'meMessage' and method 'onViewClicked'");
    target.meMessage = Utils.castView(view, R.id.me_message, "field 'meMessage'", TextView.class);
    meMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_favorite, "field 'meFavorite' and method 'onViewClicked'");
    target.meFavorite = Utils.castView(view, R.id.me_favorite, "field 'meFavorite'", TextView.class);
    meFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_event, "field 'meEvent' and method 'onViewClicked'");
    target.meEvent = Utils.castView(view, R.id.me_event, "field 'meEvent'", TextView.class);
    meEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_device, "field 'meDevice' and method 'onViewClicked'");
    target.meDevice = Utils.castView(view, R.id.me_device, "field 'meDevice'", TextView.class);
    meDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textNotiNum = Utils.findRequiredViewAsType(source, R.id.text_noti_num, "field 'textNotiNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_report, "field 'meReport' and method 'onViewClicked'");
    target.meReport = Utils.castView(view, R.id.me_report, "field 'meReport'", TextView.class);
    meReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Profile display views are assigned for the fragment to fill in, with no listener.
    target.imageHeadshot = Utils.findRequiredViewAsType(source, R.id.image_headshot, "field 'imageHeadshot'", MyImageView.class);
    target.textNickname = Utils.findRequiredViewAsType(source, R.id.text_nickname, "field 'textNickname'", TextView.class);
    target.textRegion = Utils.findRequiredViewAsType(source, R.id.text_region, "field 'textRegion'", TextView.class);
    target.textCredit = Utils.findRequiredViewAsType(source, R.id.text_credit, "field 'textCredit'", TextView.class);
    target.textGrade = Utils.findRequiredViewAsType(source, R.id.text_grade, "field 'textGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_me, "field 'layoutMe' and method 'onViewClicked'");
    target.layoutMe = Utils.castView(view, R.id.layout_me, "field 'layoutMe'", MyLinearLayout.class);
    layoutMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_credit, "field 'layoutCredit' and method 'onViewClicked'");
    target.layoutCredit = Utils.castView(view, R.id.layout_credit, "field 'layoutCredit'", MyFrameLayout.class);
    layoutCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_credit, "field 'btnCredit' and method 'onViewClicked'");
    // With its own listener, onViewClicked receives this button as a view distinct from
    // layoutCredit.
    target.btnCredit = Utils.castView(view, R.id.btn_credit, "field 'btnCredit'", TextView.class);
    btnCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sign_in, "field 'layoutSignIn' and method 'onViewClicked'");
    target.layoutSignIn = Utils.castView(view, R.id.layout_sign_in, "field 'layoutSignIn'", MyLinearLayout.class);
    layoutSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textTomorrowCredit = Utils.findRequiredViewAsType(source, R.id.text_tomorrow_credit, "field 'textTomorrowCredit'", TextView.class);
    // These images get no listener of their own; only layoutSignIn above is wired for clicks.
    target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'btnSignIn'", ImageView.class);
    target.btnSignedIn = Utils.findRequiredViewAsType(source, R.id.btn_signed_in, "field 'btnSignedIn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_message, "field 'layoutMessage' and method 'onViewClicked'");
    target.layoutMessage = Utils.castView(view, R.id.layout_message, "field 'layoutMessage'", MyLinearLayout.class);
    layoutMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These last two ids have a handler but no fragment field, so the description names only the
    // method and the kept View fields are their only references.
    view = Utils.findRequiredView(source, R.id.me_reward, "method 'onViewClicked'");
    meRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_creation, "method 'onViewClicked'");
    meCreationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a second call fail fast instead of
    // clearing everything again.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views once unbound; reading any of them
    // afterwards gives null.
    target.toolbar = null;
    target.btnSettings = null;
    target.meCredit = null;
    target.meCopybook = null;
    target.meProgressBar = null;
    target.layoutValue = null;
    target.meChild = null;
    target.meParent = null;
    target.meGuide = null;
    target.meMessage = null;
    target.meFavorite = null;
    target.meEvent = null;
    target.meDevice = null;
    target.textNotiNum = null;
    target.meReport = null;
    target.imageHeadshot = null;
    target.textNickname = null;
    target.textRegion = null;
    target.textCredit = null;
    target.textGrade = null;
    target.layoutMe = null;
    target.layoutCredit = null;
    target.btnCredit = null;
    target.layoutSignIn = null;
    target.textTomorrowCredit = null;
    target.btnSignIn = null;
    target.btnSignedIn = null;
    target.layoutMessage = null;

    // Every kept view loses its listener, including the two without fragment fields; each listener
    // captured target, so this breaks the path from the views back to the fragment.
    btnSettingsView.setOnClickListener(null);
    btnSettingsView = null;
    layoutValueView.setOnClickListener(null);
    layoutValueView = null;
    meGuideView.setOnClickListener(null);
    meGuideView = null;
    meMessageView.setOnClickListener(null);
    meMessageView = null;
    meFavoriteView.setOnClickListener(null);
    meFavoriteView = null;
    meEventView.setOnClickListener(null);
    meEventView = null;
    meDeviceView.setOnClickListener(null);
    meDeviceView = null;
    meReportView.setOnClickListener(null);
    meReportView = null;
    layoutMeView.setOnClickListener(null);
    layoutMeView = null;
    layoutCreditView.setOnClickListener(null);
    layoutCreditView = null;
    btnCreditView.setOnClickListener(null);
    btnCreditView = null;
    layoutSignInView.setOnClickListener(null);
    layoutSignInView = null;
    layoutMessageView.setOnClickListener(null);
    layoutMessageView = null;
    // meReward and meCreation are reachable only through these kept fields, which is why they are
    // stored at all.
    meRewardView.setOnClickListener(null);
    meRewardView = null;
    meCreationView.setOnClickListener(null);
    meCreationView = null;
  }
}
