/*
 * Abstract holder for the item_credit layout. It keeps the root MyLinearLayout and the Credit
 * being shown, and leaves setData to the subclass that updates the views. The static inflate and
 * bind methods all end in the library's inflateInternal or bind with item_credit. The short forms
 * pass the default component from DataBindingUtil.
 */
package com.britevo.wifi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.britevo.wifi.model.Credit;

public abstract class ItemCreditBinding extends ViewDataBinding {

    @NonNull
    public final com.britevo.wifi.my.MyLinearLayout constraintLayout;
    @Bindable
    protected Credit mData;

    protected ItemCreditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.britevo.wifi.my.MyLinearLayout constraintLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
    }
    /**
     * Implementations must store the value and schedule a rebind so the row shows the new credit.
     */
    public abstract void setData(@Nullable Credit Data);
    @Nullable
    public Credit getData() {
        return mData;
    }
    @NonNull
    public static ItemCreditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated row is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static ItemCreditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCreditBinding>inflateInternal(inflater, com.britevo.wifi.R.layout.item_credit, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCreditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use {@link #inflate(android.view.LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static ItemCreditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller adds the returned view
        // itself.
        return ViewDataBinding.<ItemCreditBinding>inflateInternal(inflater, com.britevo.wifi.R.layout.item_credit, null, false, component);
    }
    @NonNull
    public static ItemCreditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use {@link #bind(android.view.View)} instead.
     */
    @Deprecated
    @NonNull
    public static ItemCreditBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_credit for the cast to this type to hold.
        return (ItemCreditBinding)bind(component, view, com.britevo.wifi.R.layout.item_credit);
    }
}
