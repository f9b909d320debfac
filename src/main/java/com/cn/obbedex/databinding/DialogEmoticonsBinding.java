/*
 * Exposes four views of dialog_emoticons as typed fields: a BlurView, two LinearLayouts and a
 * RecyclerView. It offers static factories that inflate the layout or wrap a view already built
 * from it. The non-deprecated overloads obtain DataBindingUtil's default component and forward to
 * the deprecated ones. Those give this layout's id to ViewDataBinding, which returns the concrete
 * subclass with the fields filled.
 */
package com.cn.obbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import eightbitlab.com.blurview.BlurView;

/**
 * Binding for dialog_emoticons (blur, ll, llBg, recyclerView).
 */
public abstract class DialogEmoticonsBinding extends ViewDataBinding {
    /**
     * Set once, from the view under R.id.blur.
     */
    @NonNull
    public final BlurView blur;
    /**
     * Set once, from the view under R.id.ll; it is distinct from llBg.
     */
    @NonNull
    public final LinearLayout ll;
    /**
     * Set once, from the view under R.id.ll_bg.
     */
    @NonNull
    public final LinearLayout llBg;
    /**
     * Set once, from the view under R.id.recycler_view; an adapter and layout manager must be
     * attached elsewhere before it shows items.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The order of the parameters must match the order in which the subclass passes slots 1 to 4.
     */
    protected DialogEmoticonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BlurView blur,
            LinearLayout ll,
            LinearLayout llBg,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blur = blur;
        this.ll = ll;
        this.llBg = llBg;
        this.recyclerView = recyclerView;
    }

    /**
     * Root supplies layout params; the tree is added to root only when attachToRoot is true.
     */
    @NonNull
    public static DialogEmoticonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogEmoticonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the library returns the class registered for
        // R.layout.dialog_emoticons.
        return (DialogEmoticonsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_emoticons, root, attachToRoot, component);
    }

    @NonNull
    public static DialogEmoticonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogEmoticonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The returned root has no parent and no layout params from a container.
        return (DialogEmoticonsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_emoticons, null, false, component);
    }

    /**
     * Binds to a view that was already inflated from dialog_emoticons.
     */
    @NonNull
    public static DialogEmoticonsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogEmoticonsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from dialog_emoticons.
        return (DialogEmoticonsBinding) bind(component, view, R.layout.dialog_emoticons);
    }
}
