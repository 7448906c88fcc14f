/*
 * Turns each Banner into an item_home page whose image view shows the banner's image, for a paged
 * carousel that also works with a page indicator. convert puts the Banner in the page view's tag
 * and makes the adapter that view's click listener, so onClick reads the tag back and opens that
 * banner's URL through ToUrl.
 */
package com.britevo.wifi.app.practice;

import android.content.Context;
import android.view.View;

import com.pacific.adapter.PagerAdapterHelper;
import com.pacific.adapter.ViewPagerAdapter;
import com.viewpagerindicator.IconPagerAdapter;
import com.britevo.wifi.R;
import com.britevo.wifi.app.ToUrl;
import com.britevo.wifi.model.Banner;
import com.britevo.wifi.my.MyImageView;

import java.util.List;

public class BannerAdapter extends ViewPagerAdapter<Banner> implements IconPagerAdapter, View.OnClickListener {

    public BannerAdapter(Context context, List<Banner> data) {
        super(context, data, R.layout.item_home);
    }

    @Override
    public void onClick(View v) {
        Banner model = (Banner) v.getTag();
        ToUrl.to(context, model.getUrl());
    }

    @Override
    protected void convert(PagerAdapterHelper helper, Banner model) {
        MyImageView imageView = (MyImageView) helper.getView(R.id.image_view);
        imageView.setImage(model.getImg());
        helper.getItemView().setOnClickListener(this);
        helper.getItemView().setTag(model);
    }

    @Override
    public int getIconResId(int index) {
        // Returns 0 for every index instead of a drawable id.
        return 0;
    }

}
