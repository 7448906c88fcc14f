// Replacement of the ThePacific adapter library (not served by any registry): only the members this app calls.
package com.pacific.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A list adapter that inflates one of the given layouts per row and hands the row's helper and
 * item to convert(). The list given to the constructor is the adapter's own list (not a copy).
 * With several layouts, a subclass picks the layout by overriding getItemViewType (the index
 * into layoutResIds); by default every row uses the first layout.
 */
public abstract class Adapter<T> extends BaseAdapter {
    protected final Context context;
    protected final int[] layoutResIds;
    private final List<T> data;
    // Row views keep their helper here, since callers use the row's own tag for their items.
    private final Map<View, AdapterHelper> helpers = new WeakHashMap<>();

    public Adapter(Context context, List<T> data, int... layoutResIds) {
        if (layoutResIds == null || layoutResIds.length == 0) {
            throw new IllegalArgumentException("at least one layout id is needed");
        }
        this.context = context;
        this.data = data == null ? new ArrayList<T>() : data;
        this.layoutResIds = layoutResIds;
    }

    protected abstract void convert(AdapterHelper helper, T item);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return layoutResIds.length;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterHelper helper = convertView == null ? null : helpers.get(convertView);
        if (helper == null) {
            View itemView = LayoutInflater.from(context)
                    .inflate(layoutResIds[getItemViewType(position)], parent, false);
            helper = new AdapterHelper(context, itemView);
            helpers.put(itemView, helper);
        }
        helper.setPosition(position);
        convert(helper, getItem(position));
        return helper.getItemView();
    }

    public T get(int position) {
        return data.get(position);
    }

    public List<T> getAll() {
        return data;
    }

    public int getSize() {
        return data.size();
    }

    public void addAll(List<T> items) {
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void remove(T item) {
        if (data.remove(item)) {
            notifyDataSetChanged();
        }
    }
}
