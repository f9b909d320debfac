/*
 * Declares the typed view handles of the dialog_music_list layout and the static entry points that
 * produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_music_list and casts the result to this type. bind instead attaches to a view
 * that came from that layout. The five final fields are filled once through the protected
 * constructor. Overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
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
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.obbedex.R;

/**
 * Binding for dialog_music_list (ll, llBg, llSearch, tabType, viewPager).
 */
public abstract class DialogMusicListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final LinearLayout llBg;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final XTabLayout tabType;
    @NonNull
    public final ViewPager viewPager;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The five views
     * arrive already cast from their binding slots and are stored once, never reassigned.
     */
    protected DialogMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout ll,
            LinearLayout llBg,
            LinearLayout llSearch,
            XTabLayout tabType,
            ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ll = ll;
        this.llBg = llBg;
        this.llSearch = llSearch;
        this.tabType = tabType;
        this.viewPager = viewPager;
    }

    @NonNull
    public static DialogMusicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogMusicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogMusicListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_music_list, root, attachToRoot, component);
    }

    @NonNull
    public static DialogMusicListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add binding.getRoot()
        // to a view hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogMusicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (DialogMusicListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_music_list, null, false, component);
    }

    @NonNull
    public static DialogMusicListBinding bind(@NonNull View view) {
        // Reuses the default component, so bind(view) and bind(view,
        // DataBindingUtil.getDefaultComponent()) give the same result.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogMusicListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from dialog_music_list.
        return (DialogMusicListBinding) bind(component, view, R.layout.dialog_music_list);
    }
}
