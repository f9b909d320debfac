/*
 * Exposes the single RecyclerView of item_audio_room_tag_list and creates instances by inflating
 * that layout or by binding an already inflated view. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, both with
 * R.layout.item_audio_room_tag_list. When no component is given, they pass
 * DataBindingUtil.getDefaultComponent(). The recyclerView field is final and is set once by the
 * subclass through the protected constructor.
 */
package com.cn.obbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;

/**
 * Binding for item_audio_room_tag_list (recyclerView).
 */
public abstract class ItemAudioRoomTagListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass passes the RecyclerView it took from array slot 1, along with its observed
     * field count, 0.
     */
    protected ItemAudioRoomTagListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * With attachToRoot true the tree joins root. With false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ItemAudioRoomTagListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemAudioRoomTagListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemAudioRoomTagListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_audio_room_tag_list, root, attachToRoot, component);
    }

    /**
     * No parent is passed, so the root has no container layout parameters yet.
     */
    @NonNull
    public static ItemAudioRoomTagListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAudioRoomTagListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemAudioRoomTagListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_audio_room_tag_list, null, false, component);
    }

    /**
     * Builds the binding from a view already inflated from this layout.
     */
    @NonNull
    public static ItemAudioRoomTagListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemAudioRoomTagListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from item_audio_room_tag_list.
        return (ItemAudioRoomTagListBinding) bind(component, view, R.layout.item_audio_room_tag_list);
    }
}
