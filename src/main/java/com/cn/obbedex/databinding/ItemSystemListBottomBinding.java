/*
 * Abstract binding for item_system_list_bottom, a layout with no bound child views, so the class
 * carries only the base ViewDataBinding state. Its static inflate and bind methods are the entry
 * points. The short overloads supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones, which either inflate R.layout.item_system_list_bottom through inflateInternal
 * or check an existing view against it.
 */
package com.cn.obbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.obbedex.R;

/**
 * Binding for item_system_list_bottom (no bound views).
 */
public abstract class ItemSystemListBottomBinding extends ViewDataBinding {
    /**
     * There are no view fields to set, so the subclass passes only the component, the root and the
     * local field count.
     */
    protected ItemSystemListBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemSystemListBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false gives the root layout params from that parent
        // without adding it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemSystemListBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemSystemListBottomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_system_list_bottom, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSystemListBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSystemListBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null here, so the layout is inflated standalone and never attached.
        return (ItemSystemListBottomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_system_list_bottom, null, false, component);
    }

    @NonNull
    public static ItemSystemListBottomBinding bind(@NonNull View view) {
        // Routes through the default component so that callers need not supply one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemSystemListBottomBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from item_system_list_bottom.
        return (ItemSystemListBottomBinding) bind(component, view, R.layout.item_system_list_bottom);
    }
}
