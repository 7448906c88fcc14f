/*
 * Lists events in a fragment: init loads the events web page into the web layout, pull-to-refresh
 * reruns init, and scrolling past the end asks the server for the next page of events. Pages are
 * keyed by how many events the adapter already holds, and an empty page ends further paging.
 */
package com.britevo.wifi.app.event;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.base.BaseFragment;
import com.britevo.wifi.model.BaseList;
import com.britevo.wifi.model.Event;
import com.britevo.wifi.my.MyListView;
import com.britevo.wifi.view.EventView;
import com.britevo.wifi.view.superlistview.OnMoreListener;
import com.britevo.wifi.web.WebLayout;

import java.util.List;

public class EventFragment extends BaseFragment implements OnMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Held so onDestroyView can release the views bound in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.web_layout)
    WebLayout webLayout;
    MyListView list;
    private ActivityAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void init() {
        super.init();
        webLayout.loadUrl("event/");
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // The offset is the adapter's current size; with 20 events shown, the request starts at
        // 20.
        API.getService().getEvent(adapter.getSize()).subscribe(new MySubscriber<BaseList<Event>>() {
            @Override
            public void onNext(BaseList<Event> list) {
                // An empty page means no more events, so the more listener is removed; the
                // progress row is hidden in both cases.
                if (list.getObjects().isEmpty()) {
                    EventFragment.this.list.removeMoreListener();
                } else {
                    adapter.addAll(list.getObjects());
                }
                EventFragment.this.list.hideMoreProgress();
            }
        });
    }

    @Override
    public void onRefresh() {
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Binds each event row to its EventView through the item_event layout.
     */
    static class ActivityAdapter extends Adapter<Event> {

        public ActivityAdapter(Context context, List<Event> list) {
            super(context, list, R.layout.item_event);
        }

        @Override
        protected void convert(AdapterHelper helper, Event item) {
            EventView view = (EventView) helper.getView(R.id.event_view);
            view.setEvent(item);
        }
    }
}
