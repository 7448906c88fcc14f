/*
 * Typed binding for the fragment_audio layout. It exposes the app bar, view pager, coordinator,
 * tab layout, two tab items and a toolbar text view, and holds two bindable lists, flash and
 * lecture. The static inflate and bind methods pass the layout id to
 * ViewDataBinding.inflateInternal or bind and cast the result to this type. Subclasses implement
 * the two setters, and each getter returns whatever was last stored for its list, or null before
 * that.
 */
package com.britevo.wifi.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabItem;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public abstract class FragmentAudioBinding extends android.databinding.ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor from the views the subclass found in
   * the layout.
   */
  @NonNull
  public final AppBarLayout appbar;
  @NonNull
  public final ViewPager container;
  @NonNull
  public final CoordinatorLayout mainContent;
  @NonNull
  public final TabItem tabItem;
  @NonNull
  public final TabItem tabItem2;
  @NonNull
  public final TabLayout tabs;
  /**
   * The toolbar here is a plain TextView.
   */
  @NonNull
  public final TextView toolbar;
  /**
   * Each list stays null until its setter runs; the Bindable mark lets observers of the binding
   * hear of changes.
   */
  @Bindable
  protected List mFlash;
  @Bindable
  protected List mLecture;
  protected FragmentAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ViewPager container, CoordinatorLayout mainContent, TabItem tabItem,
      TabItem tabItem2, TabLayout tabs, TextView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.container = container;
    this.mainContent = mainContent;
    this.tabItem = tabItem;
    this.tabItem2 = tabItem2;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }
  public abstract void setFlash(@Nullable List flash);
  public abstract void setLecture(@Nullable List lecture);
  @Nullable
  public List getLecture() {
    return mLecture;
  }
  @Nullable
  public List getFlash() {
    return mFlash;
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one was set.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return (FragmentAudioBinding) ViewDataBinding.inflateInternal(inflater, com.britevo.wifi.R.layout.fragment_audio, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the caller must place the root view in a hierarchy.
    return (FragmentAudioBinding) ViewDataBinding.inflateInternal(inflater, com.britevo.wifi.R.layout.fragment_audio, null, false, bindingComponent);
  }
  public static FragmentAudioBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentAudioBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Succeeds only for a view inflated from fragment_audio, because the binding is looked up by
    // that layout id.
    return (FragmentAudioBinding)bind(bindingComponent, view, com.britevo.wifi.R.layout.fragment_audio);
  }
}
