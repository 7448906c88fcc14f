/*
 * Lists flash items on a toolbar screen and opens a tapped item's URL in WebActivity. onCreate
 * binds views and sets the toolbar as the action bar. It then requests the items and sets the
 * adapter when they arrive, so the list stays empty until then. Each row carries its Flash as the
 * view tag, so the adapter's one shared click listener can find the item.
 */
package com.britevo.wifi.app.audio;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.app.ToUrl;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.model.BaseList;
import com.britevo.wifi.model.Flash;
import com.britevo.wifi.my.MyToolbar;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class Flash2Activity extends BaseActivity {
    MyToolbar toolbar;
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash2);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        API.getService().getFlash(100).subscribe(new MySubscriber<BaseList<Flash>>() {
            @Override
            public void onNext(BaseList<Flash> flashBaseList) {
                list.setAdapter(new FlashAdapter(getActivity(), flashBaseList.getObjects()));
            }
        });
    }

    static class FlashAdapter extends Adapter<Flash> implements View.OnClickListener {
        public FlashAdapter(Context context, List<Flash> data) {
            super(context, data, R.layout.item_flash2);
        }

        @Override
        protected void convert(AdapterHelper helper, Flash item) {
            helper.setText(R.id.textTitle, item.getTitle())
                    .setText(R.id.textContent, item.getDescription());
            // Crops to fill, then rounds the corners with a radius of 30 and no margin.
            Glide.with(context).load(item.getCover())
                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 30, 0))
                    .into((ImageView) helper.getView(R.id.imageView));
            // Listener and tag are set on every bind because rows are recycled. The tag must be
            // the current item, or a tap would open another row's URL.
            helper.getItemView().setOnClickListener(this);
            helper.getItemView().setTag(item);
        }

        @Override
        public void onClick(View v) {
            Flash flash = (Flash) v.getTag();
            ToUrl.toTurbolinks(context, flash.getFlash_url());
        }
    }

}
