/*
 * Connects an AudioRoomUserlistholder to its row layout. The constructor looks up seven views by
 * id in the source view and assigns each to the matching holder field, and unbind nulls all seven
 * and drops the target.
 */
package com.cn.obbedex.adapter.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class AudioRoomUserlistholder_ViewBinding<T extends AudioRoomUserlistholder> implements Unbinder {
  protected T target;

  public AudioRoomUserlistholder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view is not of the given
    // class. A layout missing any of these seven ids cannot be bound.
    target.imgUserAvater = finder.findRequiredViewAsType(source, R.id.img_user_avater, "field 'imgUserAvater'", ImageView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.sex = finder.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    target.sexRl = finder.findRequiredViewAsType(source, R.id.sex_rl, "field 'sexRl'", RelativeLayout.class);
    target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.parentStatus = finder.findRequiredViewAsType(source, R.id.parent_status, "field 'parentStatus'", LinearLayout.class);
    target.tvId = finder.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgUserAvater = null;
    target.tvUserName = null;
    target.sex = null;
    target.sexRl = null;
    target.status = null;
    target.parentStatus = null;
    target.tvId = null;

    // Clearing target is what makes any later unbind call fail the null check above.
    this.target = null;
  }
}
