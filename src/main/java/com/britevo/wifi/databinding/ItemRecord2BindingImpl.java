/*
 * Shows one Score in an item_record2 row: its word in one text and its score, rounded to a whole
 * number, in the other. setData and invalidateAll set bits in mDirtyFlags under the instance lock
 * and ask for a rebind; executeBindings later takes and clears those bits and rewrites both texts.
 */
package com.britevo.wifi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.britevo.wifi.BR;

public class ItemRecord2BindingImpl extends ItemRecord2Binding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    // No view has an id: the root (0), the word (1) and the score (2) are all found by tag.
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemRecord2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root and the two texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRecord2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each view is kept in a field, and its tag is cleared once the view has been found.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Marks the root so the binding can later be looked up from that view.
        setRootTag(root);
        // Schedules a first pass so the texts are written even if setData is never called; it also
        // replaces the all-ones starting value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setData or invalidateAll until the next executeBindings clears the bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is accepted: any other id returns false and changes nothing, and
        // a value that is not a Score fails the cast.
        if (BR.data == variableId) {
            setData((com.britevo.wifi.model.Score) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.britevo.wifi.model.Score Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a field change
        // never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a setData that arrives during this
            // pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataWord = null;
        com.britevo.wifi.model.Score data = mData;
        double dataScore = 0.0;
        long mathRoundDataScore = 0;
        java.lang.String stringValueOfMathRoundDataScore = null;

        // With null data, both texts are cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                // Math.round rounds halves up: a score of 87.5 shows as "88", and 87.4 shows as
                // "87".
                if (data != null) {
                    // read data.word
                    dataWord = data.getWord();
                    // read data.score
                    dataScore = data.getScore();
                    // read Math.round(data.score)
                    mathRoundDataScore = java.lang.Math.round(dataScore);
                    // read String.valueOf(Math.round(data.score))
                    stringValueOfMathRoundDataScore = java.lang.String.valueOf(mathRoundDataScore);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The word goes to the first text and the rounded score to the second.
            TextViewBindingAdapter.setText(this.mboundView1, dataWord);
            TextViewBindingAdapter.setText(this.mboundView2, stringValueOfMathRoundDataScore);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
