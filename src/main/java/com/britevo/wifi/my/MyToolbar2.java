/*
 * Routes the toolbar title into a text child that ButterKnife binds, instead of Toolbar's own
 * title. Unlike MyToolbar, getTitle returns the text as it stands, an empty string included, never
 * turning it into null.
 */
package com.britevo.wifi.my;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Toolbar whose title shows in its own text_title child, so screens only call
 * Activity.setTitle.
 */
public class MyToolbar2 extends Toolbar {

    /**
     * Null until ButterKnife.bind in onFinishInflate fills it, so setTitle and getTitle need
     * inflation finished first.
     */
    TextView textTitle;

    public MyToolbar2(Context context) {
        super(context);
    }

    public MyToolbar2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyToolbar2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits for onFinishInflate because the children exist only then, not in the
        // constructors.
        ButterKnife.bind(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        textTitle.setText(title);
    }

    @Override
    public CharSequence getTitle() {
        return textTitle.getText();
    }
}
