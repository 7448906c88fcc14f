/*
 * Lists a member's practices for the month chosen in a DateView, with a chart of daily averages
 * that the menu shows or hides. When the date view reports a month through change, that month's
 * analysis is fetched for the member's type and fed both to the list and to initChart. Tapping a
 * row either returns the practice id to the caller or opens Record2Activity with that id,
 * depending on the pick flag.
 */
package com.britevo.wifi.app.practice.practice.record;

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
import com.britevo.wifi.model.AnalyzePractice;
import com.britevo.wifi.model.Member;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyListView;
import com.britevo.wifi.my.MyTextView;
import com.britevo.wifi.my.MyToolbar2;
import com.britevo.wifi.view.DateView;

import java.util.List;

public class RecordActivity extends ChartActivity implements DateView.Listener {

    MyToolbar2 toolbar;
    MyImageView imageAvatar;
    MyTextView textName;
    DateView dateView;
    MyListView list;
    Member member;
    boolean pick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // The "data" extra must hold a Member, since init reads it without a null check. "data2"
        // defaults to false, which means browse rather than pick.
        member = (Member) getIntent().getSerializableExtra("data");
        pick = getIntent().getBooleanExtra("data2", false);
        init();
        MobclickAgent.onEvent(getActivity(), "my_opus");
    }

    private void init() {
        // The avatar is set only when a headshot exists, leaving the view unchanged otherwise.
        if (member.getHeadshot() != null) {
            imageAvatar.setImage(member.getHeadshot());
        }
        textName.setText(member.getNickname());
        dateView.setListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_chart, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_chart) {
            MobclickAgent.onEvent(getActivity(), "my_opus_chart");
            // Toggles the chart between visible and gone; its data stays loaded either way.
            chart.setVisibility(chart.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void change(String month) {
        API.getService().analyzePractice(month, member.getType()).subscribe(new MySubscriber<AnalyzePractice>() {
            @Override
            public void onNext(AnalyzePractice analyzePractice) {
                // A new adapter for each month replaces the old rows entirely.
                list.setAdapter(new RecordAdapter(getActivity(), analyzePractice.getPractices()));
                initChart(analyzePractice.getPractices());
            }
        });
    }

    class RecordAdapter extends Adapter<AnalyzePractice.Practices> implements View.OnClickListener {
        public RecordAdapter(Context mContext, List<AnalyzePractice.Practices> mDatas) {
            super(mContext, mDatas, R.layout.item_record);
        }

        @Override
        protected void convert(AdapterHelper helper, AnalyzePractice.Practices item) {
            ((MyTextView) helper.getView(R.id.text_time)).setTime(item.getCreated_at());
            ((MyTextView) helper.getView(R.id.text_score)).setText(item.getScore() + context.getString(R.string.score_tag));
            // Rows are recycled, so the tag is reset on every bind to keep clicks pointing at the
            // row's current item.
            helper.getItemView().setOnClickListener(this);
            helper.getItemView().setTag(item);
        }

        @Override
        public void onClick(View v) {
            MobclickAgent.onEvent(context, "my_opus_item");
            AnalyzePractice.Practices practice = (AnalyzePractice.Practices) v.getTag();
            // In pick mode the id goes back as the "data" result and this screen closes. Otherwise
            // Record2Activity receives the id string and fetches the practice itself.
            if (pick) {
                setResult(RESULT_OK, new Intent().putExtra("data", practice.getPractice_id()));
                finish();
            } else {
                context.startActivity(new Intent(context, Record2Activity.class).putExtra("data", practice.getPractice_id()));
            }
        }
    }
}
