/*
 * Exposes the single ImageView with id iv_photo from item_photo_album, together with the static
 * factories that inflate or bind that layout. All overloads end in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.item_photo_album, and the concrete subclass sets ivPhoto
 * once in the constructor.
 */
package com.cn.obbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.obbedex.R;

/**
 * Binding for item_photo_album (ivPhoto).
 */
public abstract class ItemPhotoAlbumBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPhoto;

    protected ItemPhotoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivPhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field is final, so it stays fixed for the binding's lifetime; each inflated tree
        // gets its own binding and its own ivPhoto.
        this.ivPhoto = ivPhoto;
    }

    @NonNull
    public static ItemPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new view is added to root right away. With false, root is
        // used only to build layout params.
        return (ItemPhotoAlbumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_photo_album, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, the XML root's layout params are not resolved until the caller adds
        // the view somewhere.
        return (ItemPhotoAlbumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_photo_album, null, false, component);
    }

    @NonNull
    public static ItemPhotoAlbumBinding bind(@NonNull View view) {
        // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
        // called.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemPhotoAlbumBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from item_photo_album.
        return (ItemPhotoAlbumBinding) bind(component, view, R.layout.item_photo_album);
    }
}
