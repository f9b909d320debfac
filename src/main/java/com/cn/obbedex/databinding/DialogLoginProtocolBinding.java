/*
 * Exposes four TextViews of dialog_login_protocol, the cancel and confirm views and two content
 * views, as typed fields. It offers static factories that inflate that layout or bind to a view
 * already inflated from it. The overloads without a component fetch DataBindingUtil's default and
 * forward to the deprecated forms, which pass this layout's id to ViewDataBinding. The library
 * then returns the registered subclass with the four fields filled, and a caller sets text and
 * click listeners through those fields.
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
 * Binding for dialog_login_protocol (tvCancel, tvConfirm, tvContent1, tvContent3).
 */
public abstract class DialogLoginProtocolBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and final afterwards.
     */
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    /**
     * The fields are tvContent1 and tvContent3; the binding has no tvContent2 field.
     */
    @NonNull
    public final TextView tvContent1;
    @NonNull
    public final TextView tvContent3;

    /**
     * All four are TextViews, so the compiler cannot catch a subclass that passes them in the
     * wrong order; the parameter order has to match the order of the views it looks up.
     */
    protected DialogLoginProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvCancel,
            TextView tvConfirm,
            TextView tvContent1,
            TextView tvContent3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent1 = tvContent1;
        this.tvContent3 = tvContent3;
    }

    /**
     * Root supplies layout params; the tree is added to root only when attachToRoot is true.
     */
    @NonNull
    public static DialogLoginProtocolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogLoginProtocolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the library returning the class registered for
        // R.layout.dialog_login_protocol.
        return (DialogLoginProtocolBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_login_protocol, root, attachToRoot, component);
    }

    @NonNull
    public static DialogLoginProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogLoginProtocolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The returned root has no parent and no layout params from a container.
        return (DialogLoginProtocolBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_login_protocol, null, false, component);
    }

    /**
     * Wraps a view that is already inflated from dialog_login_protocol; the default component is
     * null unless one was set.
     */
    @NonNull
    public static DialogLoginProtocolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogLoginProtocolBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from dialog_login_protocol.
        return (DialogLoginProtocolBinding) bind(component, view, R.layout.dialog_login_protocol);
    }
}
