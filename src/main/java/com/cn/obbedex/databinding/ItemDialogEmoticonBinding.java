/*
 * Holds typed references to the icon, name and container views of the item_dialog_emoticon layout
 * and supplies static factories that inflate the layout or bind to an existing view from it. Each
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to a deprecated twin, which passes the layout id to ViewDataBinding.inflateInternal or
 * bind.
 */
package com.cn.obbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.obbedex.R;

public abstract class ItemDialogEmoticonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvName;

  /**
   * Takes the three views a subclass has already found, and in the implementing subclass ll comes
   * from the root slot of the mapped view array.
   */
  protected ItemDialogEmoticonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout ll, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ll = ll;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemDialogEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogEmoticonBinding>inflateInternal(inflater, R.layout.item_dialog_emoticon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the returned root gets no parent-supplied layout
    // params until the caller adds it somewhere.
    return ViewDataBinding.<ItemDialogEmoticonBinding>inflateInternal(inflater, R.layout.item_dialog_emoticon, null, false, component);
  }

  public static ItemDialogEmoticonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogEmoticonBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the emoticon layout id and casts it to this type.
    return (ItemDialogEmoticonBinding)bind(component, view, R.layout.item_dialog_emoticon);
  }
}
