/*
 * Typed handle for the dialog_web_game layout that exposes its one id-tagged child as the field
 * view. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_web_game, and every bind overload ends in ViewDataBinding.bind. The overloads
 * that take no component pass DataBindingUtil.getDefaultComponent(). A concrete subclass builds
 * the instance and hands the child in through the protected constructor.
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

/**
 * Binding for dialog_web_game (view).
 */
public abstract class DialogWebGameBinding extends ViewDataBinding {
    @NonNull
    public final View view;

    /**
     * _localFieldCount is how many observable fields the subclass tracks; DialogWebGameBindingImpl
     * passes 0.
     */
    protected DialogWebGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view = view;
    }

    @NonNull
    public static DialogWebGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters, and root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogWebGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogWebGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_web_game, root, attachToRoot, component);
    }

    @NonNull
    public static DialogWebGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogWebGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the caller must add the returned root view to a container
        // itself.
        return (DialogWebGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_web_game, null, false, component);
    }

    @NonNull
    public static DialogWebGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogWebGameBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from dialog_web_game.
        return (DialogWebGameBinding) bind(component, view, R.layout.dialog_web_game);
    }
}
