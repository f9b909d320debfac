/*
 * Base type for the dialog_room_gift_number layout. It exposes no view fields and is obtained only
 * through its static factories. The overloads without a component look up DataBindingUtil's
 * default component and forward to the deprecated overloads. Those overloads call inflateInternal
 * with this layout id, or bind an existing view against it, and cast the result to this type.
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
 * Binding for dialog_room_gift_number (no bound views).
 */
public abstract class DialogRoomGiftNumberBinding extends ViewDataBinding {
    protected DialogRoomGiftNumberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The concrete subclass passes 0 here because the layout declares no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogRoomGiftNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component so callers without a custom component can
        // inflate with just a parent and an attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogRoomGiftNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogRoomGiftNumberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_room_gift_number, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRoomGiftNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRoomGiftNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null parent and false returns a detached view hierarchy. The caller must add
        // it to a container or dialog itself.
        return (DialogRoomGiftNumberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_room_gift_number, null, false, component);
    }

    @NonNull
    public static DialogRoomGiftNumberBinding bind(@NonNull View view) {
        // Forwards with the default component. The cast in the overload below fails if the view
        // was inflated from a different layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogRoomGiftNumberBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from dialog_room_gift_number.
        return (DialogRoomGiftNumberBinding) bind(component, view, R.layout.dialog_room_gift_number);
    }
}
