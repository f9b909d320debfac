/*
 * Binds item_integral_exchange, whose root is the ll LinearLayout itself, so slot 0 of the
 * mapBindings array goes straight to the base class as ll. The views in slots 2 and 1 become
 * tvGold and tvIntegral. The layout binds no variables: the one dirty bit is set by invalidateAll,
 * which also requests a rebind. executeBindings only resets the bit, so a binding pass leaves
 * every view as it is.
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

public class ItemIntegralExchangeBindingImpl extends ItemIntegralExchangeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is tv_integral and slot 2 is tv_gold; the constructor passes them in the reverse
        // order because the base constructor takes tvGold first.
        sViewsWithIds.put(R.id.tv_integral, 1);
        sViewsWithIds.put(R.id.tv_gold, 2);
    }
    /**
     * Begins as -1, all bits dirty, and becomes 0x1 once the constructor calls invalidateAll;
     * later changes happen under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public ItemIntegralExchangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in slot 0 plus the two mapped TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemIntegralExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The root is ll here, so its tag from mapBindings is cleared on that field before
        // setRootTag stores this binding on it.
        this.ll.setTag(null);
        setRootTag(root);
        // Schedules the first, empty pass and leaves hasPendingBindings true until it runs.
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
        // Nothing is assigned; the method reports success for every variable id.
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
        // Returns false because no observable field is tracked.
        return false;
    }

}
