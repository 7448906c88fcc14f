/*
 * Typed binding for the activity_remind_settings layout that exposes the toolbar view and holds
 * one bindable Member. Every static factory resolves to ViewDataBinding.inflateInternal or bind
 * with that layout id and casts the result to this type. Callers therefore get a ready binding
 * either by inflating the layout or by wrapping a view already inflated from it. Subclasses
 * implement setData, and getData returns whatever was last stored, or null before that.
 */
package com.britevo.wifi.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.britevo.wifi.model.Member;
import com.britevo.wifi.my.MyToolbar;

public abstract class ActivityRemindSettingsBinding extends android.databinding.ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass found for the toolbar id. The
   * NonNull mark means the layout is expected to contain it.
   */
  @NonNull
  public final com.britevo.wifi.my.MyToolbar toolbar;
  @Bindable
  protected Member mData;
  protected ActivityRemindSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
  public abstract void setData(@Nullable Member data);
  @Nullable
  public Member getData() {
    return mData;
  }

  @NonNull
  public static ActivityRemindSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityRemindSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return (ActivityRemindSettingsBinding) ViewDataBinding.inflateInternal(inflater, com.britevo.wifi.R.layout.activity_remind_settings, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityRemindSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityRemindSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityRemindSettingsBinding) ViewDataBinding.inflateInternal(inflater, com.britevo.wifi.R.layout.activity_remind_settings, null, false, bindingComponent);
  }
  public static ActivityRemindSettingsBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityRemindSettingsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view was inflated from activity_remind_settings.
    return (ActivityRemindSettingsBinding)bind(bindingComponent, view, com.britevo.wifi.R.layout.activity_remind_settings);
  }
}
