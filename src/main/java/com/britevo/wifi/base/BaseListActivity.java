/*
 * Base for screens that show a single list. onCreate sets a shared layout, binds the toolbar and
 * list, and subscribes to the Observable from getData(). Its BaseList objects go into a MyAdapter
 * with lecture-room rows. Subclasses supply only getData.
 */
package com.britevo.wifi.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import com.britevo.wifi.R;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.model.BaseList;
import com.britevo.wifi.model.BaseResponse;
import com.britevo.wifi.my.MyAdapter;
import com.britevo.wifi.my.MyListView;
import com.britevo.wifi.my.MyToolbar;

import rx.Observable;

public abstract class BaseListActivity extends BaseActivity {

    MyToolbar toolbar;
    MyListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getData().subscribe(new MySubscriber<BaseList<? extends BaseResponse>>() {
            @Override
            public void onNext(BaseList<? extends BaseResponse> baseList) {
                list.setAdapter(new MyAdapter(baseList.getObjects(), R.layout.item_lecture_room));
            }
        });
    }

    /**
     * Called once, from onCreate after the views are bound. The Observable must emit a BaseList,
     * since the subscriber casts to it.
     */
    protected abstract Observable getData();
}
