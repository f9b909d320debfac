/*
 * Exposes the three views with ids in dialog_audio_expand as final fields, so callers can reach
 * them without findViewById. The static inflate and bind methods pass the layout resource to
 * ViewDataBinding and DataBindingUtil. These return a concrete subclass whose constructor looks up
 * the views and hands them to this protected constructor, and the result is cast to this type. The
 * fields are set once and never change afterwards.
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

import com.androidkun.xtablayout.XTabLayout;
import com.cn.obbedex.R;

/**
 * Binding for dialog_audio_expand (ivExplanation, tabLayout, viewPager).
 */
public abstract class DialogAudioExpandBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivExplanation;
    @NonNull
    public final XTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Protected so that only a subclass builds it. The subclass finds the views and passes them
     * in, and _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected DialogAudioExpandBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivExplanation,
            XTabLayout tabLayout,
            ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivExplanation = ivExplanation;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static DialogAudioExpandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil, which is null unless one was
        // set there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogAudioExpandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot act as in LayoutInflater.inflate: when a root is given but
        // attachToRoot is false, the view gets the root's layout params without being added to it.
        return (DialogAudioExpandBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_audio_expand, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAudioExpandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAudioExpandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the view is left unattached, and the layout attributes of its
        // root element do not take effect until it is added somewhere.
        return (DialogAudioExpandBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_audio_expand, null, false, component);
    }

    @NonNull
    public static DialogAudioExpandBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from dialog_audio_expand, using the default component
        // just as inflate does.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogAudioExpandBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from dialog_audio_expand.
        return (DialogAudioExpandBinding) bind(component, view, R.layout.dialog_audio_expand);
    }
}
