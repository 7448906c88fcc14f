/*
 * Declares the typed binding for the activity_camera_result layout. It holds one bindable Practice
 * and offers static factories that either inflate that layout or wrap a view already inflated from
 * it. Each factory passes the same layout id to ViewDataBinding.inflateInternal or bind and casts
 * the result, so the concrete object is whatever the data binding library maps to that layout.
 * Subclasses supply setData, and getData returns the Practice it last stored.
 */
package com.britevo.wifi.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.britevo.wifi.model.Practice;

public abstract class ActivityCameraResultBinding extends android.databinding.ViewDataBinding {
  /**
   * Stays null until setData runs; the Bindable mark lets observers of the binding hear when data
   * changes.
   */
  @Bindable
  protected Practice mData;
  protected ActivityCameraResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  /**
   * The concrete binding stores the value here, marks it dirty and asks for a rebind.
   */
  public abstract void setData(@Nullable Practice data);
  @Nullable
  public Practice getData() {
    return mData;
  }

  @NonNull
  public static ActivityCameraResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the component set globally through DataBindingUtil, which is null when none was ever
    // set.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityCameraResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityCameraResultBinding) ViewDataBinding.inflateInternal(inflater, com.britevo.wifi.R.layout.activity_camera_result, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityCameraResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityCameraResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // hierarchy itself.
    return (ActivityCameraResultBinding) ViewDataBinding.inflateInternal(inflater, com.britevo.wifi.R.layout.activity_camera_result, null, false, bindingComponent);
  }
  public static ActivityCameraResultBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityCameraResultBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Succeeds only for a view inflated from activity_camera_result, since the library looks up
    // the binding by that layout id.
    return (ActivityCameraResultBinding)bind(bindingComponent, view, com.britevo.wifi.R.layout.activity_camera_result);
  }
}
