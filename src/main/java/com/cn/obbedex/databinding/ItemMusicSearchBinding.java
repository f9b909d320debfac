/*
 * Binding for the item_music_search row layout. It exposes the layout's views as final fields, so
 * adapters can reach them without lookups. The inflate overloads all funnel into
 * ViewDataBinding.inflateInternal with this layout id, supplying the default component when none
 * is given. bind wraps a view that is already inflated. The class is abstract: a generated
 * subclass locates the views and passes them to the constructor.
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
import com.cn.obbedex.view.FocusTextView;

public abstract class ItemMusicSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMusicCollect;

  @NonNull
  public final ImageView ivPlay;

  /**
   * The layout's root view (slot 0 of the bindings array the subclass passes in).
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final FocusTextView tvMusicName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final View viewDot;

  /**
   * Each view field is assigned once here and is declared non-null.
   */
  protected ItemMusicSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMusicCollect, ImageView ivPlay, LinearLayout ll, FocusTextView tvMusicName,
      TextView tvName, TextView tvSize, View viewDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMusicCollect = ivMusicCollect;
    this.ivPlay = ivPlay;
    this.ll = ll;
    this.tvMusicName = tvMusicName;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.viewDot = viewDot;
  }

  @NonNull
  public static ItemMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_music_search under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ItemMusicSearchBinding>inflateInternal(inflater, R.layout.item_music_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMusicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the layout root's layout_ parameters have no parent to resolve against, and
    // the view is left unattached.
    return ViewDataBinding.<ItemMusicSearchBinding>inflateInternal(inflater, R.layout.item_music_search, null, false, component);
  }

  public static ItemMusicSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMusicSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_music_search.
    return (ItemMusicSearchBinding)bind(component, view, R.layout.item_music_search);
  }
}
