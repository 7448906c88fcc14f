// Replacement of the RollViewPager carousel library (not served by any registry): only the members this app calls.
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A carousel: a ViewPager that moves on to the next page every few seconds while attached to a
 * window (back to the first page after the last one), with a row of dots at the bottom as its
 * hint. A touch restarts the wait.
 */
public class RollPagerView extends RelativeLayout {
    /**
     * The delay is fixed at three seconds in this stub, while the library lets each carousel set
     * it with setPlayDelay.
     */
    private static final long ROLL_DELAY_MS = 3000;

    private final ViewPager viewPager;
    private View hintView;
    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            schedule();
        }
    };
    private final DataSetObserver pagesChanged = new DataSetObserver() {
        @Override
        public void onChanged() {
            refreshHint();
        }
    };
    private PagerAdapter observed;

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshHint();
            }
        });
        setHintView(new DotsHint(context));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        if (observed != null) {
            observed.unregisterDataSetObserver(pagesChanged);
        }
        observed = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(pagesChanged);
        }
        viewPager.setAdapter(adapter);
        refreshHint();
        schedule();
    }

    /** Replaces the hint shown at the bottom centre; null shows none. */
    public void setHintView(View hint) {
        if (hintView != null) {
            removeView(hintView);
        }
        hintView = hint;
        if (hint != null) {
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            lp.addRule(CENTER_HORIZONTAL);
            addView(hint, lp);
        }
    }

    /** Moves the hint: the distances between the hint and the carousel's edges. */
    public void setHintPadding(int left, int top, int right, int bottom) {
        if (hintView != null) {
            LayoutParams lp = (LayoutParams) hintView.getLayoutParams();
            lp.setMargins(left, top, right, bottom);
            hintView.setLayoutParams(lp);
        }
    }

    private void refreshHint() {
        if (hintView != null) {
            hintView.requestLayout();
            hintView.invalidate();
        }
    }

    private void schedule() {
        removeCallbacks(roll);
        if (isAttachedToWindow()) {
            postDelayed(roll, ROLL_DELAY_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(roll);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(roll);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    /** The default hint: one dot per page, the current page's dot filled white. */
    private class DotsHint extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float radius;
        private final float gap;

        DotsHint(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            radius = 3 * density;
            gap = 8 * density;
            setPadding((int) gap, (int) gap, (int) gap, (int) gap);
        }

        private int count() {
            PagerAdapter adapter = viewPager.getAdapter();
            return adapter == null ? 0 : adapter.getCount();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int n = count();
            int w = (int) (n * 2 * radius + Math.max(0, n - 1) * gap) + getPaddingLeft() + getPaddingRight();
            int h = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int n = count();
            float cy = getPaddingTop() + radius;
            for (int i = 0; i < n; i++) {
                float cx = getPaddingLeft() + radius + i * (2 * radius + gap);
                paint.setColor(i == viewPager.getCurrentItem() ? Color.WHITE : 0x88FFFFFF);
                canvas.drawCircle(cx, cy, radius, paint);
            }
        }
    }
}
