/*
 * Abstract binding for item_union_gift, holding the ivGift image and three text views. Its static
 * inflate overloads create R.layout.item_union_gift through ViewDataBinding.inflateInternal, and
 * bind wraps an existing view of that layout. The component-free forms pass
 * DataBindingUtil.getDefaultComponent() to the deprecated Object-typed forms, which do the actual
 * work.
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
 * Binding for item_union_gift (ivGift, tvDate, tvName, tvNumber).
 */
public abstract class ItemUnionGiftBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGift;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNumber;

    /**
     * The four views are assigned once here and never change, since the fields are final.
     */
    protected ItemUnionGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivGift,
            TextView tvDate,
            TextView tvName,
            TextView tvNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGift = ivGift;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
    }

    @NonNull
    public static ItemUnionGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot follow LayoutInflater: a null root ignores attachToRoot, and true
        // adds the new view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemUnionGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the parentless overload, so the layout id appears
        // only in these two calls and in bind.
        return (ItemUnionGiftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_union_gift, root, attachToRoot, component);
    }

    @NonNull
    public static ItemUnionGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and attachToRoot false, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUnionGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Always detached, with a null parent and attachToRoot false.
        return (ItemUnionGiftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_union_gift, null, false, component);
    }

    @NonNull
    public static ItemUnionGiftBinding bind(@NonNull View view) {
        // Default-component shortcut for the deprecated bind below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemUnionGiftBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from item_union_gift.
        return (ItemUnionGiftBinding) bind(component, view, R.layout.item_union_gift);
    }
}
