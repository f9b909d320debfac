/*
 * Base type for the dialog_start_main_protocol layout, exposing two text views: content and
 * tvConfirm. Subclasses pass the resolved views to the constructor, which stores them in final
 * fields. Callers use the static factories. The overloads without a component use
 * DataBindingUtil's default and delegate to the deprecated ones, which inflate or bind by this
 * layout's id and cast.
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
 * Binding for dialog_start_main_protocol (content, tvConfirm).
 */
public abstract class DialogStartMainProtocolBinding extends ViewDataBinding {
    /**
     * The text view the caller fills with the dialog's body text. The binding sets nothing into
     * it.
     */
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView tvConfirm;

    protected DialogStartMainProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView content,
            TextView tvConfirm) {
        // A local field count of 0 comes from the subclass, because the layout has no observable
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static DialogStartMainProtocolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogStartMainProtocolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates through inflateInternal with the given parent. When attachToRoot is true the
        // view is added to that parent immediately.
        return (DialogStartMainProtocolBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_start_main_protocol, root, attachToRoot, component);
    }

    @NonNull
    public static DialogStartMainProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogStartMainProtocolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with no attaching returns an unparented hierarchy for the caller to place.
        return (DialogStartMainProtocolBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_start_main_protocol, null, false, component);
    }

    @NonNull
    public static DialogStartMainProtocolBinding bind(@NonNull View view) {
        // Uses the default component. The overload below throws if the view's layout tag does not
        // match dialog_start_main_protocol.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogStartMainProtocolBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from dialog_start_main_protocol.
        return (DialogStartMainProtocolBinding) bind(component, view, R.layout.dialog_start_main_protocol);
    }
}
