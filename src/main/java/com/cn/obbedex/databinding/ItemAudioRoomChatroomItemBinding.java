/*
 * Gives typed access to the eight views of the item_audio_room_chatroom_item layout. It gets them
 * either by inflating that layout or by attaching to a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_audio_room_chatroom_item, and every bind overload ends in ViewDataBinding.bind
 * with the same id. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * concrete subclass finds the views and hands them to the protected constructor, which stores them
 * in final fields that stay fixed for the life of the binding.
 */
package com.cn.obbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.obbedex.R;

/**
 * Binding for item_audio_room_chatroom_item (card, icon, ivTag, pic, tvPeople, tvRoomName, userIcon, userName).
 */
public abstract class ItemAudioRoomChatroomItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView ivTag;
    @NonNull
    public final ImageView pic;
    @NonNull
    public final TextView tvPeople;
    @NonNull
    public final TextView tvRoomName;
    @NonNull
    public final ImageView userIcon;
    @NonNull
    public final TextView userName;

    /**
     * Only the subclass calls this, passing views it has already found and cast. _localFieldCount
     * is the number of observed fields the subclass tracks, and it goes straight to
     * ViewDataBinding.
     */
    protected ItemAudioRoomChatroomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView card,
            ImageView icon,
            ImageView ivTag,
            ImageView pic,
            TextView tvPeople,
            TextView tvRoomName,
            ImageView userIcon,
            TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.icon = icon;
        this.ivTag = ivTag;
        this.pic = pic;
        this.tvPeople = tvPeople;
        this.tvRoomName = tvRoomName;
        this.userIcon = userIcon;
        this.userName = userName;
    }

    /**
     * With attachToRoot true the inflated tree is added to root. With false, root only supplies
     * layout parameters for the new root view.
     */
    @NonNull
    public static ItemAudioRoomChatroomItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemAudioRoomChatroomItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemAudioRoomChatroomItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_audio_room_chatroom_item, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root gets no container layout parameters until it is added
     * somewhere.
     */
    @NonNull
    public static ItemAudioRoomChatroomItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAudioRoomChatroomItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemAudioRoomChatroomItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_audio_room_chatroom_item, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, such as a recycled list row, without
     * inflating again.
     */
    @NonNull
    public static ItemAudioRoomChatroomItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemAudioRoomChatroomItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from item_audio_room_chatroom_item.
        return (ItemAudioRoomChatroomItemBinding) bind(component, view, R.layout.item_audio_room_chatroom_item);
    }
}
