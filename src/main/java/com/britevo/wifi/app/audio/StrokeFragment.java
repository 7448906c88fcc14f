/*
 * Reuses BaiJiaXingFragment's layout, bindings and lifecycle but fills the list with flash items
 * instead of lecture rooms. A tapped row opens its URL in WebViewActivity.
 */
package com.britevo.wifi.app.audio;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.base.WebViewActivity;
import com.britevo.wifi.model.BaseList;
import com.britevo.wifi.model.Flash;
import com.britevo.wifi.my.MyImageView;

import java.util.List;

public class StrokeFragment extends BaiJiaXingFragment {

    @Override
    protected void init() {
        subscriptions.add(API.getService().getFlash().subscribe(new MySubscriber<BaseList<Flash>>() {
            @Override
            public void onNext(BaseList<Flash> flashBaseList) {
                list.setAdapter(new MyAdapter(getActivity(), flashBaseList.getObjects(), R.layout.item_lecture_room));
            }
        }));
    }

    static class MyAdapter extends Adapter<Flash> implements View.OnClickListener {

        public MyAdapter(Context context, List<Flash> data, int... layoutIds) {
            super(context, data, layoutIds);
        }

        @Override
        protected void convert(AdapterHelper helper, Flash item) {
            ((MyImageView) helper.getView(R.id.image_bg)).setImage(item.getCover());
            // The tag lets the shared listener recover the row's Flash. It is reset on each bind
            // because rows are recycled.
            helper.getItemView().setTag(item);
            helper.getItemView().setOnClickListener(this);
            helper.setText(R.id.text_title, item.getTitle());
        }

        @Override
        public void onClick(View v) {
            Flash flash = (Flash) v.getTag();
            // Same launch as ToUrl.to, written out directly.
            context.startActivity(new Intent(context, WebViewActivity.class).putExtra("data", flash.getFlash_url()));
        }
    }
}
