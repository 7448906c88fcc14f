/*
 * Moves the whole canvas right so the text and the left drawable draw as one centred block rather
 * than sitting at the left edge.
 */
package com.britevo.wifi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Button text whose left drawable stays beside the text, the two centred together.
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            // Width of text plus drawable plus the gap between them: text 60px, drawable 24px and
            // padding 8px give 92px.
            float content = getPaint().measureText(getText().toString()) + left.getIntrinsicWidth()
                    + getCompoundDrawablePadding();
            // With width 200 and paddings 10 each, the shift is (180 - 92) / 2 = 44px; only x
            // moves.
            canvas.translate((getWidth() - getPaddingLeft() - getPaddingRight() - content) / 2, 0);
        }
        super.onDraw(canvas);
    }
}
