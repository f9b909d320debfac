/*
 * Exposes the single id'd view of item_room_send_msg, tvContent, and creates the binding by
 * inflating the layout or by binding a view that already exists. Short overloads add
 * DataBindingUtil's default component and call deprecated overloads that take it as Object. Those
 * overloads call ViewDataBinding for R.layout.item_room_send_msg and cast the result, and the
 * subclass supplies the view.
 */
package com.cn.obbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.obbedex.R;

/**
 * Binding for item_room_send_msg (tvContent).
 */
public abstract class ItemRoomSendMsgBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;

    /**
     * Gets 0 observed fields from the subclass, and tvContent from mapped slot 1.
     */
    protected ItemRoomSendMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }

    @NonNull
    public static ItemRoomSendMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is placed in root. With false, root only shapes its
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemRoomSendMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_room_send_msg and casts the resulting binding to this class.
        return (ItemRoomSendMsgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_room_send_msg, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRoomSendMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRoomSendMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, no container's layout parameters are applied to the row yet.
        return (ItemRoomSendMsgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_room_send_msg, null, false, component);
    }

    @NonNull
    public static ItemRoomSendMsgBinding bind(@NonNull View view) {
        // Adds a binding to a view that was inflated earlier, with no second inflation.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemRoomSendMsgBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from item_room_send_msg.
        return (ItemRoomSendMsgBinding) bind(component, view, R.layout.item_room_send_msg);
    }
}
