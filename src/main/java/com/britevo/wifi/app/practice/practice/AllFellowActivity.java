/*
 * Shows a paged list of other users' practice rounds and opens a round's record when its row is
 * tapped. The first page is requested from getPracticeHistory with offset 0 in onCreate, and the
 * adapter is created only when that page arrives. Each later page is requested from onMoreAsked,
 * using the adapter's current size as the offset, and is appended until an empty page turns paging
 * off. MyAdapter fills each row and keeps a per-day map so that only one row per calendar day
 * shows the date header. The options menu adds a heat map entry that opens a web page through
 * ToUrl.
 */
package com.britevo.wifi.app.practice.practice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;

import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.umeng.analytics.MobclickAgent;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.app.ToUrl;
import com.britevo.wifi.app.practice.practice.record.Record2Activity;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.model.BaseList;
import com.britevo.wifi.model.PracticeRound;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyListView;
import com.britevo.wifi.my.MyTextView;
import com.britevo.wifi.my.MyToolbar;
import com.britevo.wifi.view.superlistview.OnMoreListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllFellowActivity extends BaseActivity implements OnMoreListener {
    MyToolbar toolbar;
    MyListView list;
    MyAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_fellow);
        // Fills toolbar and list through AllFellowActivity_ViewBinding, so it has to run before
        // list is used below.
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        MobclickAgent.onEvent(getActivity(), "all_opus");
        API.getService().getPracticeHistory(0).subscribe(new MySubscriber<BaseList<PracticeRound>>() {
            @Override
            public void onNext(BaseList<PracticeRound> baseList) {
                // The adapter exists only after this first response, and onMoreAsked reads its
                // size as the next offset.
                adapter = new MyAdapter(getActivity(), baseList.getObjects(), R.layout.item_practice_others);
                list.setAdapter(adapter);
            }
        });
        list.setupMoreListener(this, 1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_hot, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_hot) {
            MobclickAgent.onEvent(getActivity(), "heat_map");
            ToUrl.to(getActivity(), "http://api.sample-host.example:3000/map");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // The offset is the number of rounds already loaded; with 20 rows shown, the next request
        // asks for rounds starting at 20.
        API.getService().getPracticeHistory(adapter.getSize()).subscribe(new MySubscriber<BaseList<PracticeRound>>() {
            @Override
            public void onNext(BaseList<PracticeRound> baseList) {
                // An empty page marks the end of the history, so the listener is removed and no
                // further requests are made.
                if (baseList.getObjects().isEmpty()) {
                    list.removeMoreListener();
                } else
                    adapter.addAll(baseList.getObjects());
                // Runs on both branches, so the spinner is hidden whether or not rows were added.
                list.hideMoreProgress();
            }
        });
    }

    static class MyAdapter extends Adapter<PracticeRound> implements View.OnClickListener {
        /**
         * Static, so one formatter is shared by every adapter instance; the pattern yields year,
         * month and day joined by Chinese unit characters.
         */
        static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        /**
         * Maps a formatted day to the first round bound for that day; it lives as long as the
         * adapter and is never cleared, so a day keeps the same header owner while rows are
         * rebound.
         */
        Map<String, PracticeRound> map = new HashMap<>();

        public MyAdapter(Context context, List<PracticeRound> data, int... layoutIds) {
            super(context, data, layoutIds);
        }

        @Override
        protected void convert(AdapterHelper holder, PracticeRound item) {
            ((MyImageView) holder.getView(R.id.image_avatar)).setImage(item.getHeadshot());
            ((MyTextView) holder.getView(R.id.text_time)).setTime(item.getCreated_at());
            // created_at is treated as seconds; the long literal makes the product long, e.g.
            // 1500000000 becomes 1500000000000 ms.
            String date = dateFormat.format(new Date(item.getCreated_at() * 1000L));
            holder
                    .setImageResource(R.id.image_medal, item.getMedal().getResId())
                    .setText(R.id.text_name, item.getNickname())
                    .setText(R.id.text_region, item.getRegion())
                    .setText(R.id.text_score, item.getScore() + "%")
                    .setText(R.id.text_date, date);
            holder.getItemView().setOnClickListener(this);
            // The tag carries the round to onClick, which reads its practice id.
            holder.getItemView().setTag(item);
            // Only the first round seen for a given day shows the date header
            if (!map.containsKey(date))
                map.put(date, item);
            // The date shows only on the round that first claimed its day. For rounds A and B on
            // one day, A is bound first, is stored, and keeps the header while B hides it.
            // Equality depends on PracticeRound.equals.
            if (map.get(date).equals(item))
                holder.setVisible(R.id.text_date, View.VISIBLE);
            else
                holder.setVisible(R.id.text_date, View.GONE);
        }

        @Override
        public void onClick(View v) {
            MobclickAgent.onEvent(context, "all_opus_item");
            // Reads the round attached as the tag in convert.
            PracticeRound r = (PracticeRound) v.getTag();
            context.startActivity(new Intent(context, Record2Activity.class).putExtra("data", r.getPractice_id()));
        }
    }
}
