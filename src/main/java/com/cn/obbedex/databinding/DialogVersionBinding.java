/*
 * Base type for the dialog_version layout. It exposes a progress bar, a relative layout around the
 * download area, and cancel and download text views as final fields. The constructor stores the
 * views a subclass resolved. Callers obtain instances through the static factories: overloads
 * without a component use DataBindingUtil's default and delegate to the deprecated ones, which use
 * this layout's id and cast.
 */
package com.cn.obbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.obbedex.R;

/**
 * Binding for dialog_version (progressDownload, rlDownload, tvCancel, tvDownload).
 */
public abstract class DialogVersionBinding extends ViewDataBinding {
    /**
     * The binding never updates this bar. Any download progress must be set on it by the caller.
     */
    @NonNull
    public final ProgressBar progressDownload;
    /**
     * A container the caller can show or hide as a unit around the download area.
     */
    @NonNull
    public final RelativeLayout rlDownload;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvDownload;

    protected DialogVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar progressDownload,
            RelativeLayout rlDownload,
            TextView tvCancel,
            TextView tvDownload) {
        // The subclass supplies the local field count, and the four views follow in the
        // constructor's parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressDownload = progressDownload;
        this.rlDownload = rlDownload;
        this.tvCancel = tvCancel;
        this.tvDownload = tvDownload;
    }

    @NonNull
    public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates dialog_version under the given parent and casts the result. The cast holds only
        // while that layout maps to this type.
        return (DialogVersionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_version, root, attachToRoot, component);
    }

    @NonNull
    public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the returned hierarchy is unattached.
        return (DialogVersionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_version, null, false, component);
    }

    @NonNull
    public static DialogVersionBinding bind(@NonNull View view) {
        // Uses the default component. The two-argument overload throws if the view was not
        // inflated from dialog_version.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static DialogVersionBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view does not come from dialog_version.
        return (DialogVersionBinding) bind(component, view, R.layout.dialog_version);
    }
}
