/*
 * Binds item_login_id_history by mapping five views: the root LinearLayout in slot 0, which stays
 * private, and ll, iv_avatar, tv_id and iv_delete in slots 1 to 4. The constructor reorders these
 * slots to match the base constructor's parameter order. With no variables in the layout, the
 * dirty flag only marks a pending pass. invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without changing any view.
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

public class ItemLoginIdHistoryBindingImpl extends ItemLoginIdHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_id, 3);
        // Slots follow the order of this map, so the base constructor receives slots 2, 4, 1 and 3
        // for ivAvatar, ivDelete, ll and tvId.
        sViewsWithIds.put(R.id.iv_delete, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Initially all bits are dirty; the constructor's invalidateAll sets it to 0x1, and
     * hasPendingBindings reports true until executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;

    public ItemLoginIdHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLoginIdHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the tag mapBindings used to find the root before setRootTag attaches this binding
        // to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first binding pass; since nothing is bound, that pass only clears the flag.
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
        // Every variable id is reported as set, though none is stored.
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
        // No observable field is registered, so this never asks for a rebind.
        return false;
    }

}
