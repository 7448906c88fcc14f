/*
 * Shows a LectureRoom's title and subtitle in a flash item. setData stores the model, sets bit 0x1
 * and schedules a rebind. When bit 0x1 or the invalidate-all bit 0x2 is set, executeBindings
 * copies title into textTitle and subtitle into textContent. The image view is located but not
 * written here. Dirty bits live in mDirtyFlags under synchronized(this).
 */
package com.britevo.wifi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.britevo.wifi.BR;
import com.britevo.wifi.R;

public class ItemFlash2BindingImpl extends ItemFlash2Binding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemFlash2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFlash2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the content text and slot 1 the title, matching the parent's parameter order.
        super(bindingComponent, root, 0
            , (com.britevo.wifi.my.MyImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textContent.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, replacing any bits already pending.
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
        if (BR.data == variableId) {
            setData((com.britevo.wifi.model.LectureRoom) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.britevo.wifi.model.LectureRoom Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps any invalidate-all bit that is already pending.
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
        java.lang.String dataSubtitle = null;
        com.britevo.wifi.model.LectureRoom data = mData;
        java.lang.String dataTitle = null;

        // After construction the flags are 0x2, so the first pass binds both texts even if setData
        // was never called; in that case both are null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.subtitle
                    dataSubtitle = data.getSubtitle();
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        // Both texts are written together, so a null model clears both.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textContent, dataSubtitle);
            TextViewBindingAdapter.setText(this.textTitle, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
