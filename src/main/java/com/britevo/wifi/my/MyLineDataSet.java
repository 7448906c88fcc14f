/*
 * LineDataSet preset in its constructor to fill under the line, draw a circle at each point and
 * smooth the line with horizontal Bezier curves.
 */
package com.britevo.wifi.my;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class MyLineDataSet extends LineDataSet {

    public MyLineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
        setDrawFilled(true);
        setDrawCircles(true);
        setMode(Mode.HORIZONTAL_BEZIER);
    }
}
