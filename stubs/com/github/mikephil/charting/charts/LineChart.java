// Replacement of MPAndroidChart's line chart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Draws each data set of its LineData as a line scaled to the view, in the set's colour, with the
 * area under it filled when the set asks for it, dots on the points when asked, and the x values as
 * labels below at multiples of the x axis granularity (fewer when they would not fit).
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private LineData data;
    private final float density;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStrokeWidth(density);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void clear() {
        data = null;
        invalidate();
    }

    private boolean hasEntries() {
        if (data == null) {
            return false;
        }
        for (LineDataSet set : data.getDataSets()) {
            if (!set.getValues().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike MPAndroidChart, which by default also draws y axis labels, grid lines, a legend and a
     * description, and lets a touch highlight, zoom or drag, this stub draws only the lines, the
     * bottom axis line and the x labels, and handles no touch.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + 12 * density;
        float right = getWidth() - getPaddingRight() - 12 * density;
        float top = getPaddingTop() + 8 * density;
        float labelHeight = textPaint.getTextSize() * 1.6f;
        float bottom = getHeight() - getPaddingBottom() - labelHeight;
        if (!hasEntries()) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        if (right <= left || bottom <= top) {
            return;
        }

        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (maxX == minX) {
            minX -= xAxis.getGranularity();
            maxX += xAxis.getGranularity();
        }
        float spanY = maxY - minY;
        float marginY = spanY == 0 ? Math.max(1f, Math.abs(maxY) * 0.1f) : spanY * 0.1f;
        minY -= marginY;
        maxY += marginY;

        canvas.drawLine(left, bottom, right, bottom, axisPaint);

        for (LineDataSet set : data.getDataSets()) {
            List<Entry> values = set.getValues();
            if (values.isEmpty()) {
                continue;
            }
            Path line = new Path();
            float prevX = 0, prevY = 0;
            for (int i = 0; i < values.size(); i++) {
                float px = left + (values.get(i).getX() - minX) / (maxX - minX) * (right - left);
                float py = bottom - (values.get(i).getY() - minY) / (maxY - minY) * (bottom - top);
                if (i == 0) {
                    line.moveTo(px, py);
                } else {
                    switch (set.getMode()) {
                        case STEPPED:
                            line.lineTo(px, prevY);
                            line.lineTo(px, py);
                            break;
                        // Both bezier modes are drawn alike here, with control points at the
                        // horizontal midpoint between two points; MPAndroidChart places the
                        // control points of CUBIC_BEZIER from the set's cubic intensity.
                        case CUBIC_BEZIER:
                        case HORIZONTAL_BEZIER:
                            float midX = (prevX + px) / 2f;
                            line.cubicTo(midX, prevY, midX, py, px, py);
                            break;
                        default:
                            line.lineTo(px, py);
                    }
                }
                prevX = px;
                prevY = py;
            }
            float firstX = left + (values.get(0).getX() - minX) / (maxX - minX) * (right - left);
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                // The fill always closes down to the bottom of the plot; MPAndroidChart's default
                // fill formatter fills to zero instead when the set has values above and below
                // zero.
                fill.lineTo(prevX, bottom);
                fill.lineTo(firstX, bottom);
                fill.close();
                fillPaint.setColor(set.getColor());
                fillPaint.setAlpha(85);
                canvas.drawPath(fill, fillPaint);
            }
            linePaint.setColor(set.getColor());
            canvas.drawPath(line, linePaint);
            if (set.isDrawCirclesEnabled()) {
                fillPaint.setColor(set.getColor());
                for (Entry e : values) {
                    float px = left + (e.getX() - minX) / (maxX - minX) * (right - left);
                    float py = bottom - (e.getY() - minY) / (maxY - minY) * (bottom - top);
                    canvas.drawCircle(px, py, 4 * density, fillPaint);
                }
            }
        }

        drawXLabels(canvas, left, right, bottom + labelHeight * 0.8f, minX, maxX);
    }

    private void drawXLabels(Canvas canvas, float left, float right, float baseline, float minX, float maxX) {
        float g = xAxis.getGranularity();
        float first = (float) Math.ceil(minX / g) * g;
        int count = (int) Math.floor((maxX - first) / g + 1e-4) + 1;
        if (count <= 0) {
            return;
        }
        float widest = Math.max(textPaint.measureText(format(first)), textPaint.measureText(format(maxX)));
        int fit = Math.max(1, (int) ((right - left) / (widest + 8 * density)));
        int every = (count + fit - 1) / fit;
        for (int i = 0; i < count; i += every) {
            float value = first + i * g;
            float px = left + (value - minX) / (maxX - minX) * (right - left);
            canvas.drawText(format(value), px, baseline, textPaint);
        }
    }

    private static String format(float value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }
}
