/*
 * Exposes the ImageView and ViewPager of the dialog_audio_expand_plaza layout as typed fields, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Each non-deprecated overload passes DataBindingUtil's default component on to its
 * deprecated twin. That twin calls ViewDataBinding.inflateInternal or bind with this layout's id,
 * and the library then builds the concrete subclass that fills the fields. Callers get to the
 * views only through the binding that is returned.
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
import androidx.viewpager.widget.ViewPager;

import com.cn.obbedex.R;

/**
 * Binding for dialog_audio_expand_plaza (ivExplanation, viewPager).
 */
public abstract class DialogAudioExpandPlazaBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor, from the view the subclass found under
     * R.id.iv_explanation, and final after that.
     */
    @NonNull
    public final ImageView ivExplanation;
    /**
     * Assigned once in the constructor, from the view found under R.id.view_pager.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Only subclasses call this, with both views already looked up; _localFieldCount is the number
     * of observable fields the subclass tracks, which is 0 for this layout.
     */
    protected DialogAudioExpandPlazaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivExplanation,
            ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivExplanation = ivExplanation;
        this.viewPager = viewPager;
    }

    /**
     * With attachToRoot false, root only supplies layout params; with true, the inflated tree is
     * also added to root.
     */
    @NonNull
    public static DialogAudioExpandPlazaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogAudioExpandPlazaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the library returns the binding class registered for
        // R.layout.dialog_audio_expand_plaza.
        return (DialogAudioExpandPlazaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_audio_expand_plaza, root, attachToRoot, component);
    }

    /**
     * Use this form when no parent container is at hand.
     */
    @NonNull
    public static DialogAudioExpandPlazaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAudioExpandPlazaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false gives a root view that has no parent and no layout
        // params from a container.
        return (DialogAudioExpandPlazaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_audio_expand_plaza, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from this layout; the default component is null unless
     * the app has set one.
     */
    @NonNull
    public static DialogAudioExpandPlazaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogAudioExpandPlazaBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from dialog_audio_expand_plaza.
        return (DialogAudioExpandPlazaBinding) bind(component, view, R.layout.dialog_audio_expand_plaza);
    }
}
