/*
 * Connects a Score2Activity to its layout. The constructors look up the toolbar, score image and
 * score button, store them in the activity's fields, and route button clicks to the activity's
 * no-argument onViewClicked. unbind undoes this once by clearing the fields and the button
 * listener; a second call throws.
 */
package com.britevo.wifi.app.practice.practice.score;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyToolbar;

public class Score2Activity_ViewBinding implements Unbinder {
    private Score2Activity target;

    private View view2131296737;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public Score2Activity_ViewBinding(Score2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Score2Activity_ViewBinding(final Score2Activity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source,
                R.id.toolbar, "field 'toolbar'", MyToolbar.class);
        target.scoreImage = Utils.findRequiredViewAsType(source,
                R.id.score_image, "field 'scoreImage'", MyImageView.class);
        // The button is fetched as a plain View so the same reference can be cast into the field
        // and also kept for removing its listener in unbind.
        view = Utils.findRequiredView(source,
                R.id.score_button, "field 'scoreButton' and method 'onViewClicked'");
        target.scoreButton = Utils.castView(view, R.id.score_button, "field 'scoreButton'", TextView.class);
        view2131296737 = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        Score2Activity target = this.target;
        // target is cleared before the views, so a repeated call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.scoreImage = null;
        target.scoreButton = null;

        // Detaching the listener drops the button's reference to the anonymous class, which holds
        // the activity.
        view2131296737.setOnClickListener(null);
        view2131296737 = null;
    }
}
