/*
 * Binds item_login_sub_accound by collecting five views: the private root LinearLayout in slot 0
 * plus ll, iv_avatar, tv_id and iv_selected in slots 1 to 4. It passes the last four to the base
 * class in its parameter order. The layout has no variables, so state is a single dirty bit.
 * invalidateAll raises it and schedules a rebind; executeBindings lowers it and touches no view.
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

public class ItemLoginSubAccoundBindingImpl extends ItemLoginSubAccoundBinding  {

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
        // Slots follow this map, so ivAvatar, ivSelected, ll and tvId come from slots 2, 4, 1 and
        // 3 in the constructor call.
        sViewsWithIds.put(R.id.iv_selected, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, every bit dirty, and is set to 0x1 by invalidateAll in the constructor; the
     * methods below change it only under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public ItemLoginSubAccoundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 covers the root slot and the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLoginSubAccoundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag mapBindings relied on to find the root, so setRootTag can store this
        // binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass that does nothing but clear the flag.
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
        // No variable is kept; any id is reported as accepted.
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
        // With no observed fields, a field change never leads to a rebind.
        return false;
    }

}
