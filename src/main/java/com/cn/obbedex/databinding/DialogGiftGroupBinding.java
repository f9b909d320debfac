/*
 * Binds dialog_gift_group without exposing any child view, so the binding gives access only to its
 * root and ViewDataBinding's lifecycle. The static overloads fill in the default DataBindingUtil
 * component and delegate to the deprecated forms. Those ask ViewDataBinding to inflate the layout,
 * or to bind an existing view, by this layout's id.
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
 * Binding for dialog_gift_group (no bound views).
 */
public abstract class DialogGiftGroupBinding extends ViewDataBinding {
    /**
     * No views are passed because the layout has no child ids for the binding.
     */
    protected DialogGiftGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Adds the tree to root only when attachToRoot is true; otherwise root only shapes the layout
     * params.
     */
    @NonNull
    public static DialogGiftGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogGiftGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library returns the class registered for R.layout.dialog_gift_group, which makes
        // this cast valid.
        return (DialogGiftGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gift_group, root, attachToRoot, component);
    }

    @NonNull
    public static DialogGiftGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGiftGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root gets no container layout params.
        return (DialogGiftGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gift_group, null, false, component);
    }

    /**
     * Wraps an existing tree inflated from this layout, using the default component, which may be
     * null.
     */
    @NonNull
    public static DialogGiftGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogGiftGroupBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from dialog_gift_group.
        return (DialogGiftGroupBinding) bind(component, view, R.layout.dialog_gift_group);
    }
}
