/*
 * Base type for the dialog_room_password layout, exposing its text input and two text buttons as
 * final fields. The constructor takes the views already resolved by a subclass. The static inflate
 * and bind factories produce the instances: overloads without a component pass DataBindingUtil's
 * default to the deprecated ones, which use this layout's id and cast.
 */
package com.cn.obbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.obbedex.R;

/**
 * Binding for dialog_room_password (etContent, tvCancel, tvConfirm).
 */
public abstract class DialogRoomPasswordBinding extends ViewDataBinding {
    /**
     * The caller reads the entered text from this field. The binding holds no variables to carry
     * the value.
     */
    @NonNull
    public final EditText etContent;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;

    protected DialogRoomPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etContent,
            TextView tvCancel,
            TextView tvConfirm) {
        // The subclass passes a local field count of 0, so this binding observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static DialogRoomPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogRoomPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Resolves the concrete binding for dialog_room_password through inflateInternal. The cast
        // holds only while that layout maps to this type.
        return (DialogRoomPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_room_password, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRoomPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRoomPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so layout params from a container are not
        // applied.
        return (DialogRoomPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_room_password, null, false, component);
    }

    @NonNull
    public static DialogRoomPasswordBinding bind(@NonNull View view) {
        // Delegates with the default component. The two-argument overload throws if the view is
        // not from dialog_room_password.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogRoomPasswordBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from dialog_room_password.
        return (DialogRoomPasswordBinding) bind(component, view, R.layout.dialog_room_password);
    }
}
