package com.britevo.wifi.app.practice.practice.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.app.practice.practice.record.ChartActivity;
import com.britevo.wifi.model.Sitting;
import com.britevo.wifi.model.SittingRank;
import com.britevo.wifi.my.MyListView;
import com.britevo.wifi.my.MyTextView;
import com.britevo.wifi.my.MyToolbar;
import com.britevo.wifi.view.DateView;

import java.util.ArrayList;
import java.util.List;

/**
 * The sitting report: the sitting analysis of the month picked in the DateView, as a chart of the
 * daily scores and a list of the sittings. Started with "data" = true it is a picker: a tapped
 * sitting goes back under "data" (a Sitting.Sittings) and the screen closes.
 */
public class ReportActivity extends ChartActivity implements DateView.Listener {

    MyToolbar toolbar;
    DateView dateView;
    TextView textEmpty;
    MyListView list;
    boolean pick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        pick = getIntent().getBooleanExtra("data", false);
        if (pick) {
            setTitle("选择坐姿记录");
        }
        // Reports the current month at once, which loads it.
        dateView.setListener(this);
    }

    @Override
    public void change(String month) {
        API.getService().analyzeSitting(month).subscribe(new MySubscriber<Sitting>() {
            @Override
            public void onNext(Sitting sitting) {
                List<Sitting.Sittings> sittings = sitting.getSittings() == null
                        ? new ArrayList<Sitting.Sittings>() : sitting.getSittings();
                textEmpty.setVisibility(sittings.isEmpty() ? View.VISIBLE : View.GONE);
                list.setAdapter(new SittingAdapter(getActivity(), sittings));
                // initChart reverses the list it gets, so it gets its own copy.
                initChart(new ArrayList<>(sittings));
            }
        });
    }

    class SittingAdapter extends Adapter<Sitting.Sittings> implements View.OnClickListener {
        SittingAdapter(Context context, List<Sitting.Sittings> sittings) {
            super(context, sittings, R.layout.item_sitting);
        }

        @Override
        protected void convert(AdapterHelper helper, Sitting.Sittings item) {
            ((MyTextView) helper.getView(R.id.text_time)).setTime(item.getCreated_at());
            helper.setText(R.id.text_score, Math.round(item.getScore()) + context.getString(R.string.score_tag));
            SittingRank rank = item.getSitting_rank();
            TextView textRank = (TextView) helper.getView(R.id.text_rank);
            textRank.setVisibility(rank == null ? View.GONE : View.VISIBLE);
            if (rank != null) {
                textRank.setText(rank);
                textRank.setBackgroundResource(rank.getBackgroundId());
            }
            helper.getItemView().setTag(item);
            if (pick) {
                helper.getItemView().setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            setResult(RESULT_OK, new Intent().putExtra("data", (Sitting.Sittings) v.getTag()));
            finish();
        }
    }
}
