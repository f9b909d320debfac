/*
 * Binds the dialog_audio_room_close layout without exposing any child views, so a caller only gets
 * its root and the lifecycle methods from ViewDataBinding. The static inflate and bind overloads
 * pass the default DataBindingUtil component on to the deprecated versions, and those hand this
 * layout's id to the library. The library then returns the concrete subclass that is registered
 * for the layout.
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
 * Binding for dialog_audio_room_close (no bound views).
 */
public abstract class DialogAudioRoomCloseBinding extends ViewDataBinding {
    /**
     * Takes no views because the layout marks no child with an id that needs binding.
     */
    protected DialogAudioRoomCloseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is true the new tree is added to root; when false, root only supplies
     * layout params.
     */
    @NonNull
    public static DialogAudioRoomCloseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogAudioRoomCloseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the library returning the class that is registered for
        // R.layout.dialog_audio_room_close.
        return (DialogAudioRoomCloseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_audio_room_close, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAudioRoomCloseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAudioRoomCloseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false mean the returned root has no parent and no container layout
        // params.
        return (DialogAudioRoomCloseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_audio_room_close, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout; the component is null unless a default was
     * set.
     */
    @NonNull
    public static DialogAudioRoomCloseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogAudioRoomCloseBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from dialog_audio_room_close.
        return (DialogAudioRoomCloseBinding) bind(component, view, R.layout.dialog_audio_room_close);
    }
}
