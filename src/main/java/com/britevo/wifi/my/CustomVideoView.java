/*
 * A VideoView whose only change is how it measures: it takes the full size the parent offers
 * instead of fitting the video's aspect ratio, so the picture stretches to fill. The constructors
 * pass straight through.
 */
package com.britevo.wifi.my;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

public class CustomVideoView extends VideoView
{
    public CustomVideoView(Context context)
    {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The spec mode is ignored: an AT_MOST spec of 800 pixels yields exactly 800, so even a
     * wrap_content view fills the space offered.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        //直接按父布局给出的尺寸铺满，而不是按视频自己的比例计算。
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
    }
}
