/*
 * Holds typed references to eight views of the item_home_expand_item layout: four images, three
 * texts and an inner LinearLayout ll. Static inflate and bind factories reach that layout through
 * ViewDataBinding, and each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart. Its field set matches
 * ItemFragmentExpandBinding, but the two are separate types tied to different layout ids.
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

public abstract class ItemHomeExpandItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPeople;

  @NonNull
  public final ImageView ivRealName;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvUserName;

  /**
   * Views arrive in alphabetical field order, and the implementing subclass reads them from other
   * slots and reorders them for this call.
   */
  protected ItemHomeExpandItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivPeople, ImageView ivRealName, ImageView ivTag,
      LinearLayout ll, TextView tvContent, TextView tvPeople, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivPeople = ivPeople;
    this.ivRealName = ivRealName;
    this.ivTag = ivTag;
    this.ll = ll;
    this.tvContent = tvContent;
    this.tvPeople = tvPeople;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ItemHomeExpandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeExpandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_home_expand_item and adds the view to root only when attachToRoot is true.
    return ViewDataBinding.<ItemHomeExpandItemBinding>inflateInternal(inflater, R.layout.item_home_expand_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeExpandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeExpandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemHomeExpandItemBinding>inflateInternal(inflater, R.layout.item_home_expand_item, null, false, component);
  }

  public static ItemHomeExpandItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeExpandItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout id on the given view to this type.
    return (ItemHomeExpandItemBinding)bind(component, view, R.layout.item_home_expand_item);
  }
}
