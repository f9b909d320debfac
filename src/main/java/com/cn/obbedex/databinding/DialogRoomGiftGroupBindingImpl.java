/*
 * Binds the dialog_room_gift_group layout. The static table gives each view id a slot. mapBindings
 * fills a nine-slot array from the inflated tree. The private constructor passes slots 1 to 8 to
 * the superclass fields and keeps slot 0 as the root. The layout has no variables or observed
 * fields, so the only state is mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, all under the instance lock.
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
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.obbedex.R;
import eightbitlab.com.blurview.BlurView;

/**
 * Slot 0 is the root LinearLayout; the 8 id(s) of dialog_room_gift_group take slots 1 to 8.
 */
public class DialogRoomGiftGroupBindingImpl extends DialogRoomGiftGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the bindings[] index the private constructor casts.
        // Changing one without the other hands a view of the wrong type to the superclass and
        // fails with a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blur, 1);
        sViewsWithIds.put(R.id.btv_gold, 2);
        sViewsWithIds.put(R.id.btv_integral, 3);
        sViewsWithIds.put(R.id.iv_gift_lucky_star, 4);
        sViewsWithIds.put(R.id.ll, 5);
        sViewsWithIds.put(R.id.ll_gold, 6);
        sViewsWithIds.put(R.id.tab_type, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starting at -1L sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the flags to bit 0.
     */
    private long mDirtyFlags = -1L;

    public DialogRoomGiftGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 9: slot 0 for the root plus the eight mapped ids, so 8 is the highest
        // index the private constructor may read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogRoomGiftGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BlurView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (XTabLayout) bindings[7]
            , (ViewPager) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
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
            // Any nonzero value counts as pending, including the initial -1L and the 0x1L written
            // by invalidateAll.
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
            // There are no expressions to push into views, so running the bindings only resets the
            // flags to zero.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so nothing is observed and no change ever
        // asks for a rebind.
        return false;
    }

}
