/*
 * Abstract binding for item_user_list2 that holds its ten bound views (images, two layouts and
 * text fields) as final fields set once in the constructor. The static inflate overloads create
 * R.layout.item_user_list2 through ViewDataBinding.inflateInternal, and bind wraps a view already
 * inflated from it. The component-free overloads pass DataBindingUtil.getDefaultComponent() to the
 * deprecated Object-typed ones.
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

/**
 * Binding for item_user_list2 (ivAvatar, ivCharmLevel, ivLevel, ivRole, ivSex, ll, llLevel, tvId, tvLevel, tvName).
 */
public abstract class ItemUserList2Binding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivCharmLevel;
    @NonNull
    public final ImageView ivLevel;
    @NonNull
    public final ImageView ivRole;
    @NonNull
    public final ImageView ivSex;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final LinearLayout llLevel;
    @NonNull
    public final TextView tvId;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvName;

    /**
     * Parameters are grouped by type and ordered by name within each group, and a subclass must
     * pass views in exactly this order: swapping ivLevel and ivRole, both ImageViews, would still
     * compile but put each view in the other's field.
     */
    protected ItemUserList2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAvatar,
            ImageView ivCharmLevel,
            ImageView ivLevel,
            ImageView ivRole,
            ImageView ivSex,
            LinearLayout ll,
            LinearLayout llLevel,
            TextView tvId,
            TextView tvLevel,
            TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivCharmLevel = ivCharmLevel;
        this.ivLevel = ivLevel;
        this.ivRole = ivRole;
        this.ivSex = ivSex;
        this.ll = ll;
        this.llLevel = llLevel;
        this.tvId = tvId;
        this.tvLevel = tvLevel;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemUserList2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component shortcut; a null root ignores attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemUserList2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both parented and parentless inflation end in inflateInternal with
        // R.layout.item_user_list2.
        return (ItemUserList2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_user_list2, root, attachToRoot, component);
    }

    @NonNull
    public static ItemUserList2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUserList2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent and attachToRoot is false, so the caller decides where the root goes.
        return (ItemUserList2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_user_list2, null, false, component);
    }

    @NonNull
    public static ItemUserList2Binding bind(@NonNull View view) {
        // Uses the default component, and the overload below checks the view against
        // item_user_list2.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemUserList2Binding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from item_user_list2.
        return (ItemUserList2Binding) bind(component, view, R.layout.item_user_list2);
    }
}
