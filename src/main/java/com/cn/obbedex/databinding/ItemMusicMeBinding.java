/*
 * Describes the item_music_me layout through seven typed view fields: the play ImageView, the ll
 * and llRightWrapper LinearLayouts, a FocusTextView, two TextViews and a plain View. Its static
 * factories either inflate the layout or attach to a view already holding it. Factories without a
 * component fetch DataBindingUtil's default component and forward to the ones that take it. Only
 * those give ViewDataBinding the layout id and cast the result to this type. A subclass supplies
 * all seven views once through the protected constructor, and the fields never change after that.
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

public abstract class ItemMusicMeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final LinearLayout llRightWrapper;
    @NonNull
    public final FocusTextView tvMusicName;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final View viewDot;

    /**
     * Views come in already found in the hierarchy; _localFieldCount is forwarded to
     * ViewDataBinding as given.
     */
    protected ItemMusicMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivPlay, LinearLayout ll, LinearLayout llRightWrapper,
            FocusTextView tvMusicName, TextView tvName, TextView tvSize, View viewDot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlay = ivPlay;
        this.ll = ll;
        this.llRightWrapper = llRightWrapper;
        this.tvMusicName = tvMusicName;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.viewDot = viewDot;
    }

    /**
     * If attachToRoot is false root only provides layout parameters; if true the inflated item is
     * added to it.
     */
    @NonNull
    public static ItemMusicMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemMusicMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while item_music_me is bound by a subclass of this type.
        return (ItemMusicMeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_music_me, root, attachToRoot, component);
    }

    /**
     * No parent is passed, so the item has no container-derived layout parameters until it is
     * added.
     */
    @NonNull
    public static ItemMusicMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMusicMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemMusicMeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_music_me, null, false, component);
    }

    /**
     * Attaches to an existing item_music_me view instead of inflating a new one.
     */
    @NonNull
    public static ItemMusicMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemMusicMeBinding bind(@NonNull View view,
            @Nullable Object component) {
        // ViewDataBinding's bind takes the component, the view and the layout id in that order.
        return (ItemMusicMeBinding) bind(component, view, R.layout.item_music_me);
    }
}
