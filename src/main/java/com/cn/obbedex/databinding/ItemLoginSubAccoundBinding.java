/*
 * Holds the avatar and selection ImageViews, the ll LinearLayout and the id TextView of the
 * item_login_sub_accound layout, with factories that inflate the layout or bind to a view already
 * built from it. Overloads without a component argument obtain DataBindingUtil's default component
 * and delegate to the ones that take it. Only these delegates reach ViewDataBinding with the
 * layout id and cast what it returns to this type. A subclass assigns the four final view fields
 * once through the protected constructor.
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

import com.cn.obbedex.R;

public abstract class ItemLoginSubAccoundBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivSelected;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final TextView tvId;

    /**
     * Expects the views already found in the inflated tree; _localFieldCount is passed on to
     * ViewDataBinding unchanged.
     */
    protected ItemLoginSubAccoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAvatar, ImageView ivSelected, LinearLayout ll, TextView tvId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivSelected = ivSelected;
        this.ll = ll;
        this.tvId = tvId;
    }

    /**
     * If attachToRoot is true the item is added under root; if false root only shapes its layout
     * parameters.
     */
    @NonNull
    public static ItemLoginSubAccoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemLoginSubAccoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because item_login_sub_accound is mapped to a subclass of this type.
        return (ItemLoginSubAccoundBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_login_sub_accound, root, attachToRoot, component);
    }

    /**
     * With no parent, the inflated root lacks container-based layout parameters until something
     * adds it.
     */
    @NonNull
    public static ItemLoginSubAccoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLoginSubAccoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemLoginSubAccoundBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_login_sub_accound, null, false, component);
    }

    /**
     * Wraps a view that already contains the item_login_sub_accound hierarchy rather than
     * inflating one.
     */
    @NonNull
    public static ItemLoginSubAccoundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemLoginSubAccoundBinding bind(@NonNull View view,
            @Nullable Object component) {
        // ViewDataBinding's bind takes the component first, then the view and the layout id.
        return (ItemLoginSubAccoundBinding) bind(component, view, R.layout.item_login_sub_accound);
    }
}
