/*
 * Exposes the two LinearLayouts of the item_home_expand_title layout as typed fields, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each factory without a component argument fetches DataBindingUtil's default component and
 * forwards to the overload that takes one. Only those overloads pass the layout id to
 * ViewDataBinding, and they cast the returned binding to this type. The view fields are set once
 * through the protected constructor and cannot be reassigned.
 */
package com.cn.obbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.obbedex.R;

public abstract class ItemHomeExpandTitleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final LinearLayout llAll;

    /**
     * Receives views already located in the inflated hierarchy; _localFieldCount is handed
     * unchanged to ViewDataBinding.
     */
    protected ItemHomeExpandTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout ll, LinearLayout llAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ll = ll;
        this.llAll = llAll;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the new item is not
     * added to it; when true, the item becomes a child of root.
     */
    @NonNull
    public static ItemHomeExpandTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemHomeExpandTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns a ViewDataBinding, so this cast holds only while
        // item_home_expand_title is bound by this type.
        return (ItemHomeExpandTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_expand_title, root, attachToRoot, component);
    }

    /**
     * Passes no parent, so the root view gets no layout parameters from a container until one adds
     * it.
     */
    @NonNull
    public static ItemHomeExpandTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeExpandTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemHomeExpandTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_expand_title, null, false, component);
    }

    /**
     * The view must already hold the item_home_expand_title hierarchy for the lookup by layout id
     * to yield this type.
     */
    @NonNull
    public static ItemHomeExpandTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemHomeExpandTitleBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemHomeExpandTitleBinding) bind(component, view, R.layout.item_home_expand_title);
    }
}
