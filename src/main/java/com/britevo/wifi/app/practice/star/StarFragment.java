/*
 * Lists the halls. onCreateView inflates the layout and binds list. init requests the hall list
 * and installs a StarAdapter over the returned objects. Tapping a row opens StarActivity with that
 * row's Hall in the DATA extra. The request is kept in the base class's subscriptions.
 */
package com.britevo.wifi.app.practice.star;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.base.BaseFragment;
import com.britevo.wifi.model.BaseList;
import com.britevo.wifi.model.Hall;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyListView;

import java.util.List;

public class StarFragment extends BaseFragment {
    MyListView list;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_star, container, false);
        // The Unbinder is kept so that onDestroyView can null the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void init() {
        super.init();
        subscriptions.add(API.getService().getHall().subscribe(new MySubscriber<BaseList<Hall>>() {
            @Override
            public void onNext(BaseList<Hall> baseList) {
                // This writes to list directly, so it relies on the view still being bound when
                // the response arrives.
                list.setAdapter(new StarAdapter(getActivity(), baseList.getObjects()));
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, list is null until the view is created again; super has dropped the hall
        // request.
        unbinder.unbind();
    }

    /**
     * The adapter is its own click listener. It is shared by every row and finds the clicked hall
     * through the row's tag.
     */
    static class StarAdapter extends Adapter<Hall> implements View.OnClickListener {

        public StarAdapter(Context context, List<Hall> data) {
            super(context, data, R.layout.item_star);
        }

        @Override
        protected void convert(AdapterHelper helper, Hall hall) {
            // Spaces in the title become line breaks, e.g. "Top Hall" shows as two lines. "%s"
            // leaves the string as it is.
            helper.setText(R.id.text_title, String.format("%s", hall.getTitle().replace(" ", "\n")))
                    .setText(R.id.text_subtitle, hall.getSubtitle())
                    .setText(R.id.text_hall, hall.getHall_type())
                    .setBackgroundRes(R.id.text_hall, hall.getHall_type().getBackgroundId());
            ((MyImageView) helper.getView(R.id.image_background)).setImage(hall.getCover());
            // Listener and tag are set again on every bind, so a recycled row always points at the
            // hall it now shows.
            helper.getItemView().setOnClickListener(this);
            helper.getItemView().setTag(hall);
        }

        @Override
        public void onClick(View v) {
            Hall hall = (Hall) v.getTag();
            context.startActivity(new Intent(context, StarActivity.class)
                    .putExtra(DATA, hall));
        }
    }

    /**
     * Same key value, "data", as BaseActivity.DATA, under which StarActivity reads the Hall.
     */
    public static final String DATA = "data";
}
