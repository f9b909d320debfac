/*
 * Locates the ten named views of the home expand item plus its LinearLayout root, stores itself on
 * the root and tracks pending rebinds with a dirty flag. The layout declares no variables or
 * observed fields, so setVariable stores nothing, onFieldChange never requests work and
 * executeBindings only clears the flag that invalidateAll sets.
 */
package com.cn.obbedex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cn.obbedex.R;
import com.cn.obbedex.view.NestRecyclerView;

public class ItemHomeExpandBindingImpl extends ItemHomeExpandBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 in registration order, with slot 0 reserved for the root, and
        // recycler_view comes last and takes slot 10.
        sViewsWithIds.put(R.id.ll_headlines, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.ll_user_name, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.iv_tag, 6);
        sViewsWithIds.put(R.id.ll_number_people, 7);
        sViewsWithIds.put(R.id.tv_people, 8);
        sViewsWithIds.put(R.id.fl_expand, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;
    // Non-zero while a rebind is pending
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHomeExpandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length of 11 is the root plus the ten registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemHomeExpandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots come from sViewsWithIds while argument order follows the superclass, so flExpand
        // is read from slot 9 and recyclerView from slot 10.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[9]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[3]
            , (NestRecyclerView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout tag used during mapping before setRootTag attaches this binding
        // to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so the first scheduled rebind runs executeBindings, after
        // which hasPendingBindings turns false.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
