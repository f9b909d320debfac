/*
 * Provides final fields for the four id'd views of item_room_manager_user, plus static factories
 * that inflate the layout or wrap a view already inflated. Short overloads plug in
 * DataBindingUtil's default component and call deprecated overloads that receive it as Object.
 * Those overloads reach ViewDataBinding with R.layout.item_room_manager_user and cast the result,
 * and the implementing subclass passes the views in.
 */
package com.cn.obbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.obbedex.R;

/**
 * Binding for item_room_manager_user (ivUserAvatar, tvAdd, tvId, tvUserName).
 */
public abstract class ItemRoomManagerUserBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivUserAvatar;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvId;
    @NonNull
    public final TextView tvUserName;

    /**
     * The subclass supplies 0 observed fields. The views are assigned unchanged, and their
     * positions must line up with the subclass's array slots.
     */
    protected ItemRoomManagerUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivUserAvatar,
            TextView tvAdd,
            TextView tvId,
            TextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUserAvatar = ivUserAvatar;
        this.tvAdd = tvAdd;
        this.tvId = tvId;
        this.tvUserName = tvUserName;
    }

    @NonNull
    public static ItemRoomManagerUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A true attachToRoot adds the row to root. A false one only uses root for layout
        // parameters, so the caller must add the row itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemRoomManagerUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_room_manager_user and returns the library's binding for that
        // layout, cast down to this type.
        return (ItemRoomManagerUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_room_manager_user, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRoomManagerUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRoomManagerUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null and false means no container takes part, so the row's layout_ values are
        // not applied until it is added to a parent.
        return (ItemRoomManagerUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_room_manager_user, null, false, component);
    }

    @NonNull
    public static ItemRoomManagerUserBinding bind(@NonNull View view) {
        // For a view that was inflated by other means, this produces a binding without inflating
        // again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemRoomManagerUserBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from item_room_manager_user.
        return (ItemRoomManagerUserBinding) bind(component, view, R.layout.item_room_manager_user);
    }
}
