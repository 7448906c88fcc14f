/*
 * Adapts a list to a ListView through data binding: getView inflates the given layout only when no
 * row can be reused, and otherwise takes the binding already attached to the recycled row; either
 * way it then sets the item as the layout's data variable. The list is held as given, so changes
 * to it show only after the caller notifies the adapter.
 */
package com.britevo.wifi.my;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.britevo.wifi.BR;

import java.util.List;

/**
 * List adapter over a data-binding layout: each row binds its item to the layout's variable data.
 */
public class MyAdapter extends BaseAdapter {

    private List data;
    private int layout;

    public MyAdapter(List data, @LayoutRes int layout) {
        this.data = data;
        this.layout = layout;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuse depends on the layout being a data-binding layout; getBinding returns null for a
        // view without a binding, and setVariable would then fail.
        ViewDataBinding binding = convertView == null
                ? DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false)
                : DataBindingUtil.getBinding(convertView);
        binding.setVariable(BR.data, data.get(position));
        // Applies the new item at once rather than on the next frame, so a recycled row never
        // shows the previous item's values.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
