/*
 * Concrete binding for item_charm_list. The public constructor has mapBindings fill a
 * thirteen-slot array, the root in slot 0 and each id at the slot given in sViewsWithIds. The
 * private constructor casts slots 1 to 12 into the parent's fields. The layout has no variables or
 * observed fields, so mDirtyFlags is the only state: invalidateAll sets it and executeBindings
 * clears it under the object's lock.
 */
package com.cn.obbedex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cn.obbedex.R;

/**
 * Slot 0 is the root LinearLayout; the 12 id(s) of item_charm_list take slots 1 to 12.
 */
public class ItemCharmListBindingImpl extends ItemCharmListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's slot must line up with its cast in the private constructor. For example,
        // tv_name goes to slot 11, which becomes (TextView) bindings[11] and then the tvName
        // field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.iv_charm_level, 2);
        sViewsWithIds.put(R.id.iv_level, 3);
        sViewsWithIds.put(R.id.iv_number, 4);
        sViewsWithIds.put(R.id.iv_sex, 5);
        sViewsWithIds.put(R.id.ll, 6);
        sViewsWithIds.put(R.id.ll_level, 7);
        sViewsWithIds.put(R.id.tv_attention, 8);
        sViewsWithIds.put(R.id.tv_consumption, 9);
        sViewsWithIds.put(R.id.tv_level, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.tv_number, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 marks a fresh object as pending. invalidateAll stores 1, and executeBindings stores 0.
     */
    private long mDirtyFlags = -1L;

    public ItemCharmListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus twelve ids at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemCharmListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow sViewsWithIds: ImageView for slots 1 to 5, LinearLayout for 6 and 7, and
        // TextView for 8 to 12. A view of another type at any of these slots would throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tag mapBindings read, then setRootTag ties this binding to the root
        // for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it immediately.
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
        // With no expressions to apply, a rebind only resets the flag, so hasPendingBindings then
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
