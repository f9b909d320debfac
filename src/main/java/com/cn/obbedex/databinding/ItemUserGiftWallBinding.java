/*
 * Abstract binding for item_user_gift_wall, exposing ivGift and tvGift as final fields. Instances
 * come from the static methods: inflate builds R.layout.item_user_gift_wall through
 * ViewDataBinding.inflateInternal, either into a parent or detached, and bind wraps a view already
 * inflated from it. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.cn.obbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.obbedex.R;

/**
 * Binding for item_user_gift_wall (ivGift, tvGift).
 */
public abstract class ItemUserGiftWallBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGift;
    @NonNull
    public final TextView tvGift;

    /**
     * The subclass supplies the two views already found and cast, and they are stored once here.
     */
    protected ItemUserGiftWallBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivGift,
            TextView tvGift) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGift = ivGift;
        this.tvGift = tvGift;
    }

    @NonNull
    public static ItemUserGiftWallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the Object-component overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemUserGiftWallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // params; with a null root, neither happens.
        return (ItemUserGiftWallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_user_gift_wall, root, attachToRoot, component);
    }

    @NonNull
    public static ItemUserGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUserGiftWallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null, so the returned root is unattached and lacks parent layout params.
        return (ItemUserGiftWallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_user_gift_wall, null, false, component);
    }

    @NonNull
    public static ItemUserGiftWallBinding bind(@NonNull View view) {
        // Looks up with the default component, and the deprecated overload does the layout check.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemUserGiftWallBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from item_user_gift_wall.
        return (ItemUserGiftWallBinding) bind(component, view, R.layout.item_user_gift_wall);
    }
}
