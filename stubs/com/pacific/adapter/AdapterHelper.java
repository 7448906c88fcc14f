// Replacement of the ThePacific adapter library (not served by any registry): only the members this app calls.
package com.pacific.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * One list row: finds (and caches) the row's child views and sets them. Setters return the helper
 * so calls can be chained.
 */
public class AdapterHelper {
    private final Context context;
    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();
    private int position;

    AdapterHelper(Context context, View itemView) {
        this.context = context;
        this.itemView = itemView;
    }

    void setPosition(int position) {
        this.position = position;
    }

    public View getItemView() {
        return itemView;
    }

    public int getPosition() {
        return position;
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view == null) {
                throw new IllegalArgumentException("no view with id 0x" + Integer.toHexString(viewId) + " in the row");
            }
            views.put(viewId, view);
        }
        return view;
    }

    public AdapterHelper setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public AdapterHelper setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    public AdapterHelper setImageUrl(int viewId, String url) {
        Glide.with(context).load(url).into((ImageView) getView(viewId));
        return this;
    }

    public AdapterHelper setVisible(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public AdapterHelper setBackgroundRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public AdapterHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public AdapterHelper setTag(int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }
}
