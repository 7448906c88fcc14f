/*
 * Wraps a ListView in a FrameLayout, listening to the list's scrolling itself and forwarding each
 * event to an optional outer listener before checking whether to ask for more rows. The
 * loadingMore flag blocks repeat requests: onScroll sets it when it calls onMoreAsked, and only
 * hideMoreProgress clears it, so the caller must call hideMoreProgress once a page arrives or
 * fails, or no further request is made.
 */
package com.britevo.wifi.my;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.britevo.wifi.view.superlistview.OnMoreListener;

/**
 * A ListView that asks its OnMoreListener for the next page when the user scrolls to within
 * "max" rows of the end, showing a progress bar until hideMoreProgress().
 */
public class MyListView extends FrameLayout implements AbsListView.OnScrollListener {

    private ListView list;
    private ProgressBar moreProgress;
    private OnMoreListener moreListener;
    /**
     * Distance from the end, in rows, at which the next page is asked for; it is 0 until
     * setupMoreListener sets it.
     */
    private int max;
    private boolean loadingMore;
    private AbsListView.OnScrollListener scrollListener;

    public MyListView(Context context) {
        this(context, null);
    }

    public MyListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        list = new ListView(context);
        // The view registers itself on the inner list, so setOnScrollListener below must store the
        // outer listener rather than replace this one.
        list.setOnScrollListener(this);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        moreProgress = new ProgressBar(context);
        moreProgress.setVisibility(GONE);
        // Added after the list so it draws on top of it, centred at the bottom.
        addView(moreProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public ListView getList() {
        return list;
    }

    public void setAdapter(ListAdapter adapter) {
        list.setAdapter(adapter);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setupMoreListener(OnMoreListener listener, int max) {
        moreListener = listener;
        this.max = max;
    }

    /**
     * Clearing the listener stops new requests but leaves loadingMore and the progress bar as they
     * are.
     */
    public void removeMoreListener() {
        moreListener = null;
    }

    public void hideMoreProgress() {
        loadingMore = false;
        moreProgress.setVisibility(GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // Example: with 20 rows, firstVisibleItem 12 and 5 rows visible, shown is 17 and 3 rows
        // remain; with max 3 a page is asked for, with max 2 it waits.
        int shown = firstVisibleItem + visibleItemCount;
        // totalItemCount > 0 keeps an empty list from asking for a page on its first layout, where
        // 0 - 0 would already be within max.
        if (moreListener != null && !loadingMore && totalItemCount > 0 && totalItemCount - shown <= max) {
            loadingMore = true;
            moreProgress.setVisibility(View.VISIBLE);
            // The flag and progress bar are set before the call, so a listener that calls
            // hideMoreProgress at once still leaves them cleared.
            moreListener.onMoreAsked(totalItemCount, max, shown);
        }
    }
}
