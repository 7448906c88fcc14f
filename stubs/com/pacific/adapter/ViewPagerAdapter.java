// Replacement of the ThePacific adapter library (not served by any registry): only the members this app calls.
package com.pacific.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager adapter that inflates a page from the first given layout and hands the page's helper and
 * item to convert().
 */
public abstract class ViewPagerAdapter<T> extends PagerAdapter {
    protected final Context context;
    protected final int[] layoutResIds;
    private final List<T> data;

    public ViewPagerAdapter(Context context, List<T> data, int... layoutResIds) {
        if (layoutResIds == null || layoutResIds.length == 0) {
            throw new IllegalArgumentException("at least one layout id is needed");
        }
        this.context = context;
        this.data = data == null ? new ArrayList<T>() : data;
        this.layoutResIds = layoutResIds;
    }

    protected abstract void convert(PagerAdapterHelper helper, T item);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(layoutResIds[0], container, false);
        PagerAdapterHelper helper = new PagerAdapterHelper(context, page);
        convert(helper, data.get(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
