/*
 * Gives a binding object for the item_audio_room_chatroom_title layout, which has no views by id,
 * so callers work through getRoot(). All inflate overloads end in ViewDataBinding.inflateInternal
 * with R.layout.item_audio_room_chatroom_title, and the bind overloads end in ViewDataBinding.bind
 * with the same id. Variants without a component pass DataBindingUtil.getDefaultComponent().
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
 * Binding for item_audio_room_chatroom_title (no bound views).
 */
public abstract class ItemAudioRoomChatroomTitleBinding extends ViewDataBinding {
    /**
     * Takes no views because the layout names none by id. The subclass passes 0 as the observed
     * field count.
     */
    protected ItemAudioRoomChatroomTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot true the new tree is added to root. With false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ItemAudioRoomChatroomTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemAudioRoomChatroomTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemAudioRoomChatroomTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_audio_room_chatroom_title, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root is inflated without container layout parameters.
     */
    @NonNull
    public static ItemAudioRoomChatroomTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAudioRoomChatroomTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemAudioRoomChatroomTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_audio_room_chatroom_title, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, for example a recycled list row.
     */
    @NonNull
    public static ItemAudioRoomChatroomTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemAudioRoomChatroomTitleBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from item_audio_room_chatroom_title.
        return (ItemAudioRoomChatroomTitleBinding) bind(component, view, R.layout.item_audio_room_chatroom_title);
    }
}
