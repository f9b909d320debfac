/*
 * Concrete binding for dialog_start_main_protocol. The id table puts content in slot 1 and
 * tv_confirm in slot 2, mapBindings fills a three-slot array with the root in slot 0, and the
 * constructor forwards slots 1 and 2 in that order. mDirtyFlags, guarded by the instance lock, is
 * the only mutable state. Since the layout has no variables, executeBindings just clears it.
 */
package com.cn.obbedex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cn.obbedex.R;

/**
 * Slot 0 is the root LinearLayout; the 2 id(s) of dialog_start_main_protocol take slots 1 to 2.
 */
public class DialogStartMainProtocolBindingImpl extends DialogStartMainProtocolBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot order here fixes the argument order to the superclass: content first, then
        // tvConfirm.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits start set, so hasPendingBindings is true from construction on.
     */
    private long mDirtyFlags = -1L;

    public DialogStartMainProtocolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 3 is the root plus content and tv_confirm.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogStartMainProtocolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observed fields. The two TextView casts rely on slots 1 and 2 from the
        // id table.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the initial rebind, which only resets the dirty flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view properties are written, so the flags drop straight to zero.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
