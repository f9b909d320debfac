/*
 * Abstract binding for item_top_up_3 that exposes four views as final fields, filled once in the
 * constructor. Callers get an instance from the static inflate methods, which create the layout
 * through ViewDataBinding.inflateInternal, or from bind, which attaches to a view already inflated
 * from R.layout.item_top_up_3. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for item_top_up_3 (ivIcon, ll, tvGold, tvMoney).
 */
public abstract class ItemTopUp3Binding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final TextView tvGold;
    @NonNull
    public final TextView tvMoney;

    /**
     * Arguments arrive in a fixed order (an ImageView, a LinearLayout, then two TextViews), so a
     * subclass that swapped the two TextViews would put the gold text view in tvMoney and the
     * money text view in tvGold.
     */
    protected ItemTopUp3Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivIcon,
            LinearLayout ll,
            TextView tvGold,
            TextView tvMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ll = ll;
        this.tvGold = tvGold;
        this.tvMoney = tvMoney;
    }

    @NonNull
    public static ItemTopUp3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; passing a parent with false yields a detached root
        // that still gets that parent's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemTopUp3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemTopUp3Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_top_up_3, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTopUp3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTopUp3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root has no parent-supplied layout params until it is
        // added somewhere.
        return (ItemTopUp3Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_top_up_3, null, false, component);
    }

    @NonNull
    public static ItemTopUp3Binding bind(@NonNull View view) {
        // Shortcut that supplies the default component to the deprecated bind below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemTopUp3Binding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from item_top_up_3.
        return (ItemTopUp3Binding) bind(component, view, R.layout.item_top_up_3);
    }
}
