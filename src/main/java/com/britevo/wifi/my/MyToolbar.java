package com.britevo.wifi.my;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Toolbar whose title shows in its own centred toolbar_title child, so screens only call
 * Activity.setTitle.
 */
public class MyToolbar extends Toolbar {

    TextView toolbarTitle;

    public MyToolbar(Context context) {
        super(context);
    }

    public MyToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        toolbarTitle.setText(title);
    }

    /**
     * Null while no title shows: the action bar then hands Activity.setTitle on to this toolbar.
     */
    @Override
    public CharSequence getTitle() {
        return TextUtils.isEmpty(toolbarTitle.getText()) ? null : toolbarTitle.getText();
    }
}
