/*
 * Fills every view field of Recommendholder by looking up its id in the source and casting it to
 * the declared type. unbind clears the same fields. A field added to the holder needs a matching
 * lookup here and a matching null in unbind, or it stays null or keeps a stale view.
 */
package com.cn.obbedex.adapter.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class Recommendholder_ViewBinding<T extends Recommendholder> implements Unbinder {
  protected T target;

  public Recommendholder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is absent or the
    // view has another type, so a layout missing any of these ids cannot bind.
    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.ivStatus = finder.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.stars = finder.findRequiredViewAsType(source, R.id.stars, "field 'stars'", LinearLayout.class);
    target.sign = finder.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    target.videoImg = finder.findRequiredViewAsType(source, R.id.video_img, "field 'videoImg'", ImageView.class);
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.moneyRl = finder.findRequiredViewAsType(source, R.id.money_rl, "field 'moneyRl'", RelativeLayout.class);
    target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.callBt = finder.findRequiredViewAsType(source, R.id.call_bt, "field 'callBt'", ImageView.class);
      target.live_ani = finder.findRequiredViewAsType(source, R.id.live_ani, "field 'live_ani'", ImageView.class);
      target.ll_live_tag = finder.findRequiredViewAsType(source, R.id.ll_live_tag, "field 'll_live_tag'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the holder's references to the row's views once the binding is
    // released.
    target.icon = null;
    target.ivStatus = null;
    target.name = null;
    target.stars = null;
    target.sign = null;
    target.videoImg = null;
    target.money = null;
    target.moneyRl = null;
    target.status = null;
    target.callBt = null;
      target.live_ani = null;
      target.ll_live_tag = null;
    this.target = null;
  }
}
