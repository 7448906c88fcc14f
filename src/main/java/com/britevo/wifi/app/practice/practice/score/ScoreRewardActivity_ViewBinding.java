/*
 * Binds a ScoreRewardActivity's toolbar, reward image, reward name, share view and value text by
 * id into the activity's fields. No view gets a click listener here, so unbind only clears the
 * fields. Like the other bindings, unbind may run once and throws on a second call.
 */
package com.britevo.wifi.app.practice.practice.score;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyToolbar;
import com.britevo.wifi.view.ShareView;

public class ScoreRewardActivity_ViewBinding implements Unbinder {
    private ScoreRewardActivity target;

    /**
     * Searches from the window's decor view, which holds the layout only after setContentView.
     */
    public ScoreRewardActivity_ViewBinding(ScoreRewardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScoreRewardActivity_ViewBinding(ScoreRewardActivity target, View source) {
        this.target = target;

        // Each lookup fails at once, with the quoted field name, if the id is missing or the view
        // has the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source,
                R.id.toolbar, "field 'toolbar'", MyToolbar.class);
        target.rewardImage = Utils.findRequiredViewAsType(source,
                R.id.reward_image, "field 'rewardImage'", MyImageView.class);
        target.rewardName = Utils.findRequiredViewAsType(source,
                R.id.reward_name, "field 'rewardName'", TextView.class);
        target.shareView = Utils.findRequiredViewAsType(source,
                R.id.share_view, "field 'shareView'", ShareView.class);
        target.textValue = Utils.findRequiredViewAsType(source,
                R.id.text_value, "field 'textValue'", TextView.class);
    }

    @Override
    public void unbind() {
        ScoreRewardActivity target = this.target;
        // target is nulled before the fields, so a repeated unbind reaches this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rewardImage = null;
        target.rewardName = null;
        target.shareView = null;
        target.textValue = null;
    }
}
