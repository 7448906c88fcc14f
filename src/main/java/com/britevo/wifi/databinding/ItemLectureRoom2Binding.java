/*
 * Abstract holder for the item_lecture_room2 layout that keeps only the LectureRoom being shown.
 * It exposes no view fields, so the subclass holds every view privately. The static inflate and
 * bind helpers all call the library's inflateInternal or bind with item_lecture_room2, and the
 * short forms use DataBindingUtil's default component.
 */
package com.britevo.wifi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ItemLectureRoom2Binding extends ViewDataBinding {

    @Bindable
    protected com.britevo.wifi.model.LectureRoom mData;

    protected ItemLectureRoom2Binding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Passes the local field count straight through; no view argument is taken.
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations must store the model and request a rebind.
     */
    public abstract void setData(@Nullable com.britevo.wifi.model.LectureRoom Data);
    @Nullable
    public com.britevo.wifi.model.LectureRoom getData() {
        return mData;
    }
    @NonNull
    public static ItemLectureRoom2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static ItemLectureRoom2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<ItemLectureRoom2Binding>inflateInternal(inflater, com.britevo.wifi.R.layout.item_lecture_room2, root, attachToRoot, component);
    }
    @NonNull
    public static ItemLectureRoom2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use {@link #inflate(android.view.LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static ItemLectureRoom2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemLectureRoom2Binding>inflateInternal(inflater, com.britevo.wifi.R.layout.item_lecture_room2, null, false, component);
    }
    @NonNull
    public static ItemLectureRoom2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use {@link #bind(android.view.View)} instead.
     */
    @Deprecated
    @NonNull
    public static ItemLectureRoom2Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_lecture_room2 for the cast to hold.
        return (ItemLectureRoom2Binding)bind(component, view, com.britevo.wifi.R.layout.item_lecture_room2);
    }
}
