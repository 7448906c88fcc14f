package com.britevo.wifi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Base for item_record2. Its two texts have no ids, so it exposes no views; it holds a Score (one
 * written word and its grade) as the bindable data.
 */
public abstract class ItemRecord2Binding extends ViewDataBinding {

    @Bindable
    protected com.britevo.wifi.model.Score mData;

    protected ItemRecord2Binding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The implementation stores the score in mData and schedules a rebind of the word and the
     * score. Null clears both texts.
     */
    public abstract void setData(@Nullable com.britevo.wifi.model.Score Data);
    @Nullable
    public com.britevo.wifi.model.Score getData() {
        return mData;
    }
    @NonNull
    public static ItemRecord2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static ItemRecord2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRecord2Binding>inflateInternal(inflater, com.britevo.wifi.R.layout.item_record2, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecord2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use {@link #inflate(android.view.LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static ItemRecord2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Never attaches to a parent. The caller adds the view, for example from a list adapter.
        return ViewDataBinding.<ItemRecord2Binding>inflateInternal(inflater, com.britevo.wifi.R.layout.item_record2, null, false, component);
    }
    @NonNull
    public static ItemRecord2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use {@link #bind(android.view.View)} instead.
     */
    @Deprecated
    @NonNull
    public static ItemRecord2Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_record2 layout for the cast to hold.
        return (ItemRecord2Binding)bind(component, view, com.britevo.wifi.R.layout.item_record2);
    }
}
