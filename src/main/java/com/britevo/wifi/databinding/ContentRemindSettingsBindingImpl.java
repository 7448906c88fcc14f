/*
 * Concrete binding for content_remind_settings that shows two values of its Member in two text
 * views: the volume and the tried time's name. setData stores the Member, raises bit 0x1 and asks
 * for a rebind. executeBindings then takes and clears the bits under the lock, reads the values
 * with a null check at each step, and writes them through TextViewBindingAdapter.setText. No view
 * is mapped by id, so mapBindings finds all three by their binding tags.
 */
package com.britevo.wifi.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.britevo.wifi.BR;
import com.britevo.wifi.model.Member;
import com.britevo.wifi.model.TriedTime;
import com.britevo.wifi.model.Volume;

public class ContentRemindSettingsBindingImpl extends ContentRemindSettingsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no includes and no id map, every slot is filled from binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ContentRemindSettingsBindingImpl(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the LinearLayout root, 1 and 2 the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContentRemindSettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Each tag is cleared once the view is found, so the marker does not stay on the view.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks all dirty, so the first pass writes both texts, as null while no Member is set.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A non-Member object makes the cast throw.
        if (BR.data == variableId) {
            setData((Member) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable Member Data) {
        this.mData = Data;
        synchronized(this) {
            // ORs in the bit, so an invalidation already pending as 0x2 is kept.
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
            // A setData that arrives after this clear sets new bits and is picked up by the next
            // pass.
            mDirtyFlags = 0;
        }
        // Locals start null, so a missing Member or tried time leads to null being written to the
        // view.
        Volume dataVolume = null;
        java.lang.String dataTriedTimeName = null;
        Member data = mData;
        TriedTime dataTriedTime = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // The guard keeps a null Member from throwing; both reads are skipped and the
                // locals stay null.
                if (data != null) {
                    // read data.volume
                    dataVolume = data.getVolume();
                    // read data.tried_time
                    dataTriedTime = data.getTried_time();
                }
                // read data.tried_time.name
                dataTriedTimeName = (dataTriedTime != null) ? dataTriedTime.getName() : null;
        }
        // Example: for a Member whose tried_time is null, dataVolume is its volume and
        // dataTriedTimeName stays null. View 1 then shows the volume and view 2 is given null.
        if ((dirtyFlags & 0x3L) != 0) {
            // Volume is passed where setText takes a CharSequence, so the view shows the Volume's
            // own characters.
            TextViewBindingAdapter.setText(this.mboundView1, dataVolume);
            TextViewBindingAdapter.setText(this.mboundView2, dataTriedTimeName);
        }
    }
    // dirty flags: 0x1L data changed, 0x2L everything invalidated
    private long mDirtyFlags = 0xffffffffffffffffL;
}
