/*
 * Exposes the ivAvatarFrame and llFrame views of item_avatar_frame and creates instances by
 * inflating that layout or by binding an existing view. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, both with
 * R.layout.item_avatar_frame. When no component is given, they use
 * DataBindingUtil.getDefaultComponent(). The subclass supplies both views once through the
 * protected constructor, and the fields never change after that.
 */
package com.cn.obbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.obbedex.R;

/**
 * Binding for item_avatar_frame (ivAvatarFrame, llFrame).
 */
public abstract class ItemAvatarFrameBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatarFrame;
    @NonNull
    public final LinearLayout llFrame;

    /**
     * The subclass passes the ImageView from slot 1 and the LinearLayout from slot 2, in that
     * order.
     */
    protected ItemAvatarFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAvatarFrame,
            LinearLayout llFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatarFrame = ivAvatarFrame;
        this.llFrame = llFrame;
    }

    /**
     * With attachToRoot true the inflated tree is added to root. With false, root only gives
     * layout parameters.
     */
    @NonNull
    public static ItemAvatarFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemAvatarFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemAvatarFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_avatar_frame, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so no container layout parameters are applied.
     */
    @NonNull
    public static ItemAvatarFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAvatarFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemAvatarFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_avatar_frame, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_avatar_frame instead of inflating a new one.
     */
    @NonNull
    public static ItemAvatarFrameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemAvatarFrameBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from item_avatar_frame.
        return (ItemAvatarFrameBinding) bind(component, view, R.layout.item_avatar_frame);
    }
}
