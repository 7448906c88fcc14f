/*
 * Concrete binding for content_camera_result that mainly locates its views: the root
 * MyFrameLayout, the layout_carema frame and the image. It keeps a Practice through setData but
 * binds nothing to it, so executeBindings only clears the dirty bits. The enclosing activity
 * binding calls setData and executeBindingsOn on it. invalidateAll and hasPendingBindings look
 * only at this object's own flags.
 */
package com.britevo.wifi.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.britevo.wifi.BR;
import com.britevo.wifi.model.Practice;

public class ContentCameraResultBindingImpl extends ContentCameraResultBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included, and only two views are looked up by id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers match the constructor: 1 is the frame, 2 the image, and 0 the root.
        sViewsWithIds.put(com.britevo.wifi.R.id.layout_carema, 1);
        sViewsWithIds.put(com.britevo.wifi.R.id.image, 2);
    }
    @NonNull
    private final com.britevo.wifi.my.MyFrameLayout rootLayout;

    public ContentCameraResultBindingImpl(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContentCameraResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.britevo.wifi.my.MyFrameLayout) bindings[1]
            );
        this.rootLayout = (com.britevo.wifi.my.MyFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so hasPendingBindings reports true until the first pass clears
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules a pass; since nothing is bound to data, that pass only resets the flags.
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
        // The cast throws on anything but a Practice or null.
        if (BR.data == variableId) {
            setData((Practice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // the layout binds nothing to data, so no rebind is requested
    public void setData(@Nullable Practice Data) {
        this.mData = Data;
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
            // Clearing the flags is all the work here, since no view reads data. Afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x2L everything invalidated
    private long mDirtyFlags = 0xffffffffffffffffL;
}
