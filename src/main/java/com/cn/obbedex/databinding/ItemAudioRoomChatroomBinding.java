/*
 * Typed handle for the item_audio_room_chatroom layout that exposes its RecyclerView as
 * recyclerView and its SmartRefreshLayout as srl. Inflation ends in
 * ViewDataBinding.inflateInternal and binding an existing tree ends in ViewDataBinding.bind, both
 * with R.layout.item_audio_room_chatroom. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Both fields are set only by the protected constructor,
 * which ItemAudioRoomChatroomBindingImpl calls.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for item_audio_room_chatroom (recyclerView, srl).
 */
public abstract class ItemAudioRoomChatroomBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout srl;

    /**
     * Argument order is recyclerView then srl, matching the Impl's slots 1 and 2. The two have
     * different types, so swapping them fails at compile time.
     */
    protected ItemAudioRoomChatroomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView,
            SmartRefreshLayout srl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.srl = srl;
    }

    @NonNull
    public static ItemAudioRoomChatroomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; with attachToRoot false it only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemAudioRoomChatroomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding built for this layout id is an
        // ItemAudioRoomChatroomBinding.
        return (ItemAudioRoomChatroomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_audio_room_chatroom, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAudioRoomChatroomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAudioRoomChatroomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated without a parent, so nothing is attached.
        return (ItemAudioRoomChatroomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_audio_room_chatroom, null, false, component);
    }

    @NonNull
    public static ItemAudioRoomChatroomBinding bind(@NonNull View view) {
        // Binds a tree already inflated from item_audio_room_chatroom.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemAudioRoomChatroomBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from item_audio_room_chatroom.
        return (ItemAudioRoomChatroomBinding) bind(component, view, R.layout.item_audio_room_chatroom);
    }
}
