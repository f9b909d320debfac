/*
 * Connects WithdrawActivity2's seven view fields to the layout and sends clicks on the confirm
 * button, back icon and protocol text to its onViewClicked. The constructor looks up each view by
 * id and fails at once if a required view is missing or has the wrong type. Views that only carry
 * listeners are kept in private fields so unbind can detach them. unbind nulls the fields and
 * listeners and then the target.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class WithdrawActivity2_ViewBinding<T extends WithdrawActivity2> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener that was set on this view.
   */
  private View btConfirmView;

  private View ivBackView;

  private View tvProtocolView;

  public WithdrawActivity2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.et_user_name = finder.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", TextView.class);
    target.et_id = finder.findRequiredViewAsType(source, R.id.et_id, "field 'et_id'", TextView.class);
    target.et_card = finder.findRequiredViewAsType(source, R.id.et_card, "field 'et_card'", EditText.class);
    target.et_bank1 = finder.findRequiredViewAsType(source, R.id.et_bank1, "field 'et_bank1'", EditText.class);
    target.et_bank2 = finder.findRequiredViewAsType(source, R.id.et_bank2, "field 'et_bank2'", EditText.class);
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // bt_confirm is both a field and a click target, so it is found once, cast for the field, and
    // the same view then gets the listener.
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onViewClicked'");
    target.bt_confirm = finder.castView(view, R.id.bt_confirm, "field 'bt_confirm'", TextView.class);
    btConfirmView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_user_name = null;
    target.et_id = null;
    target.et_card = null;
    target.et_bank1 = null;
    target.et_bank2 = null;
    target.et_phone = null;
    target.bt_confirm = null;

    // Removing the listeners stops these views from holding callbacks into the activity after
    // unbinding.
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;

    this.target = null;
  }
}
