/*
 * Connects an AudioRoomTagholder to its row layout. The constructor looks up tv_tag, tag_select
 * and tag_ll in the source view and stores them in the holder's fields, and unbind sets those
 * fields back to null.
 */
package com.cn.obbedex.adapter.viewholder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class AudioRoomTagholder_ViewBinding<T extends AudioRoomTagholder> implements Unbinder {
  protected T target;

  public AudioRoomTagholder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view has another
    // type, and names the field in the message.
    target.tvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tagSelect = finder.findRequiredViewAsType(source, R.id.tag_select, "field 'tagSelect'", ImageView.class);
    target.tagLl = finder.findRequiredViewAsType(source, R.id.tag_ll, "field 'tagLl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTag = null;
    target.tagSelect = null;
    target.tagLl = null;

    this.target = null;
  }
}
