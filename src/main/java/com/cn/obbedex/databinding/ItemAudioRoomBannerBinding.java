/*
 * Typed handle for the item_audio_room_banner layout that exposes its BannerViewPager child as
 * bannerView. The inflate overloads go through ViewDataBinding.inflateInternal and the bind
 * overloads through ViewDataBinding.bind, both with R.layout.item_audio_room_banner. They supply
 * DataBindingUtil.getDefaultComponent() when the caller gives no component.
 * ItemAudioRoomBannerBindingImpl is the concrete type that passes the pager into the protected
 * constructor.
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
import com.zhpan.bannerview.BannerViewPager;

/**
 * Binding for item_audio_room_banner (bannerView).
 */
public abstract class ItemAudioRoomBannerBinding extends ViewDataBinding {
    @NonNull
    public final BannerViewPager bannerView;

    protected ItemAudioRoomBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BannerViewPager bannerView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once here, so the same pager instance stays behind this field for the binding's
        // lifetime.
        this.bannerView = bannerView;
    }

    @NonNull
    public static ItemAudioRoomBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; with false, root (which may be
        // null) is used only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemAudioRoomBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemAudioRoomBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_audio_room_banner, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAudioRoomBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAudioRoomBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Detached inflation: the returned root has no parent until the caller adds it.
        return (ItemAudioRoomBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_audio_room_banner, null, false, component);
    }

    @NonNull
    public static ItemAudioRoomBannerBinding bind(@NonNull View view) {
        // Wraps a tree already inflated from item_audio_room_banner.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemAudioRoomBannerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from item_audio_room_banner.
        return (ItemAudioRoomBannerBinding) bind(component, view, R.layout.item_audio_room_banner);
    }
}
