/*
 * Holds the avatar and delete ImageViews, the ll LinearLayout and the id TextView of the
 * item_login_id_history layout, and creates bindings either by inflating that layout or by
 * attaching to a view that already contains it. Every overload lacking a component argument
 * resolves DataBindingUtil's default component and calls the overload that accepts one. That
 * overload alone hands the layout id to ViewDataBinding and casts the result. The four view
 * references are fixed by the protected constructor.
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

public abstract class ItemLoginIdHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final TextView tvId;

    /**
     * Each view is looked up by a subclass before this call; _localFieldCount is forwarded
     * untouched.
     */
    protected ItemLoginIdHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAvatar, ImageView ivDelete, LinearLayout ll, TextView tvId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivDelete = ivDelete;
        this.ll = ll;
        this.tvId = tvId;
    }

    /**
     * attachToRoot decides whether the inflated row is added to root or only takes layout
     * parameters from it.
     */
    @NonNull
    public static ItemLoginIdHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemLoginIdHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned ViewDataBinding is cast, which works only while item_login_id_history is
        // bound by this type.
        return (ItemLoginIdHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_login_id_history, root, attachToRoot, component);
    }

    /**
     * No parent is given, so parent-derived layout parameters are missing until a container adds
     * the row.
     */
    @NonNull
    public static ItemLoginIdHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLoginIdHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemLoginIdHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_login_id_history, null, false, component);
    }

    /**
     * Attaches to an existing item_login_id_history view instead of inflating a new one.
     */
    @NonNull
    public static ItemLoginIdHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemLoginIdHistoryBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Passes the component first and the layout id last, the order ViewDataBinding's own bind
        // expects.
        return (ItemLoginIdHistoryBinding) bind(component, view, R.layout.item_login_id_history);
    }
}
