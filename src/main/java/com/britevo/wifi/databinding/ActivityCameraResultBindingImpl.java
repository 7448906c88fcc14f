/*
 * Concrete binding for activity_camera_result that forwards its Practice to the included
 * content_camera_result binding. setData raises a dirty bit and requests a rebind. Later,
 * executeBindings takes and clears the bits under the lock, hands the current Practice to the
 * child when either bit is set, then runs the child's own pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach the child, so the two bindings are refreshed
 * and queried as one.
 */
package com.britevo.wifi.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.britevo.wifi.BR;
import com.britevo.wifi.model.Practice;

public class ActivityCameraResultBindingImpl extends ActivityCameraResultBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: slot 0 is the CoordinatorLayout root and slot 1 the included
        // content_camera_result binding, matching the count of 2 given to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"content_camera_result"},
            new int[] {1},
            new int[] {com.britevo.wifi.R.layout.content_camera_result});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    @Nullable
    private final com.britevo.wifi.databinding.ContentCameraResultBinding mboundView1;

    public ActivityCameraResultBindingImpl(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityCameraResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView1 = (com.britevo.wifi.databinding.ContentCameraResultBinding) bindings[1];
        // Links the child to this binding so a rebind the child requests is routed through this
        // parent.
        setContainedBinding(this.mboundView1);
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes the Practice to the child
        // even though it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone already makes executeBindings push data, so
                // dropping an earlier 0x1 loses nothing.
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
        // The parent stays pending while the child has work, even when its own flags are clear.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast throws if the object is not a Practice.
        if (BR.data == variableId) {
            setData((Practice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable Practice Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // Example: once a pass has run, flags are 0. setData makes them 0x1, and 0x1 & 0x3 is
        // nonzero, so the next executeBindings passes the new Practice down.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
            // Reading and clearing in one locked step means a setData arriving after this point
            // sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        Practice data = mData;
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setData(data);
        }
        // Runs whether or not data changed, so the child's own dirty state, such as its initial
        // 0x2, is also executed in this pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flags: 0x1L data changed, 0x2L everything invalidated
    private long mDirtyFlags = 0xffffffffffffffffL;
}
