// Replacement of the AutoLayout library's AutoRadioGroup (not served by any registry): a plain RadioGroup, as this app uses it.
package com.zhy.autolayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class AutoRadioGroup extends RadioGroup {
    public AutoRadioGroup(Context context) {
        super(context);
    }

    public AutoRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
