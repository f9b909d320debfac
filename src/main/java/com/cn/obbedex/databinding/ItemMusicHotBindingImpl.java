/*
 * Binds item_music_hot, whose root is ll, so slot 0 of the seven-slot mapBindings array is passed
 * to the base class as ll. No separate root field is kept. The other six views come from slots 1
 * to 6 in the order set by the id map below. Nothing in the layout is bound to data, so
 * invalidateAll only sets the dirty bit and requests a rebind. executeBindings only clears it
 * again.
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
import com.cn.obbedex.view.FocusTextView;

public class ItemMusicHotBindingImpl extends ItemMusicHotBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_dot, 1);
        sViewsWithIds.put(R.id.tv_music_name, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_size, 4);
        sViewsWithIds.put(R.id.iv_music_collect, 5);
        // Slot order follows this map, so the base constructor takes slots 5, 6, 0, 2, 3, 4 and 1
        // for ivMusicCollect, ivPlay, ll, tvMusicName, tvName, tvSize and viewDot.
        sViewsWithIds.put(R.id.iv_play, 6);
    }
    /**
     * Every bit is dirty at first; invalidateAll in the constructor narrows it to 0x1, and
     * hasPendingBindings stays true until executeBindings sets it to zero.
     */
    private long mDirtyFlags = -1L;

    public ItemMusicHotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in slot 0 plus six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMusicHotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[0]
            , (FocusTextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[1]
            );
        // Because the root is ll, the tag mapBindings used to find it is cleared through that
        // field before setRootTag stores this binding on it.
        this.ll.setTag(null);
        setRootTag(root);
        // Triggers the first pass, which has nothing to bind and only resets the flag.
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
        // Returns true for every variable id although nothing is stored.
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
        // No observable field is tracked, so this always answers false and requests no rebind.
        return false;
    }

}
