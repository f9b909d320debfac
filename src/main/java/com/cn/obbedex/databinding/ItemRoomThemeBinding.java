/*
 * Holds the six id'd views of item_room_theme as final fields: two image views, a RelativeLayout
 * and three text views. Instances come from inflating the layout or binding a view that already
 * exists. Short overloads add DataBindingUtil's default component and call deprecated overloads
 * taking it as Object. Those overloads call ViewDataBinding for R.layout.item_room_theme and cast
 * the result, while a subclass constructor passes the views in a fixed order.
 */
package com.cn.obbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.obbedex.R;

/**
 * Binding for item_room_theme (ivTheme, ivThemeSelected, rl, tvContent, tvDate, tvTag).
 */
public abstract class ItemRoomThemeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTheme;
    @NonNull
    public final ImageView ivThemeSelected;
    @NonNull
    public final RelativeLayout rl;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvTag;

    /**
     * Stores the six views exactly as received. A subclass must pass them in this parameter order,
     * since swapping the two ImageViews or any of the three TextViews would still compile but
     * would set the wrong field.
     */
    protected ItemRoomThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivTheme,
            ImageView ivThemeSelected,
            RelativeLayout rl,
            TextView tvContent,
            TextView tvDate,
            TextView tvTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTheme = ivTheme;
        this.ivThemeSelected = ivThemeSelected;
        this.rl = rl;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvTag = tvTag;
    }

    @NonNull
    public static ItemRoomThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root. With false, root only provides layout
        // parameters and the caller attaches the row.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemRoomThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_room_theme and casts the binding the library creates for it to
        // this class.
        return (ItemRoomThemeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_room_theme, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRoomThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRoomThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and no attach, so the row's layout_ attributes are not resolved against any
        // container until it is added.
        return (ItemRoomThemeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_room_theme, null, false, component);
    }

    @NonNull
    public static ItemRoomThemeBinding bind(@NonNull View view) {
        // Creates a binding for a view that was inflated without data binding, reusing the
        // existing views instead of inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemRoomThemeBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from item_room_theme.
        return (ItemRoomThemeBinding) bind(component, view, R.layout.item_room_theme);
    }
}
