/*
 * Concrete binding for item_audio_room_banner. mapBindings fills a two-slot array, with the root
 * LinearLayout in slot 0 and the view with id banner_view in slot 1. The private constructor casts
 * slot 1 to BannerViewPager for the base class. The layout has no variables, so each binding pass
 * does nothing but clear mDirtyFlags.
 */
package com.cn.obbedex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cn.obbedex.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Slot 0 is the root LinearLayout; the 1 id(s) of item_audio_room_banner take slots 1 to 1.
 */
public class ItemAudioRoomBannerBindingImpl extends ItemAudioRoomBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is cast to BannerViewPager, so the banner_view element in the layout must be one,
        // or a ClassCastException follows.
        sViewsWithIds.put(R.id.banner_view, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so a pass is pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ItemAudioRoomBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAudioRoomBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BannerViewPager) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flag rather than ORing it in, because 0x1 is the only bit in
                // use.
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
            // Cleared under the lock, so a concurrent hasPendingBindings sees either the old value
            // or the new one.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
