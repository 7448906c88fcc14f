/*
 * Wires a ScoreResultActivity to its layout. It finds the toolbar, score text, two buttons and
 * grid by id and stores them in the activity's fields. Clicks on both buttons go to the same
 * onViewClicked, which tells them apart by id. unbind clears the fields and both listeners, and
 * may run only once.
 */
package com.britevo.wifi.app.practice.practice.score;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyToolbar;

public class ScoreResultActivity_ViewBinding implements Unbinder {
    private ScoreResultActivity target;

    /**
     * Pairs with result_button, and the next field pairs with result_again. Both are kept only so
     * unbind can detach their listeners.
     */
    private View view2131296721;
    private View view2131296720;

    /**
     * Searches from the window's decor view, so the content view must be set before binding.
     */
    public ScoreResultActivity_ViewBinding(ScoreResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScoreResultActivity_ViewBinding(final ScoreResultActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source,
                R.id.toolbar, "field 'toolbar'", MyToolbar.class);
        target.resultScore = Utils.findRequiredViewAsType(source,
                R.id.result_score, "field 'resultScore'", TextView.class);
        // Found as a plain View so the same reference can be cast into resultButton, kept for
        // unbind and given a listener.
        view = Utils.findRequiredView(source,
                R.id.result_button, "field 'resultButton' and method 'onViewClicked'");
        target.resultButton = Utils.castView(view, R.id.result_button, "field 'resultButton'", TextView.class);
        view2131296721 = view;
        // Debouncing drops a tap that arrives while the previous one is being handled, so a double
        // tap on submit posts the practice once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.result_again, "field 'resultAgain' and method 'onViewClicked'");
        target.resultAgain = Utils.castView(view, R.id.result_again, "field 'resultAgain'", TextView.class);
        view2131296720 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The grid gets no listener, so unbind only nulls it.
        target.gridView = Utils.findRequiredViewAsType(source,
                R.id.grid_view, "field 'gridView'", GridView.class);
    }

    @Override
    public void unbind() {
        ScoreResultActivity target = this.target;
        // this.target is cleared first, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.resultScore = null;
        target.resultButton = null;
        target.resultAgain = null;
        target.gridView = null;

        view2131296721.setOnClickListener(null);
        view2131296721 = null;
        view2131296720.setOnClickListener(null);
        view2131296720 = null;
    }
}
