/*
 * Binds the avatar field of a gift recipient row holder when constructed, and clears it again on
 * unbind.
 */
package com.cn.obbedex.adapter.viewholder;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

/**
 * Binds the avatar of a gift recipient row.
 */
public class AudRoomGiftUserlistholder_ViewBinding<T extends AudRoomGiftUserlistholder> implements Unbinder {
  protected T target;

  public AudRoomGiftUserlistholder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks img_user_avater or it is not an
    // ImageView.
    target.imgUserAvater = finder.findRequiredViewAsType(source, R.id.img_user_avater, "field 'imgUserAvater'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, so the holder's binding must be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the field drops the holder's reference to the avatar view.
    target.imgUserAvater = null;

    this.target = null;
  }
}
