/*
 * Abstract holder for the item_flash2 layout. It exposes the image view and the title and content
 * text views, and keeps the LectureRoom currently shown. setData is left to the subclass, which
 * fills the texts. The static inflate and bind helpers all resolve to the library's
 * inflateInternal or bind with item_flash2, and the short forms supply DataBindingUtil's default
 * component.
 */
package com.britevo.wifi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ItemFlash2Binding extends ViewDataBinding {

    @NonNull
    public final com.britevo.wifi.my.MyImageView imageView;
    @NonNull
    public final android.widget.TextView textContent;
    @NonNull
    public final android.widget.TextView textTitle;
    @Bindable
    protected com.britevo.wifi.model.LectureRoom mData;

    protected ItemFlash2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.britevo.wifi.my.MyImageView imageView
        , android.widget.TextView textContent
        , android.widget.TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textContent = textContent;
        this.textTitle = textTitle;
    }
    /**
     * Implementations must store the value and request a rebind.
     */
    public abstract void setData(@Nullable com.britevo.wifi.model.LectureRoom Data);
    @Nullable
    public com.britevo.wifi.model.LectureRoom getData() {
        return mData;
    }
    @NonNull
    public static ItemFlash2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so binding adapters come from the app-wide component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static ItemFlash2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFlash2Binding>inflateInternal(inflater, com.britevo.wifi.R.layout.item_flash2, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFlash2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use {@link #inflate(android.view.LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static ItemFlash2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached; the caller attaches the returned root.
        return ViewDataBinding.<ItemFlash2Binding>inflateInternal(inflater, com.britevo.wifi.R.layout.item_flash2, null, false, component);
    }
    @NonNull
    public static ItemFlash2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use {@link #bind(android.view.View)} instead.
     */
    @Deprecated
    @NonNull
    public static ItemFlash2Binding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library result, so the view must have been inflated from item_flash2.
        return (ItemFlash2Binding)bind(component, view, com.britevo.wifi.R.layout.item_flash2);
    }
}
