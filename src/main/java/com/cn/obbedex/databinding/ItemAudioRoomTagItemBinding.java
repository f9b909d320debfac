/*
 * Holds the ivTag, ll and tvTag views of item_audio_room_tag_item. Instances come from inflating
 * that layout or from binding an existing view. Inflate overloads meet in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, both with
 * R.layout.item_audio_room_tag_item. When no component is given, they use
 * DataBindingUtil.getDefaultComponent(). The fields are final and are set once, when the subclass
 * calls the protected constructor.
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
 * Binding for item_audio_room_tag_item (ivTag, ll, tvTag).
 */
public abstract class ItemAudioRoomTagItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTag;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final TextView tvTag;

    /**
     * The three views arrive already found and cast by the subclass, taken from array slots 1 to 3
     * in this parameter order.
     */
    protected ItemAudioRoomTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivTag,
            LinearLayout ll,
            TextView tvTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTag = ivTag;
        this.ll = ll;
        this.tvTag = tvTag;
    }

    /**
     * With attachToRoot true the tree is added to root. With false, root is used only for layout
     * parameters.
     */
    @NonNull
    public static ItemAudioRoomTagItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemAudioRoomTagItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemAudioRoomTagItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_audio_room_tag_item, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so no container layout parameters are applied.
     */
    @NonNull
    public static ItemAudioRoomTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAudioRoomTagItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemAudioRoomTagItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_audio_room_tag_item, null, false, component);
    }

    /**
     * Reuses an already inflated view instead of inflating the layout again.
     */
    @NonNull
    public static ItemAudioRoomTagItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemAudioRoomTagItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from item_audio_room_tag_item.
        return (ItemAudioRoomTagItemBinding) bind(component, view, R.layout.item_audio_room_tag_item);
    }
}
