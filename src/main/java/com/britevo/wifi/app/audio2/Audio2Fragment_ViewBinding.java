/*
 * Connects Audio2Fragment to its inflated layout by looking up each required view by id, casting
 * it and assigning it to the fragment's field. A missing or wrongly typed view makes Utils throw
 * while the fragment binds. The lecture-room "more" and flash "more" buttons forward clicks to the
 * fragment's onClick. Both button views are kept here, so unbind can detach their listeners after
 * it has nulled the fragment's fields. unbind works once per binding: a second call throws
 * IllegalStateException.
 */
package com.britevo.wifi.app.audio2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.nex3z.flowlayout.FlowLayout;
import com.britevo.wifi.R;
import com.britevo.wifi.my.MyLinearLayout;

public class Audio2Fragment_ViewBinding implements Unbinder {
  private Audio2Fragment target;

  private View view2131296359;

  private View view2131296356;

  @UiThread
  public Audio2Fragment_ViewBinding(final Audio2Fragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", RollPagerView.class);
    target.layoutLectureRoom = Utils.findRequiredViewAsType(source, R.id.layout_lecture_room, "field 'layoutLectureRoom'", MyLinearLayout.class);
    target.layoutFlash = Utils.findRequiredViewAsType(source, R.id.layout_flash, "field 'layoutFlash'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_lecture_room_more, "field 'btnLectureRoomMore' and method 'onClick'");
    target.btnLectureRoomMore = Utils.castView(view, R.id.btn_lecture_room_more, "field 'btnLectureRoomMore'", TextView.class);
    view2131296359 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before handing the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutAudio = Utils.findRequiredViewAsType(source, R.id.layout_audio, "field 'layoutAudio'", LinearLayout.class);
    // The flash button has no field, so only its click handler is attached.
    view = Utils.findRequiredView(source, R.id.btn_flash_more, "method 'onClick'");
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Audio2Fragment target = this.target;
    // target doubles as the "already unbound" flag: it is nulled on the first call, and any later
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.layoutLectureRoom = null;
    target.layoutFlash = null;
    target.btnLectureRoomMore = null;
    target.layoutAudio = null;

    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
  }
}
