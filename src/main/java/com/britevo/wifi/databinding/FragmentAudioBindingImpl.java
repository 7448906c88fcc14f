/*
 * Binds the audio fragment layout. The constructor locates seven views: the root coordinator, the
 * app bar, the toolbar, the tab strip, two tab items and the pager. It hands them to the parent as
 * fields. Two list variables, flash and lecture, can be set by id through setVariable.
 * executeBindings reads neither of them and writes no view, so a rebind only clears the pending
 * bits. mDirtyFlags is the shared state, guarded by synchronized(this), set by invalidateAll and
 * cleared by executeBindings.
 */
package com.britevo.wifi.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabItem;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.britevo.wifi.BR;
import com.britevo.wifi.R;

import java.util.List;

public class FragmentAudioBindingImpl extends FragmentAudioBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.tabItem, 4);
        sViewsWithIds.put(R.id.tabItem2, 5);
        sViewsWithIds.put(R.id.container, 6);
    }

    public FragmentAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six ids above at 1 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is tracked, which is why onFieldChange always
        // returns false. The casts pick slots out of numeric order to match the parent's parameter
        // order; for example, slot 6 is the pager and slot 0 the coordinator.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ViewPager) bindings[6]
            , (CoordinatorLayout) bindings[0]
            , (TabItem) bindings[4]
            , (TabItem) bindings[5]
            , (TabLayout) bindings[3]
            , (TextView) bindings[2]
            );
        this.mainContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind pending and makes hasPendingBindings return true until
                // executeBindings runs.
                mDirtyFlags = 0x4L;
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
        // Only flash and lecture are accepted. Any other id returns false and stores nothing.
        if (BR.flash == variableId) {
            setFlash((List) variable);
        }
        else if (BR.lecture == variableId) {
            setLecture((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the list only; no dirty bit is set and no rebind is requested.
     */
    public void setLecture(@Nullable List Lecture) {
        this.mLecture = Lecture;
    }
    public void setFlash(@Nullable List Flash) {
        this.mFlash = Flash;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change made while binding sets fresh bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
