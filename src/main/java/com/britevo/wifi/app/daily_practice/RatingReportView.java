/*
 * Renders one graded entry: a CheckBox title holding the word, and a grid of result images with
 * percentage scores. While the title is unchecked the grid shows at most five results, and once it
 * is checked it shows all of them. Clicking the title rebuilds the grid. The children come from
 * view_rating_report, which is inflated into this frame in onFinishInflate, so setObjects works
 * only after inflation.
 */
package com.britevo.wifi.app.daily_practice;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.britevo.wifi.R;
import com.britevo.wifi.model.SquareGrade;
import com.britevo.wifi.my.MyFrameLayout;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.view.MyGridView;

import java.text.NumberFormat;
import java.util.List;

public class RatingReportView extends MyFrameLayout {

    MyGridView gridView;
    CheckBox cbTitle;

    /**
     * This field is null until setObjects runs, and init, getResults and getDrawable all
     * dereference it.
     */
    SquareGrade.Objects objects;

    public RatingReportView(Context context) {
        super(context);
    }

    public RatingReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingReportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout is inflated straight into this frame, so the ButterKnife binding that follows
        // finds the grid and the title among its children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_rating_report, this);
        ButterKnife.bind(this);
    }

    public SquareGrade.Objects getObjects() {
        return objects;
    }

    /**
     * Calling this before onFinishInflate would use cbTitle and gridView before they are bound.
     */
    public void setObjects(SquareGrade.Objects objects) {
        this.objects = objects;
        init();
    }

    // collapsed view shows at most the first five results
    private List<SquareGrade.Objects.Results> getResults() {
        // With 8 results, the unchecked state gives subList(0, 5), which is five items, and the
        // checked state gives all 8. With 3 results, both states give 3.
        return cbTitle.isChecked() ? objects.getResults() : objects.getResults().subList(0, Math.min(objects.getResults().size(), 5));
    }

    /**
     * The CheckBox toggles its checked state before the click reaches here, so init reads the new
     * state.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_title:
                init();
                break;
        }
    }

    private void init() {
        // setCompoundDrawables uses the drawable's existing bounds, which is why getDrawable sets
        // them. A null right drawable removes the indicator.
        cbTitle.setCompoundDrawables(null, null, getDrawable(), null);
        cbTitle.setText(objects.getWord());
        gridView.setAdapter(new MyAdapter(getContext(), getResults()));
    }

    private Drawable getDrawable() {
        Drawable drawable = getResources().getDrawable(R.drawable.selector_report);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The indicator appears only with more than five results, the only case in which toggling
        // changes the grid. For example, 5 results give null and 6 give the selector.
        return objects.getResults().size() <= 5 ? null : drawable;
    }

    /**
     * Fills each grid cell from item_rating_report with one result's score and image.
     */
    static class MyAdapter extends Adapter<SquareGrade.Objects.Results> {

        public MyAdapter(Context mContext, List<SquareGrade.Objects.Results> mList) {
            super(mContext, mList, R.layout.item_rating_report);
        }

        @Override
        protected void convert(AdapterHelper helper, SquareGrade.Objects.Results item) {
            // The percent formatter multiplies by 100 and shows no decimals in the default locale,
            // so a score of 0.857 shows as 86%.
            helper.setText(R.id.text_score, NumberFormat.getPercentInstance().format(item.getSift_score()));
            MyImageView imageView = (MyImageView) helper.getView(R.id.image);
            imageView.setImage(item.getUrl());
        }
    }
}
