/*
 * Abstract binding for item_system_list that holds the tvContent and tvTime views and offers
 * static ways to obtain it. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from that layout. The
 * overloads without a component argument fall back to DataBindingUtil.getDefaultComponent(), so
 * every path ends in one of the two deprecated Object-typed methods.
 */
package com.cn.obbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.obbedex.R;

/**
 * Binding for item_system_list (tvContent, tvTime).
 */
public abstract class ItemSystemListBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTime;

    /**
     * Subclasses pass the two views already found in the inflated tree, in this parameter order.
     */
    protected ItemSystemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvContent,
            TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemSystemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root the layout is inflated without a parent and attachToRoot has no effect,
        // as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemSystemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemSystemListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_system_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSystemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSystemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with no parent and attachToRoot false, so the caller adds the root
        // view itself.
        return (ItemSystemListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_system_list, null, false, component);
    }

    @NonNull
    public static ItemSystemListBinding bind(@NonNull View view) {
        // Uses the default component, then checks the view against R.layout.item_system_list in
        // the overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemSystemListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from item_system_list.
        return (ItemSystemListBinding) bind(component, view, R.layout.item_system_list);
    }
}
