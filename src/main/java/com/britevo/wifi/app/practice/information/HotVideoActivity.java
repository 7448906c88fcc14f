/*
 * Shows a list of videos fetched from the service, with each row drawn by a VideoView. onCreate
 * inflates the layout and binds the views before init issues the request. The response handler
 * then sets a HotVideoAdpater holding the returned videos on the bound list.
 */
package com.britevo.wifi.app.practice.information;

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
import com.britevo.wifi.model.Video;
import com.britevo.wifi.my.MyListView;
import com.britevo.wifi.my.MyToolbar;

import java.util.List;

public class HotVideoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.list)
    MyListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_video);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        init();
    }

    protected void init() {
        API.getService().getVideo().subscribe(new MySubscriber<BaseList<Video>>() {
            @Override
            public void onNext(BaseList<Video> baseList) {
                // Each response builds a fresh adapter, so the list shows only the latest batch.
                list.setAdapter(new HotVideoAdpater(getActivity(), baseList.getObjects()));
            }
        });
    }

    static class HotVideoAdpater extends Adapter<Video> {

        public HotVideoAdpater(Context context, List<Video> data) {
            super(context, data, R.layout.item_video);
        }

        @Override
        protected void convert(AdapterHelper helper, Video data) {
            // Filling a row only hands the video over. VideoView fills its own title, time, cover
            // and favourite views and handles the tap that opens VideoActivity.
            VideoView videoView = (VideoView) helper.getView(R.id.video_view);
            videoView.setVideo(data);
        }
    }
}
