/*
 * Connects Equipment2Activity's annotated fields to the views of its content layout and sends
 * clicks on the next button to onViewClicked. unbind undoes every assignment, so the activity no
 * longer holds its views or receives those clicks. A binding can be cleared only once.
 */
package com.britevo.wifi.app.me.equ;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyToolbar;

public class Equipment2Activity_ViewBinding implements Unbinder {
  private Equipment2Activity target;

  private View btnNextView;

  @UiThread
  public Equipment2Activity_ViewBinding(Equipment2Activity target) {
    // Searches the whole window, so this must run after setContentView, which onCreate does before
    // calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Equipment2Activity_ViewBinding(final Equipment2Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type. The
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.textEquTitle = Utils.findRequiredViewAsType(source, R.id.text_equ_title, "field 'textEquTitle'", TextView.class);
    target.textSubtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'textSubtitle'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    // Kept so unbind can detach the click listener after the field has been cleared.
    btnNextView = view;
    // The debouncing listener ignores repeat clicks that arrive before the current one has been
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", MyImageView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Equipment2Activity target = this.target;
    // A second call to unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textEquTitle = null;
    target.textSubtitle = null;
    target.checkBox = null;
    target.btnNext = null;
    target.image = null;
    target.textContent = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
