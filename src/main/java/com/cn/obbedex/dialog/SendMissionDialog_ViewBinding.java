/*
 * Fills SendMissionDialog's btNotNow, btTopUp and close fields from views found in source. It
 * registers no listeners, because the dialog sets its own in onCreate. Unbind nulls those fields
 * and throws if it is called a second time.
 */
package com.cn.obbedex.dialog;

import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class SendMissionDialog_ViewBinding<T extends SendMissionDialog> implements Unbinder {
  protected T target;

  public SendMissionDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or when the view has a
    // different type.
    target.btNotNow = finder.findRequiredViewAsType(source, R.id.bt_not_now, "field 'btNotNow'", Button.class);
    target.btTopUp = finder.findRequiredViewAsType(source, R.id.bt_top_up, "field 'btTopUp'", Button.class);
    target.close = finder.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btNotNow = null;
    target.btTopUp = null;
    target.close = null;

    this.target = null;
  }
}
