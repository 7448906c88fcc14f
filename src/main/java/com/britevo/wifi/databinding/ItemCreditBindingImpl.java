/*
 * Fills one credit row from a Credit: content, time and number go into three text views, and the
 * number is coloured by the sign of change_num. setData stores the model, sets dirty bit 0x1 and
 * asks for a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears both bits under
 * the lock. If either bit was set, it reads the model and writes all four view properties. A null
 * model blanks the texts and gives the grey colour.
 */
package com.britevo.wifi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.britevo.wifi.BR;
import com.britevo.wifi.R;

public class ItemCreditBindingImpl extends ItemCreditBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemCreditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root row at 0 and the three text views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCreditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.britevo.wifi.my.MyLinearLayout) bindings[0]
            );
        // Clears the binding tag that was used to locate this view.
        this.constraintLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; on its own it passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // data is the only variable this layout accepts. Other ids return false.
        if (BR.data == variableId) {
            setData((com.britevo.wifi.model.Credit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 makes the next executeBindings reread the model. notifyPropertyChanged then informs
     * listeners on BR.data before the rebind is scheduled.
     */
    public void setData(@Nullable com.britevo.wifi.model.Credit Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataContent = null;
        com.britevo.wifi.model.Credit data = mData;
        java.lang.String dataNum = null;
        java.lang.String dataTime = null;
        int dataChange_numInt0 = 0;
        int dataChange_numIntGreaterThan0Boolean0MboundView3AndroidColorColorAccentColor_credit_grey = 0;
        boolean dataChange_numIntGreaterThan0 = false;

        // 0x3 covers both the data bit and the invalidate-all bit, so either one rebinds every
        // view.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the strings stay null and change_num stays 0.
                if (data != null) {
                    // read data.content
                    dataContent = data.getContent();
                    // read data.num
                    dataNum = data.getNum();
                    // read data.change_num
                    dataChange_numInt0 = data.getChange_num();
                    // read data.time
                    dataTime = data.getTime();
                }


                // read data.change_num > 0
                dataChange_numIntGreaterThan0 = (dataChange_numInt0) > (0);
            // Only values above zero get colorAccent: change_num 5 gives the accent colour, while
            // 0, -3 or a null model give credit_grey.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataChange_numIntGreaterThan0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.change_num > 0 ? @color/colorAccent : @color/credit_grey
                dataChange_numIntGreaterThan0Boolean0MboundView3AndroidColorColorAccentColor_credit_grey = ((dataChange_numIntGreaterThan0) ? (getColorFromResource(mboundView3, R.color.colorAccent)) : (getColorFromResource(mboundView3, R.color.credit_grey)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, dataContent);
            TextViewBindingAdapter.setText(this.mboundView2, dataTime);
            TextViewBindingAdapter.setText(this.mboundView3, dataNum);
            // The colour is written on every pass together with the text, so a row rebound from a
            // positive change_num to zero switches back to grey.
            this.mboundView3.setTextColor(dataChange_numIntGreaterThan0Boolean0MboundView3AndroidColorColorAccentColor_credit_grey);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
