/*
 * Holds seven views of the item_music_hot layout: two ImageViews, the ll LinearLayout, a
 * FocusTextView, two TextViews and a plain View. It offers factories that inflate this layout or
 * attach to a view already built from it. Overloads without a component argument pass
 * DataBindingUtil's default component to the ones that take it. These alone give the layout id to
 * ViewDataBinding and cast the result to this type. The view references are assigned once by the
 * protected constructor and are final afterward.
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
import com.cn.obbedex.view.FocusTextView;

public abstract class ItemMusicHotBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMusicCollect;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final FocusTextView tvMusicName;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final View viewDot;

    /**
     * The views are located by a subclass beforehand; _localFieldCount is passed to
     * ViewDataBinding without change.
     */
    protected ItemMusicHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivMusicCollect, ImageView ivPlay, LinearLayout ll,
            FocusTextView tvMusicName, TextView tvName, TextView tvSize, View viewDot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMusicCollect = ivMusicCollect;
        this.ivPlay = ivPlay;
        this.ll = ll;
        this.tvMusicName = tvMusicName;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.viewDot = viewDot;
    }

    /**
     * attachToRoot chooses between adding the item to root and only taking layout parameters from
     * it.
     */
    @NonNull
    public static ItemMusicHotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemMusicHotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on item_music_hot being bound by a subclass of this type.
        return (ItemMusicHotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_music_hot, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so container-based layout parameters are missing until the view is
     * added somewhere.
     */
    @NonNull
    public static ItemMusicHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMusicHotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemMusicHotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_music_hot, null, false, component);
    }

    /**
     * For a view that already holds the item_music_hot hierarchy; nothing is inflated.
     */
    @NonNull
    public static ItemMusicHotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemMusicHotBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The component comes first, then the view and the layout id, as ViewDataBinding's bind
        // expects.
        return (ItemMusicHotBinding) bind(component, view, R.layout.item_music_hot);
    }
}
