/*
 * Fills a lecture-room row from a LectureRoom. last_name1 and title go into two text views,
 * small_cover is handed to Utils.loadImage with the image view, and a click on the root row calls
 * the model's onItem2Click. setData stores the model, sets bit 0x1 and schedules a rebind.
 * executeBindings runs when bit 0x1 or the invalidate-all bit 0x2 is set, and rewrites all four
 * view properties. One OnClickListenerImpl is created on first use and then pointed at each new
 * model instead of being rebuilt.
 */
package com.britevo.wifi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.britevo.wifi.BR;

public class ItemLectureRoom2BindingImpl extends ItemLectureRoom2Binding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.britevo.wifi.my.MyLinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private OnClickListenerImpl mDataOnItem2ClickAndroidViewViewOnClickListener;

    public ItemLectureRoom2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLectureRoom2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No view is passed up; this layout's views are kept in the private fields below.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.britevo.wifi.my.MyLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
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
        java.lang.String dataSmall_cover = null;
        java.lang.String dataLast_name1 = null;
        OnClickListenerImpl dataJavaLangObjectNullDataOnItem2ClickImplAndroidViewViewOnClickListenerAndroidViewViewOnClickListenerMboundView0Class = null;
        com.britevo.wifi.model.LectureRoom data = mData;
        java.lang.String dataTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a non-null model, the shared listener is created once, and setValue points
                // it at this model and returns it. With a null model the local listener stays
                // null.
                if (data != null) {
                    // read data.small_cover
                    dataSmall_cover = data.getSmall_cover();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read (data) != null ? data.onItem2Click : null
                    dataJavaLangObjectNullDataOnItem2ClickImplAndroidViewViewOnClickListenerAndroidViewViewOnClickListenerMboundView0Class = (((data) != (null)) ? ((((mDataOnItem2ClickAndroidViewViewOnClickListener == null) ? (mDataOnItem2ClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataOnItem2ClickAndroidViewViewOnClickListener).setValue(data))) : (null));
                    // read data.last_name1
                    dataLast_name1 = data.getLast_name1();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Set on every pass, so a null model removes the root's click handler and a new model
            // replaces the old target.
            this.mboundView0.setOnClickListener(dataJavaLangObjectNullDataOnItem2ClickImplAndroidViewViewOnClickListenerAndroidViewViewOnClickListenerMboundView0Class);
            TextViewBindingAdapter.setText(this.mboundView1, dataLast_name1);
            // The image view and the small_cover string are passed as they are; a null model
            // passes null.
            com.britevo.wifi.util.Utils.loadImage(this.mboundView2, dataSmall_cover);
            TextViewBindingAdapter.setText(this.mboundView3, dataTitle);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.britevo.wifi.model.LectureRoom value;
        /**
         * Returns this only when value is non-null, so the result can go straight to
         * setOnClickListener and a null model installs no listener.
         */
        public OnClickListenerImpl setValue(com.britevo.wifi.model.LectureRoom value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // When installed by executeBindings, value is non-null, because setValue is only
            // called there with a non-null model.
            this.value.onItem2Click(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
