/*
 * Base type for the dialog_room_message layout, exposing its close view as viewClose. A subclass
 * supplies that view through the constructor. Callers obtain instances only via the static inflate
 * and bind factories. The factories without a component fill in DataBindingUtil's default and
 * forward to the deprecated overloads, which resolve the layout id and cast the result.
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
 * Binding for dialog_room_message (viewClose).
 */
public abstract class DialogRoomMessageBinding extends ViewDataBinding {
    /**
     * Declared as a plain View because the layout's close element may be any view type. The caller
     * attaches the click handling that closes the dialog.
     */
    @NonNull
    public final View viewClose;

    protected DialogRoomMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View viewClose) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stored once at construction and final, so the field always refers to the view found when
        // the layout was mapped.
        this.viewClose = viewClose;
    }

    @NonNull
    public static DialogRoomMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogRoomMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates dialog_room_message under the given parent. attachToRoot decides whether the
        // view is added to that parent immediately.
        return (DialogRoomMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_room_message, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRoomMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRoomMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false yields a detached hierarchy, as a dialog's content
        // view usually needs.
        return (DialogRoomMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_room_message, null, false, component);
    }

    @NonNull
    public static DialogRoomMessageBinding bind(@NonNull View view) {
        // Uses the default component. The overload below casts and throws if the view belongs to
        // another layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogRoomMessageBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from dialog_room_message.
        return (DialogRoomMessageBinding) bind(component, view, R.layout.dialog_room_message);
    }
}
