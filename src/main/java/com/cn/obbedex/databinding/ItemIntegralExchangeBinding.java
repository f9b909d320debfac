/*
 * Gives typed access to one LinearLayout and two TextViews of the item_integral_exchange layout,
 * and builds bindings for it in two ways: inflating the layout or attaching to a view that already
 * holds it. The overloads without a component look up DataBindingUtil's default component and
 * delegate to the ones that take it. Those pass the layout id to ViewDataBinding and cast the
 * result to this type. A subclass supplies the three views once through the protected constructor.
 */
package com.cn.obbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.obbedex.R;

public abstract class ItemIntegralExchangeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final TextView tvGold;
    @NonNull
    public final TextView tvIntegral;

    /**
     * The three views arrive already found in the hierarchy; _localFieldCount goes to
     * ViewDataBinding as is.
     */
    protected ItemIntegralExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout ll, TextView tvGold, TextView tvIntegral) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ll = ll;
        this.tvGold = tvGold;
        this.tvIntegral = tvIntegral;
    }

    /**
     * With attachToRoot false the inflated item uses root only for its layout parameters and is
     * not added; with true it is appended to root.
     */
    @NonNull
    public static ItemIntegralExchangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemIntegralExchangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on item_integral_exchange being bound by a subclass of this type;
        // another layout id here would make it fail.
        return (ItemIntegralExchangeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_integral_exchange, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so parent-dependent layout parameters are absent until a
     * container adds the view.
     */
    @NonNull
    public static ItemIntegralExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemIntegralExchangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemIntegralExchangeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_integral_exchange, null, false, component);
    }

    /**
     * Used when the item_integral_exchange hierarchy already exists, so nothing new is inflated.
     */
    @NonNull
    public static ItemIntegralExchangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemIntegralExchangeBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemIntegralExchangeBinding) bind(component, view, R.layout.item_integral_exchange);
    }
}
