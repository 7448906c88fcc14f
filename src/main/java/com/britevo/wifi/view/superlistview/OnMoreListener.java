package com.britevo.wifi.view.superlistview;

/**
 * Called by a paging list (my.MyListView) when the user has scrolled near its end and more items
 * should be loaded.
 */
public interface OnMoreListener {

    /**
     * @param numberOfItems    items the list holds now
     * @param numberBeforeMore how many items before the end the request was triggered
     * @param currentItemPos   position of the last visible item
     */
    void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos);
}
