package com.britevo.wifi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.britevo.wifi.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Month picker: the shown month between "previous" and "next" controls, starting at the current
 * month. Each change is reported to the listener as "yyyy-MM" (e.g. "2024-05"), the month format of
 * the analyze endpoints; months after the current one cannot be chosen.
 */
public class DateView extends LinearLayout implements View.OnClickListener {

    public interface Listener {
        void change(String month);
    }

    private final Calendar month = Calendar.getInstance();
    private TextView textMonth;
    private View btnNext;
    private Listener listener;

    public DateView(Context context) {
        super(context);
        init();
    }

    public DateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(android.view.Gravity.CENTER_VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_date, this);
        textMonth = (TextView) findViewById(R.id.text_month);
        btnNext = findViewById(R.id.btn_next_month);
        findViewById(R.id.btn_prev_month).setOnClickListener(this);
        btnNext.setOnClickListener(this);
        month.set(Calendar.DAY_OF_MONTH, 1);
        show();
    }

    /**
     * Sets the listener and reports the shown month to it at once, so the screen loads its data.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
        listener.change(getMonth());
    }

    /**
     * The shown month as the server takes it, "yyyy-MM".
     */
    public String getMonth() {
        return String.format(Locale.US, "%04d-%02d", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_next_month) {
            if (isCurrentMonth()) {
                return;
            }
            month.add(Calendar.MONTH, 1);
        } else {
            month.add(Calendar.MONTH, -1);
        }
        show();
        if (listener != null) {
            listener.change(getMonth());
        }
    }

    private boolean isCurrentMonth() {
        Calendar now = Calendar.getInstance();
        return month.get(Calendar.YEAR) == now.get(Calendar.YEAR) && month.get(Calendar.MONTH) == now.get(Calendar.MONTH);
    }

    private void show() {
        textMonth.setText(String.format(Locale.US, "%d年%d月", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1));
        btnNext.setEnabled(!isCurrentMonth());
        btnNext.setAlpha(isCurrentMonth() ? 0.3f : 1f);
    }
}
