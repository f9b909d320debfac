/*
 * Holds the typed handles of dialog_recommend_audio: an avatar image and four text views, filled
 * once through the protected constructor. The inflate overloads all pass
 * R.layout.dialog_recommend_audio to ViewDataBinding.inflateInternal and cast the result to this
 * type. bind attaches to a view that already came from that layout. Overloads without a component
 * use DataBindingUtil.getDefaultComponent(). The deprecated overloads accept the component as
 * Object.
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
 * Binding for dialog_recommend_audio (ivAvatar, tvCancel, tvConfirm, tvContent, tvRoomName).
 */
public abstract class DialogRecommendAudioBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvRoomName;

    /**
     * The argument order is fixed: the subclass passes bindings[1] to bindings[5] here, so
     * ivAvatar is slot 1 and tvRoomName is slot 5. Reordering the parameters would mis-assign the
     * fields or make the casts fail.
     */
    protected DialogRecommendAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAvatar,
            TextView tvCancel,
            TextView tvConfirm,
            TextView tvContent,
            TextView tvRoomName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvRoomName = tvRoomName;
    }

    @NonNull
    public static DialogRecommendAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, root becomes the parent of the inflated tree; with false, root
        // is used only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogRecommendAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogRecommendAudioBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_recommend_audio, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRecommendAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the caller must attach getRoot() itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRecommendAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (DialogRecommendAudioBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_recommend_audio, null, false, component);
    }

    @NonNull
    public static DialogRecommendAudioBinding bind(@NonNull View view) {
        // Uses the default component, as inflate does.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogRecommendAudioBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from dialog_recommend_audio.
        return (DialogRecommendAudioBinding) bind(component, view, R.layout.dialog_recommend_audio);
    }
}
