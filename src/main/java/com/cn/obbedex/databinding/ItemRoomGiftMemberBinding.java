/*
 * Gives typed access to the five id-bearing views of item_room_gift_member, including
 * ivAvatarSelected next to ivAvatar, along with the static factories for the binding. Inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.item_room_gift_member, and bind
 * overloads end in ViewDataBinding.bind. The concrete binding then sets each final field once.
 */
package com.cn.obbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.obbedex.R;

/**
 * Binding for item_room_gift_member (ivAvatar, ivAvatarSelected, ll, name, tvTag).
 */
public abstract class ItemRoomGiftMemberBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivAvatarSelected;
    /**
     * This is a child view with id ll, not the root; the root LinearLayout is held separately by
     * ItemRoomGiftMemberBindingImpl.
     */
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView tvTag;

    /**
     * The parameter order must match the subclass's argument order. ivAvatar and ivAvatarSelected
     * share a type, so swapping them compiles silently.
     */
    protected ItemRoomGiftMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAvatar,
            ImageView ivAvatarSelected,
            LinearLayout ll,
            TextView name,
            TextView tvTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivAvatarSelected = ivAvatarSelected;
        this.ll = ll;
        this.name = name;
        this.tvTag = tvTag;
    }

    @NonNull
    public static ItemRoomGiftMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless it was set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemRoomGiftMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params; with true, the new view is
        // also added to root.
        return (ItemRoomGiftMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_room_gift_member, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRoomGiftMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRoomGiftMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent, so the XML root's layout attributes are not resolved here.
        return (ItemRoomGiftMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_room_gift_member, null, false, component);
    }

    @NonNull
    public static ItemRoomGiftMemberBinding bind(@NonNull View view) {
        // Attaches a binding to a view that was already inflated from item_room_gift_member.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemRoomGiftMemberBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from item_room_gift_member.
        return (ItemRoomGiftMemberBinding) bind(component, view, R.layout.item_room_gift_member);
    }
}
