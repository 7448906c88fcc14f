// Replacement of the ThePacific adapter library (not served by any registry): only the members this app calls.
package com.pacific.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * One pager page: finds (and caches) the page's child views and sets them; setters chain.
 */
public class PagerAdapterHelper {
    private final Context context;
    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    PagerAdapterHelper(Context context, View itemView) {
        this.context = context;
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view == null) {
                throw new IllegalArgumentException("no view with id 0x" + Integer.toHexString(viewId) + " in the page");
            }
            views.put(viewId, view);
        }
        return view;
    }

    public PagerAdapterHelper setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public PagerAdapterHelper setImageUrl(int viewId, String url) {
        Glide.with(context).load(url).into((ImageView) getView(viewId));
        return this;
    }
}
