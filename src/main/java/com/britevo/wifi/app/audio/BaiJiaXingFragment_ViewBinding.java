/*
 * ButterKnife binding for BaiJiaXingFragment. The constructor looks up the list and radio group in
 * the given view and throws if either id is missing or holds another type. unbind clears both
 * fields, and a second unbind throws.
 */
package com.britevo.wifi.app.audio;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyListView;

public class BaiJiaXingFragment_ViewBinding implements Unbinder {
  private BaiJiaXingFragment target;

  public BaiJiaXingFragment_ViewBinding(BaiJiaXingFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", MyListView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    BaiJiaXingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.radioGroup = null;
  }
}
