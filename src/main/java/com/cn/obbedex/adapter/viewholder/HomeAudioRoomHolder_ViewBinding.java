/*
 * Connects a HomeAudioRoomHolder to its card layout. The constructor finds icon, tv_room_name,
 * tag, tv_people and pic in the source view and stores them in the holder, and unbind nulls those
 * fields.
 */
package com.cn.obbedex.adapter.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class HomeAudioRoomHolder_ViewBinding<T extends HomeAudioRoomHolder> implements Unbinder {
  protected T target;

  public HomeAudioRoomHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so update never runs
    // against an unbound field.
    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tvRoomName = finder.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tag = finder.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.tv_people = finder.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.pic = finder.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.tvRoomName = null;
    target.tag = null;
    target.tv_people = null;
    target.pic = null;

    this.target = null;
  }
}
