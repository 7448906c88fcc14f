/*
 * Lists the events the user takes part in. init fetches the participation records once and sets an
 * adapter whose rows each pass the record's event to an EventView. After that first load the list
 * is neither paged nor refreshed.
 */
package com.britevo.wifi.app.me;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.model.BaseList;
import com.britevo.wifi.model.Eventparticipants;
import com.britevo.wifi.my.MyListView;
import com.britevo.wifi.my.MyToolbar;
import com.britevo.wifi.view.EventView;

import java.util.List;

public class MyEventActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.list)
    MyListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_event);
        ButterKnife.bind(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        init();
    }

    private void init() {
        // The adapter is created only when the response arrives, so the list stays empty until
        // then, and no reference to the adapter is kept.
        API.getService()
                .getEventparticipants()
                .subscribe(new MySubscriber<BaseList<Eventparticipants>>() {
                    @Override
                    public void onNext(BaseList<Eventparticipants> eventparticipants) {
                        list.setAdapter(new MyEventAdapter(getActivity(), eventparticipants.getObjects()));
                    }
                });
    }

    /**
     * Each row uses the item_event layout and shows only the event attached to the participation
     * record.
     */
    static class MyEventAdapter extends Adapter<Eventparticipants> {

        public MyEventAdapter(Context context, List<Eventparticipants> objects) {
            super(context, objects, R.layout.item_event);
        }

        @Override
        protected void convert(AdapterHelper holder, Eventparticipants eventparticipants) {
            ((EventView) holder.getView(R.id.event_view)).setEvent(eventparticipants.getEvent());
        }
    }
}
