/*
 * Concrete binding for activity_remind_settings. It fills the toolbar field from the view tree and
 * passes its Member to the included content_remind_settings binding. setData turns a change into a
 * dirty bit and a rebind request. executeBindings then snapshots and clears the bits, forwards the
 * Member to the child when bit 0x1 or 0x2 is set, and executes the child's bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach the child, so parent and
 * child stay in step.
 */
package com.britevo.wifi.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.britevo.wifi.BR;
import com.britevo.wifi.model.Member;

public class ActivityRemindSettingsBindingImpl extends ActivityRemindSettingsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 the CoordinatorLayout root, 1 the included content_remind_settings
        // binding, 2 the toolbar found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"content_remind_settings"},
            new int[] {1},
            new int[] {com.britevo.wifi.R.layout.content_remind_settings});
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the toolbar id to slot 2, so mapBindings stores that view where the constructor
        // reads it.
        sViewsWithIds.put(com.britevo.wifi.R.id.toolbar, 2);
    }
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    @Nullable
    private final com.britevo.wifi.databinding.ContentRemindSettingsBinding mboundView1;

    public ActivityRemindSettingsBindingImpl(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityRemindSettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the base class, which keeps it as the public toolbar field.
        super(bindingComponent, root, 0
            , (com.britevo.wifi.my.MyToolbar) bindings[2]
            );
        this.mboundView1 = (com.britevo.wifi.databinding.ContentRemindSettingsBinding) bindings[1];
        // Linking the child routes any rebind it requests through this parent.
        setContainedBinding(this.mboundView1);
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with everything dirty, so the first pass hands the child the Member even while it
        // is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags. 0x2 by itself makes the next pass forward data, so a
                // pending 0x1 is not needed.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while its child has any.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any object other than a Member or null makes the cast throw.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // Example: with flags at 0, setData leaves them at 0x1. 0x1 & 0x3 is nonzero, so
        // executeBindings forwards the new Member.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child uses the same lifecycle owner as this binding.
        mboundView1.setLifecycleOwner(lifecycleOwner);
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
            // Clearing under the same lock as the read means a setData that lands after this line
            // sets bits for the next pass.
            mDirtyFlags = 0;
        }
        Member data = mData;
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setData(data);
        }
        // Always runs, so the child's own pending work is executed even when the Member did not
        // change.
        executeBindingsOn(mboundView1);
    }
    // dirty flags: 0x1L data changed, 0x2L everything invalidated
    private long mDirtyFlags = 0xffffffffffffffffL;
}
