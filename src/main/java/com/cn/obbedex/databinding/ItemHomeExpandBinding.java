/*
 * Holds typed references to ten views of the item_home_expand layout, among them a
 * NestRecyclerView, a FrameLayout flExpand and the llHeadlines, llUserName and llNumberPeople
 * containers. Static inflate overloads and bind reach the layout through ViewDataBinding, and each
 * overload without a component argument supplies DataBindingUtil.getDefaultComponent() before
 * delegating to its deprecated counterpart. The protected constructor only stores the views a
 * subclass has already found.
 */
package com.cn.obbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.obbedex.R;
import com.cn.obbedex.view.NestRecyclerView;

public abstract class ItemHomeExpandBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flExpand;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llHeadlines;

  @NonNull
  public final LinearLayout llNumberPeople;

  @NonNull
  public final LinearLayout llUserName;

  /**
   * This field is typed as NestRecyclerView, so the subclass cast throws ClassCastException if the
   * view in slot 10 is of any other class.
   */
  @NonNull
  public final NestRecyclerView recyclerView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvUserName;

  /**
   * The ten views arrive in alphabetical field order, and a subclass must match this order, not
   * the order in which it found the views.
   */
  protected ItemHomeExpandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flExpand, ImageView ivAvatar, ImageView ivTag, LinearLayout llHeadlines,
      LinearLayout llNumberPeople, LinearLayout llUserName, NestRecyclerView recyclerView,
      TextView tvContent, TextView tvPeople, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flExpand = flExpand;
    this.ivAvatar = ivAvatar;
    this.ivTag = ivTag;
    this.llHeadlines = llHeadlines;
    this.llNumberPeople = llNumberPeople;
    this.llUserName = llUserName;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvPeople = tvPeople;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ItemHomeExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view joins root, yet the call still returns this binding.
    return ViewDataBinding.<ItemHomeExpandBinding>inflateInternal(inflater, R.layout.item_home_expand, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<ItemHomeExpandBinding>inflateInternal(inflater, R.layout.item_home_expand, null, false, component);
  }

  public static ItemHomeExpandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeExpandBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for item_home_expand on the given view to this type.
    return (ItemHomeExpandBinding)bind(component, view, R.layout.item_home_expand);
  }
}
