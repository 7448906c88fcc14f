/*
 * Typed binding for the content_camera_result layout. It exposes the image view and the
 * MyFrameLayout frame and holds one bindable Practice. Static inflate and bind methods pass the
 * layout id to ViewDataBinding.inflateInternal or bind and cast the result, so the object returned
 * is the binding the library ties to that layout. setData is left to subclasses while getData
 * returns the stored Practice. The activity_camera_result binding keeps a reference of this type
 * for its included layout.
 */
package com.britevo.wifi.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.britevo.wifi.model.Practice;
import com.britevo.wifi.my.MyFrameLayout;

public abstract class ContentCameraResultBinding extends android.databinding.ViewDataBinding {
  /**
   * Both view fields are final and set once in the constructor from the views the subclass looked
   * up by id.
   */
  @NonNull
  public final ImageView image;
  @NonNull
  public final MyFrameLayout layoutCarema;
  /**
   * Filled by the enclosing activity binding, which forwards its own Practice here.
   */
  @Bindable
  protected Practice mData;
  protected ContentCameraResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, MyFrameLayout layoutCarema) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.layoutCarema = layoutCarema;
  }
  public abstract void setData(@Nullable Practice data);
  @Nullable
  public Practice getData() {
    return mData;
  }

  @NonNull
  public static ContentCameraResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one was set.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ContentCameraResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ContentCameraResultBinding) ViewDataBinding.inflateInternal(inflater, com.britevo.wifi.R.layout.content_camera_result, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ContentCameraResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ContentCameraResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Creates the views without a parent; the caller attaches the root view.
    return (ContentCameraResultBinding) ViewDataBinding.inflateInternal(inflater, com.britevo.wifi.R.layout.content_camera_result, null, false, bindingComponent);
  }
  public static ContentCameraResultBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ContentCameraResultBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Works only for a view that was inflated from content_camera_result.
    return (ContentCameraResultBinding)bind(bindingComponent, view, com.britevo.wifi.R.layout.content_camera_result);
  }
}
