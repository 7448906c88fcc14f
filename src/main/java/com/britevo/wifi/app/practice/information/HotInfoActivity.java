/*
 * Shows a list of news items fetched from the service; each row displays an item's cover, title,
 * view count and favourite state, and tapping a row opens NewsActivity with that item. onCreate
 * sets up the layout and the bindings, then init starts the request, and its response installs an
 * InfoAdapter on the bound list. InfoAdapter uses one click listener for every row and finds the
 * tapped item through the row's tag.
 */
package com.britevo.wifi.app.practice.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.model.BaseList;
import com.britevo.wifi.model.News;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyListView;
import com.britevo.wifi.my.MyToolbar;
import com.britevo.wifi.view.FavView;

import java.util.List;

public class HotInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.list)
    MyListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_info);
        // Binding must follow setContentView, because the fields are looked up in the inflated
        // layout. It must also come before init, whose response handler uses list.
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        init();
    }

    protected void init() {

        API.getService().getNews().subscribe(new MySubscriber<BaseList<News>>() {
            @Override
            public void onNext(BaseList<News> baseList) {
                // Each response builds a new adapter, so a later response replaces the rows with
                // only the newer items.
                list.setAdapter(new InfoAdapter(getActivity(), baseList.getObjects()));
            }
        });
    }

    static class InfoAdapter extends Adapter<News> implements View.OnClickListener {

        public InfoAdapter(Context context, List<News> data, int... viewId) {
            super(context, data, R.layout.item_news);
        }

        @Override
        protected void convert(AdapterHelper helper, News data) {
            ((MyImageView) helper.getView(R.id.image_background)).setImage(data.getCover());
            helper.setText(R.id.text_title, data.getTitle())
                    .setText(R.id.text_num, data.getPageViewString())
            ;
            // Every row shares this adapter as its listener. Storing the item as the tag lets
            // onClick tell which row was tapped, and because convert sets the tag each time it
            // fills a row, a reused row view reports its current item.
            helper.getItemView().setOnClickListener(this);
            helper.getItemView().setTag(data);
            ((FavView) helper.getView(R.id.fav_view)).setFav(data);
        }

        @Override
        public void onClick(View view) {
            News news = (News) view.getTag();
            context.startActivity(new Intent(context, NewsActivity.class).putExtra("data", news));
        }
    }
}
