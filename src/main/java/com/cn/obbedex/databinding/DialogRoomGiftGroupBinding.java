/*
 * Exposes the eight typed views of dialog_room_gift_group, including a BlurView, an XTabLayout and
 * a ViewPager, as final fields set once by the protected constructor. The static inflate overloads
 * funnel into ViewDataBinding.inflateInternal with R.layout.dialog_room_gift_group and cast the
 * result to this type. bind does the same for a view already inflated from that layout. Overloads
 * without a component substitute DataBindingUtil.getDefaultComponent().
 */
package com.cn.obbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.obbedex.R;
import eightbitlab.com.blurview.BlurView;

/**
 * Binding for dialog_room_gift_group (blur, btvGold, btvIntegral, ivGiftLuckyStar, ll, llGold, tabType, viewPager).
 */
public abstract class DialogRoomGiftGroupBinding extends ViewDataBinding {
    @NonNull
    public final BlurView blur;
    @NonNull
    public final TextView btvGold;
    @NonNull
    public final TextView btvIntegral;
    @NonNull
    public final ImageView ivGiftLuckyStar;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final LinearLayout llGold;
    @NonNull
    public final XTabLayout tabType;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameters are stored in the order given, so a subclass must pass the views in exactly this
     * order. btvGold and btvIntegral are both TextView, so swapping them would still compile while
     * crossing the two fields.
     */
    protected DialogRoomGiftGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BlurView blur,
            TextView btvGold,
            TextView btvIntegral,
            ImageView ivGiftLuckyStar,
            LinearLayout ll,
            LinearLayout llGold,
            XTabLayout tabType,
            ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blur = blur;
        this.btvGold = btvGold;
        this.btvIntegral = btvIntegral;
        this.ivGiftLuckyStar = ivGiftLuckyStar;
        this.ll = ll;
        this.llGold = llGold;
        this.tabType = tabType;
        this.viewPager = viewPager;
    }

    @NonNull
    public static DialogRoomGiftGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added under root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogRoomGiftGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if inflateInternal returns a binding that is not of
        // this type.
        return (DialogRoomGiftGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_room_gift_group, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRoomGiftGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent and no attaching, so the caller must add getRoot() to a view
        // hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRoomGiftGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (DialogRoomGiftGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_room_gift_group, null, false, component);
    }

    @NonNull
    public static DialogRoomGiftGroupBinding bind(@NonNull View view) {
        // Falls back to the default component, like the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogRoomGiftGroupBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from dialog_room_gift_group.
        return (DialogRoomGiftGroupBinding) bind(component, view, R.layout.dialog_room_gift_group);
    }
}
