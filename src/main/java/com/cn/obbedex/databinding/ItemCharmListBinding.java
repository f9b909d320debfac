/*
 * Exposes the twelve views of item_charm_list with ids: five ImageViews, two LinearLayouts and
 * five TextViews. Instances come from inflating that layout or from binding a view already
 * inflated from it. Inflate overloads end in ViewDataBinding.inflateInternal and bind overloads in
 * ViewDataBinding.bind, both with R.layout.item_charm_list. When no component is given, they pass
 * DataBindingUtil.getDefaultComponent(). The subclass finds and casts the views, then hands them
 * once to the protected constructor, which keeps them in final fields.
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
 * Binding for item_charm_list (ivAvatar, ivCharmLevel, ivLevel, ivNumber, ivSex, ll, llLevel, tvAttention, tvConsumption, tvLevel, tvName, tvNumber).
 */
public abstract class ItemCharmListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivCharmLevel;
    @NonNull
    public final ImageView ivLevel;
    @NonNull
    public final ImageView ivNumber;
    @NonNull
    public final ImageView ivSex;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final LinearLayout llLevel;
    @NonNull
    public final TextView tvAttention;
    @NonNull
    public final TextView tvConsumption;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNumber;

    /**
     * Parameters come in slot order from the subclass: ImageViews from slots 1 to 5, LinearLayouts
     * from 6 and 7, and TextViews from 8 to 12. Swapping two arguments of the same type would
     * compile but bind the wrong view.
     */
    protected ItemCharmListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAvatar,
            ImageView ivCharmLevel,
            ImageView ivLevel,
            ImageView ivNumber,
            ImageView ivSex,
            LinearLayout ll,
            LinearLayout llLevel,
            TextView tvAttention,
            TextView tvConsumption,
            TextView tvLevel,
            TextView tvName,
            TextView tvNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivCharmLevel = ivCharmLevel;
        this.ivLevel = ivLevel;
        this.ivNumber = ivNumber;
        this.ivSex = ivSex;
        this.ll = ll;
        this.llLevel = llLevel;
        this.tvAttention = tvAttention;
        this.tvConsumption = tvConsumption;
        this.tvLevel = tvLevel;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
    }

    /**
     * With attachToRoot true the row is added to root. With false, root supplies only layout
     * parameters.
     */
    @NonNull
    public static ItemCharmListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemCharmListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemCharmListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_charm_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so no container layout parameters are applied to the root.
     */
    @NonNull
    public static ItemCharmListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCharmListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemCharmListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_charm_list, null, false, component);
    }

    /**
     * Builds the binding from an already inflated item_charm_list view, for example a recycled
     * list row.
     */
    @NonNull
    public static ItemCharmListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemCharmListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from item_charm_list.
        return (ItemCharmListBinding) bind(component, view, R.layout.item_charm_list);
    }
}
