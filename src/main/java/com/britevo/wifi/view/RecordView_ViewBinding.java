/*
 * Attaches the four record views of a RecordView to its fields by id and detaches them in unbind.
 * Each lookup fails with a message naming the field when the id is absent or the view has another
 * type.
 */
package com.britevo.wifi.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyTextView;

public class RecordView_ViewBinding implements Unbinder {
  private RecordView target;

  @UiThread
  public RecordView_ViewBinding(RecordView target) {
    // The search root is the RecordView itself, because its layout was inflated into it.
    this(target, target);
  }

  @UiThread
  public RecordView_ViewBinding(RecordView target, View source) {
    this.target = target;

    target.recordImage = Utils.findRequiredViewAsType(source, R.id.record_image, "field 'recordImage'", MyImageView.class);
    target.recordName = Utils.findRequiredViewAsType(source, R.id.record_name, "field 'recordName'", MyTextView.class);
    target.recordTime = Utils.findRequiredViewAsType(source, R.id.record_time, "field 'recordTime'", MyTextView.class);
    target.recordScore = Utils.findRequiredViewAsType(source, R.id.record_score, "field 'recordScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordView target = this.target;
    // A binding is used once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the child views even while the RecordView object lives on.
    target.recordImage = null;
    target.recordName = null;
    target.recordTime = null;
    target.recordScore = null;
  }
}
