/*
 * Turns a list of dated scores into one line on the chart. Scores are grouped by day, each day's
 * scores are averaged, and the averages are plotted in ascending day order. An empty list clears
 * the chart instead.
 */
package com.britevo.wifi.app.practice.practice.record;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.model.DateScore;
import com.britevo.wifi.my.MyLineChart;
import com.britevo.wifi.my.MyLineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ChartActivity extends BaseActivity {

    MyLineChart chart;

    public void initChart(List<? extends DateScore> practices) {
        if (practices.isEmpty()) {
            chart.clear();
            return;
        }
        // Reverses the caller's list in place. The plotted points do not depend on this order,
        // because the TreeMap below sorts the days.
        Collections.reverse(practices);
        MyLineDataSet dataSet = new MyLineDataSet(getEntries(practices), "分数");
        // A granularity of 1 keeps x-axis steps at whole days, matching the integer day keys.
        chart.getXAxis().setGranularity(1f);
        LineData lineData = new LineData(dataSet);
        chart.setData(lineData);
        chart.invalidate();
    }


    // One entry per day, holding the average score of that day, ordered by day.
    private List<Entry> getEntries(List<? extends DateScore> practices) {
        List<Entry> entries = new ArrayList<>();
        Map<Integer, List<DateScore>> map = new TreeMap<>();
        for (DateScore p : practices) {
            if (map.get(p.getDay()) == null) {
                map.put(p.getDay(), new ArrayList<DateScore>());
            }
            map.get(p.getDay()).add(p);
        }
        for (int day : map.keySet()) {
            entries.add(new Entry(day, (float) avarage(map.get(day))));
        }
        return entries;
    }

    /**
     * Each group holds at least one score, so the size is never zero. Scores 80 and 90 on day 3
     * give the entry (3, 85).
     */
    private double avarage(List<DateScore> dateScores) {
        double score = 0;
        for (DateScore dateScore : dateScores) {
            score += dateScore.getScore();
        }
        return score / dateScores.size();
    }
}
