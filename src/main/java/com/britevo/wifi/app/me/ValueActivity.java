/*
 * Shows the user's credit summary: a total, an exceeded figure, the child's and the parent's
 * credit with avatars and names, and a list of credit changes. init sends two independent
 * requests. One fills the summary fields and the other inflates one row per credit record into a
 * linear layout. Neither response depends on the other, so they may arrive in either order.
 */
package com.britevo.wifi.app.me;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.model.BaseList;
import com.britevo.wifi.model.Credit;
import com.britevo.wifi.model.CreditSummary;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyLinearLayout;
import com.britevo.wifi.my.MyTextView;
import com.britevo.wifi.my.MyToolbar;

public class ValueActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.value_total)
    TextView valueTotal;
    @BindView(R.id.value_exceeded)
    TextView valueExceeded;
    @BindView(R.id.value_child_image)
    MyImageView valueChildImage;
    /**
     * The names are placed in EditText fields that are filled from the summary and never read back
     * in this class.
     */
    @BindView(R.id.value_child_name)
    EditText valueChildName;
    @BindView(R.id.value_child)
    TextView valueChild;
    @BindView(R.id.value_parent_image)
    MyImageView valueParentImage;
    @BindView(R.id.value_parent_name)
    EditText valueParentName;
    @BindView(R.id.value_parent)
    TextView valueParent;
    @BindView(R.id.layout_credit)
    MyLinearLayout layoutCredit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_value);
        ButterKnife.bind(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        init();
    }

    private void init() {
        API.getService()
                .getCreditSummary()
                .subscribe(new MySubscriber<CreditSummary>() {
                    @Override
                    public void onNext(CreditSummary creditSummary) {
                        // Appending an empty string turns the total into text; if the total is an
                        // int, passing it to setText directly would be read as a string resource
                        // id.
                        valueTotal.setText(creditSummary.getTotal() + "");

                        valueChildImage.setImage(creditSummary.getBaby_headshot());
                        valueChildName.setText(creditSummary.getBaby_nickname());
                        // The same book_value format is used for the child and the parent, each
                        // filled with its own credit amount.
                        valueChild.setText(getString(R.string.book_value, creditSummary.getBaby_credit()));

                        valueParentImage.setImage(creditSummary.getHeadshot());
                        valueParentName.setText(creditSummary.getNickname());
                        valueParent.setText(getString(R.string.book_value, creditSummary.getCredit()));

                        valueExceeded.setText(getString(R.string.value_exceeded, creditSummary.getExceeded()));
                    }
                });

        // Emptied before the credit rows are requested, so rows from an earlier load are removed.
        layoutCredit.removeAllViews();
        API.getService().getCredit().subscribe(new MySubscriber<BaseList<Credit>>() {
            @Override
            public void onNext(BaseList<Credit> creditBaseList) {
                // Adds one row per credit record in the order returned; an empty list leaves the
                // layout empty.
                for (Credit credit : creditBaseList.getObjects()) {
                    // Inflated against layoutCredit so it takes that parent's layout params, but
                    // not attached yet; addView attaches it once it has been filled.
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_value, layoutCredit, false);

                    ((MyImageView)view.findViewById(R.id.item_image)).setImage(credit.getCover());
                    ((TextView)view.findViewById(R.id.text_content)).setText(credit.getContent());
                    ((TextView)view.findViewById(R.id.text_change)).setText(credit.getChange_type().toString() + credit.getChange_num());
                    ((MyTextView)view.findViewById(R.id.text_time)).setTime(credit.getCreated_at());

                    // The change text is the change type's string followed directly by the number,
                    // with no separator between them.
                    layoutCredit.addView(view);
                }
            }
        });
    }
}
