/*
 * Typed binding for the content_remind_settings layout holding one bindable Member and no public
 * view fields. The static inflate and bind methods pass that layout id to
 * ViewDataBinding.inflateInternal or bind and cast the result to this type. Subclasses implement
 * setData, and getData returns the last stored Member or null. The activity_remind_settings
 * binding holds a reference of this type and feeds it its own Member.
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

public abstract class ContentRemindSettingsBinding extends android.databinding.ViewDataBinding {
  /**
   * Set by the enclosing activity_remind_settings binding, which forwards its Member here.
   */
  @Bindable
  protected Member mData;
  protected ContentRemindSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  /**
   * The concrete binding stores the Member and schedules the text views to refresh.
   */
  public abstract void setData(@Nullable Member data);
  @Nullable
  public Member getData() {
    return mData;
  }

  @NonNull
  public static ContentRemindSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default component from DataBindingUtil, null unless one was set.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ContentRemindSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only provides layout parameters.
    return (ContentRemindSettingsBinding) ViewDataBinding.inflateInternal(inflater, com.britevo.wifi.R.layout.content_remind_settings, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ContentRemindSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ContentRemindSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ContentRemindSettingsBinding) ViewDataBinding.inflateInternal(inflater, com.britevo.wifi.R.layout.content_remind_settings, null, false, bindingComponent);
  }
  public static ContentRemindSettingsBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ContentRemindSettingsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view has to come from content_remind_settings for the lookup and cast to succeed.
    return (ContentRemindSettingsBinding)bind(bindingComponent, view, com.britevo.wifi.R.layout.content_remind_settings);
  }
}
