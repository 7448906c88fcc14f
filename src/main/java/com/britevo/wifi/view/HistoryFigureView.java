/*
 * Renders one HistoricalFigure: its name, detail text and image, plus one tag view for each intro
 * string, each tag tinted with a colour picked at random. Views are bound in onFinishInflate, so
 * setHistoricalFigure must come after inflation, and each call rebuilds all the tags.
 */
package com.britevo.wifi.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britevo.wifi.R;
import com.britevo.wifi.model.HistoricalFigure;
import com.britevo.wifi.my.MyFrameLayout;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyLinearLayout;

public class HistoryFigureView extends MyFrameLayout {

    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_detail)
    TextView textDetail;
    @BindView(R.id.image_view)
    MyImageView imageView;
    @BindView(R.id.layout_intros)
    MyLinearLayout layoutIntros;

    public HistoryFigureView(@NonNull Context context) {
        super(context);
    }

    public HistoryFigureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HistoryFigureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.view_history_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Kept so getHistoricalFigure can return the figure last displayed.
     */
    HistoricalFigure historicalFigure;

    public HistoricalFigure getHistoricalFigure() {
        return historicalFigure;
    }

    public void setHistoricalFigure(HistoricalFigure historicalFigure) {
        this.historicalFigure = historicalFigure;
        init();
    }

    private void init() {
        textName.setText(historicalFigure.getName());
        textDetail.setText(historicalFigure.getDetail());
        imageView.setImage(historicalFigure.getImage());
        // Clearing first stops repeated setHistoricalFigure calls from piling up tags left by
        // earlier figures.
        layoutIntros.removeAllViews();
        for (String intro : historicalFigure.getIntros()) {
            // Inflating with attachToRoot false applies layoutIntros' layout params to the item;
            // the addView below then attaches it.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_intro_history, layoutIntros, false);
            TextView textView = view.findViewById(R.id.text_intro);
            textView.setText(intro);
            textView.setBackgroundColor(getColor());
            layoutIntros.addView(view);
        }
    }

    /**
     * Three background colours for the intro tags, parsed once for each view instance.
     */
    int[] colors = {Color.parseColor("#989BC7"), Color.parseColor("#80BE97"), Color.parseColor("#C98E8E")};

    private int getColor() {
        // Math.random() lies in [0,1), so the index is 0, 1 or 2; e.g. 0.7 * 3 = 2.1 truncates to
        // 2, the last colour. A tag can get a different colour each time the figure is set.
        return colors[(int) (Math.random() * colors.length)];
    }
}
