/*
 * Typed handle for the dialog_web_show layout that holds its four TextViews as public final
 * fields. The inflate overloads resolve through ViewDataBinding.inflateInternal and the bind
 * overloads through ViewDataBinding.bind, both keyed by R.layout.dialog_web_show. Overloads
 * without a component fall back to DataBindingUtil.getDefaultComponent(). The fields are filled
 * only by the protected constructor, which DialogWebShowBindingImpl calls with views cast from its
 * mapped slots.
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
 * Binding for dialog_web_show (tvCancel, tvConfirm, tvContent, tvTitle).
 */
public abstract class DialogWebShowBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameter order must match the order in which DialogWebShowBindingImpl casts its slots 1 to
     * 4. Swapping two arguments would still compile but would point each field at the wrong
     * TextView.
     */
    protected DialogWebShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvCancel,
            TextView tvConfirm,
            TextView tvContent,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogWebShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogWebShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding created for R.layout.dialog_web_show is a
        // DialogWebShowBinding; any other result throws ClassCastException.
        return (DialogWebShowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_web_show, root, attachToRoot, component);
    }

    @NonNull
    public static DialogWebShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogWebShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated detached, with no parent to size against or attach to.
        return (DialogWebShowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_web_show, null, false, component);
    }

    @NonNull
    public static DialogWebShowBinding bind(@NonNull View view) {
        // Use this for a view tree already inflated from dialog_web_show without data binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogWebShowBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from dialog_web_show.
        return (DialogWebShowBinding) bind(component, view, R.layout.dialog_web_show);
    }
}
