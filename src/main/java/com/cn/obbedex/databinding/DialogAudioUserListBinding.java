/*
 * Exposes the XTabLayout and ViewPager of dialog_audio_user_list as typed fields, and provides
 * factories that inflate the layout or bind to a view already inflated from it. The two-argument
 * and one-argument forms fetch the default component and forward it to the deprecated forms. Those
 * pass this layout's id to ViewDataBinding, which builds the concrete subclass and fills both
 * fields. A caller would normally link the tabs to the pager through these fields.
 */
package com.cn.obbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.obbedex.R;

/**
 * Binding for dialog_audio_user_list (tabLayout, viewPager).
 */
public abstract class DialogAudioUserListBinding extends ViewDataBinding {
    /**
     * Set once in the constructor, from the view found under R.id.tab_layout.
     */
    @NonNull
    public final XTabLayout tabLayout;
    /**
     * Set once in the constructor, from the view found under R.id.view_pager.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Subclasses supply both views already cast; _localFieldCount is 0 for this layout.
     */
    protected DialogAudioUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            XTabLayout tabLayout,
            ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; otherwise root only shapes the
     * layout params.
     */
    @NonNull
    public static DialogAudioUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogAudioUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is valid because the library returns the binding that is registered for
        // R.layout.dialog_audio_user_list.
        return (DialogAudioUserListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_audio_user_list, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAudioUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAudioUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null parent and false leave the root detached and give it no container layout
        // params.
        return (DialogAudioUserListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_audio_user_list, null, false, component);
    }

    /**
     * Wraps an existing view tree from this layout; the default component is null unless one was
     * set.
     */
    @NonNull
    public static DialogAudioUserListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogAudioUserListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from dialog_audio_user_list.
        return (DialogAudioUserListBinding) bind(component, view, R.layout.dialog_audio_user_list);
    }
}
