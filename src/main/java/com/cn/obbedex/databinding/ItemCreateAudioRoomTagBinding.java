/*
 * Holds a typed reference to the one text view of the item_create_audio_room_tag layout and
 * supplies static factories that inflate that layout or bind to a view already inflated from it.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and forward
 * to their deprecated twins, which pass the layout id to the ViewDataBinding base.
 */
package com.cn.obbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.obbedex.R;

public abstract class ItemCreateAudioRoomTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTag;

  /**
   * Subclasses find tvTag themselves and pass it in, and the remaining arguments go unchanged to
   * the ViewDataBinding constructor.
   */
  protected ItemCreateAudioRoomTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTag = tvTag;
  }

  @NonNull
  public static ItemCreateAudioRoomTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreateAudioRoomTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, and root may be null.
    return ViewDataBinding.<ItemCreateAudioRoomTagBinding>inflateInternal(inflater, R.layout.item_create_audio_room_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreateAudioRoomTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreateAudioRoomTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view in a container itself.
    return ViewDataBinding.<ItemCreateAudioRoomTagBinding>inflateInternal(inflater, R.layout.item_create_audio_room_tag, null, false, component);
  }

  public static ItemCreateAudioRoomTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreateAudioRoomTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCreateAudioRoomTagBinding)bind(component, view, R.layout.item_create_audio_room_tag);
  }
}
