/*
 * Concrete binding for dialog_emoticons. The public constructor runs mapBindings with five slots,
 * the root plus four ids, and the private constructor casts slots 1 to 4 into the superclass
 * fields in order and keeps slot 0 as the root. The dirty flag only records whether the initial
 * rebind has run, because the layout has no variables or observable fields.
 */
package com.cn.obbedex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import eightbitlab.com.blurview.BlurView;

/**
 * Slot 0 is the root LinearLayout; the 4 id(s) of dialog_emoticons take slots 1 to 4.
 */
public class DialogEmoticonsBindingImpl extends DialogEmoticonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's slot must match the index that the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blur, 1);
        sViewsWithIds.put(R.id.ll, 2);
        sViewsWithIds.put(R.id.ll_bg, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nonzero means a rebind is pending; it is always accessed under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public DialogEmoticonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 = slot 0 for the root plus four mapped ids, at slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogEmoticonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Swapping slots 2 and 3 would still compile, since both are LinearLayouts, but ll and
        // llBg would point at the wrong views.
        super(bindingComponent, root, 0
            , (BlurView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[4]
            );
        // The cast fails if the root element is no longer a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        // Leaves the binding dirty and requests the first executeBindings.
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
                // True until the requested executeBindings resets the flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
        // Returns true for every id and keeps nothing.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole rebind, because there are no bound expressions.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero tracked fields means no change can trigger a rebind.
        return false;
    }

}
