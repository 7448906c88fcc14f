/*
 * Adds ReportActivity's toolbar, date picker, empty-state text and list to the parent binding's
 * chart, keeping its own target reference for these.
 */
package com.britevo.wifi.app.practice.practice.report;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.app.practice.practice.record.ChartActivity_ViewBinding;
import com.britevo.wifi.my.MyListView;
import com.britevo.wifi.my.MyToolbar;
import com.britevo.wifi.view.DateView;

/**
 * Binds this activity's own views; the parent binding binds the chart first.
 */
public class ReportActivity_ViewBinding extends ChartActivity_ViewBinding {
  private ReportActivity target;

  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    // The parent runs first, so the chart is bound before the subclass's views; the parent keeps
    // its own target, which it nulls separately.
    super(target, source);
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", DateView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", MyListView.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this reference makes a repeated unbind throw here, before the parent is reached.
    this.target = null;

    target.toolbar = null;
    target.dateView = null;
    target.textEmpty = null;
    target.list = null;

    // The parent is released last and clears the chart; it has its own check against being called
    // twice.
    super.unbind();
  }
}
