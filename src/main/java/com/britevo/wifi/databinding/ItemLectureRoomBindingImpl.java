/*
 * Data-binding implementation for a lecture-room list item. setData stores a LectureRoom and marks
 * it dirty, and executeBindings later writes its cover, title and click handler into the views.
 * Dirty bits in mDirtyFlags, guarded by synchronized(this), tell executeBindings whether anything
 * must be rewritten. invalidateAll sets the rebind-all bit, so the first pass after construction
 * fills the views.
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

public class ItemLectureRoomBindingImpl extends ItemLectureRoomBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with ids take binding slots 1 to 4, and the root FrameLayout takes slot 0, hence
        // the five slots passed to mapBindings.
        sViewsWithIds.put(R.id.btn_play, 1);
        sViewsWithIds.put(R.id.image_bg, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.video_view, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mDataOnClickAndroidViewViewOnClickListener;

    public ItemLectureRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLectureRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.britevo.wifi.my.MyImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.britevo.wifi.my.CustomVideoView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag drops the marker the layout left for lookup, and setRootTag then
        // records this binding on the root.
        this.mboundView0.setTag(null);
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
        // Only BR.data is accepted; any other id returns false so the caller learns the layout has
        // no such variable.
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
            // Bit 0x1 marks the data as changed, and OR-ing it in keeps a pending 0x2 from
            // invalidateAll.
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
            // Copying and zeroing the flags under the lock means a setData that arrives during
            // this pass sets fresh bits and another rebind runs, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCover = null;
        OnClickListenerImpl dataOnClick = null;
        com.britevo.wifi.model.LectureRoom data = mData;
        java.lang.String dataTitle = null;

        // 0x3 covers the data bit and the rebind-all bit. With either set and data null, cover,
        // title and listener stay null, so the views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.cover
                    dataCover = data.getCover();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data::onClick
                    dataOnClick = ((mDataOnClickAndroidViewViewOnClickListener == null) ? (mDataOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataOnClickAndroidViewViewOnClickListener).setValue(data);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener removes click handling from the item.
            this.mboundView0.setOnClickListener(dataOnClick);
            com.britevo.wifi.util.Utils.loadImage(this.imageBg, dataCover);
            TextViewBindingAdapter.setText(this.textTitle, dataTitle);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.britevo.wifi.model.LectureRoom value;
        public OnClickListenerImpl setValue(com.britevo.wifi.model.LectureRoom value) {
            this.value = value;
            // Returning null for a null value leaves an item without data unclickable. The single
            // instance is reused across rebinds by swapping its value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
