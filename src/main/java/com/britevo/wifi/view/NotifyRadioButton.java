/*
 * Draws an accent-coloured dot near the top drawable of a radio button while notify(true) is in
 * effect.
 */
package com.britevo.wifi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.britevo.wifi.R;

public class NotifyRadioButton extends AppCompatRadioButton {

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NotifyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.colorAccent));
        // COMPLEX_UNIT_PX returns the value unchanged, so radius is 12 raw pixels on any screen.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 12, context.getResources().getDisplayMetrics());
    }

    boolean notify;
    float radius;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (notify) {
            Rect rect = getCompoundDrawables()[1].getBounds();
            // Int division runs first; e.g. width 100, a 48 px drawable and top padding 10 give x
            // = 50 + 24 - 6 = 68 and y = 10 + 12 + 5 = 27, with a drawn radius of 10.8.
            canvas.drawCircle(getMeasuredWidth() / 2 + rect.width() / 2 - radius / 2, getPaddingTop() + rect.height() / 4 + 5, (float) (radius * 0.9), paint);
        }
    }

    public void notify(boolean notify) {
        this.notify = notify;
        // invalidate schedules onDraw, so the dot appears or disappears.
        invalidate();
    }
}
