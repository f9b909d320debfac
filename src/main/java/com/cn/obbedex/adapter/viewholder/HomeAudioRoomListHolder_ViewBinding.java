/*
 * Binds the nested RecyclerView field of a home list row holder when constructed, and clears it
 * again on unbind.
 */
package com.cn.obbedex.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

/**
 * Binds the inner room grid of a home list row.
 */
public class HomeAudioRoomListHolder_ViewBinding<T extends HomeAudioRoomListHolder> implements Unbinder {
  protected T target;

  public HomeAudioRoomListHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks recyclerview or it is not a
    // RecyclerView.
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, so each holder's binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the field drops the holder's reference to the inner list.
    target.recyclerview = null;

    this.target = null;
  }
}
