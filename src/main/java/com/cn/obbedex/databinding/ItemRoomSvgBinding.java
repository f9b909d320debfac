/*
 * Exposes the SVGAImageView of item_room_svg as svgView and builds the binding either by inflating
 * the layout or by attaching to an existing view. Short overloads add DataBindingUtil's default
 * component and forward to deprecated overloads that take the component as Object. Those overloads
 * call into ViewDataBinding with R.layout.item_room_svg and cast the result.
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
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binding for item_room_svg (svgView).
 */
public abstract class ItemRoomSvgBinding extends ViewDataBinding {
    @NonNull
    public final SVGAImageView svgView;

    /**
     * The subclass passes 0 observed fields and the SVGAImageView taken from mapped slot 1.
     */
    protected ItemRoomSvgBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SVGAImageView svgView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.svgView = svgView;
    }

    @NonNull
    public static ItemRoomSvgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the row to root. False uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemRoomSvgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_room_svg and returns the library's binding for it, cast to this
        // type.
        return (ItemRoomSvgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_room_svg, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRoomSvgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRoomSvgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so no layout parameters come from a container here.
        return (ItemRoomSvgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_room_svg, null, false, component);
    }

    @NonNull
    public static ItemRoomSvgBinding bind(@NonNull View view) {
        // Gives a binding to a view that was inflated without one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemRoomSvgBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from item_room_svg.
        return (ItemRoomSvgBinding) bind(component, view, R.layout.item_room_svg);
    }
}
