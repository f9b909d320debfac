/*
 * Assigns fifteen WithdrawActivity view fields by id: a spinner, labels, input fields, a submit
 * button, a scroll view, a back icon and a protocol text. Each lookup fails fast if a view is
 * missing or has the wrong type. No click listeners are attached here; these fields only give the
 * activity references to its views. unbind clears every field and then the target, so the activity
 * sees nulls afterwards.
 */
package com.cn.obbedex.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is absent from the inflated layout, so every id listed
   * below must exist there.
   */
  public WithdrawActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.withdraw_type = finder.findRequiredViewAsType(source, R.id.withdraw_type, "field 'withdraw_type'", Spinner.class);
    target.type_txt = finder.findRequiredViewAsType(source, R.id.type_txt, "field 'type_txt'", TextView.class);
    target.account_withdraw = finder.findRequiredViewAsType(source, R.id.account_withdraw, "field 'account_withdraw'", EditText.class);
    target.txt_id = finder.findRequiredViewAsType(source, R.id.txt_id, "field 'txt_id'", TextView.class);
    target.et_first_name = finder.findRequiredViewAsType(source, R.id.et_first_name, "field 'et_first_name'", EditText.class);
    target.et_last_name = finder.findRequiredViewAsType(source, R.id.et_last_name, "field 'et_last_name'", EditText.class);
    target.et_id_no = finder.findRequiredViewAsType(source, R.id.et_id_no, "field 'et_id_no'", EditText.class);
    target.txt_bank = finder.findRequiredViewAsType(source, R.id.txt_bank, "field 'txt_bank'", TextView.class);
    target.et_bank = finder.findRequiredViewAsType(source, R.id.et_bank, "field 'et_bank'", EditText.class);
    target.txt_card = finder.findRequiredViewAsType(source, R.id.txt_card, "field 'txt_card'", TextView.class);
    target.et_card = finder.findRequiredViewAsType(source, R.id.et_card, "field 'et_card'", EditText.class);
    target.withdraw_sub = finder.findRequiredViewAsType(source, R.id.withdraw_sub, "field 'withdraw_sub'", Button.class);
    target.sv = finder.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_protocol = finder.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tv_protocol'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbinding, any activity code that touches these fields gets null.
    target.withdraw_type = null;
    target.type_txt = null;
    target.account_withdraw = null;
    target.txt_id = null;
    target.et_first_name = null;
    target.et_last_name = null;
    target.et_id_no = null;
    target.txt_bank = null;
    target.et_bank = null;
    target.txt_card = null;
    target.et_card = null;
    target.withdraw_sub = null;
    target.sv = null;
    target.iv_back = null;
    target.tv_protocol = null;

    this.target = null;
  }
}
