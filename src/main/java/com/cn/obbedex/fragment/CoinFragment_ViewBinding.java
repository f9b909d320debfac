/*
 * Binds CoinFragment's balance text, four payment rows and banner into its fields, and routes
 * clicks on the coin record and top-up views to onViewClicked. The two clickable views are kept in
 * private fields so that unbind can detach their listeners before dropping every reference.
 */
package com.cn.obbedex.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.youth.banner.Banner;

public class CoinFragment_ViewBinding<T extends CoinFragment> implements Unbinder {
  protected T target;

  private View tvCoinRecordView;

  private View llCoinView;

  public CoinFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.coin_value = finder.findRequiredViewAsType(source, R.id.coin_value, "field 'coin_value'", TextView.class);
    target.apple_pay_ll = finder.findRequiredViewAsType(source, R.id.apple_pay_ll, "field 'apple_pay_ll'", LinearLayout.class);
    target.google_pay_ll = finder.findRequiredViewAsType(source, R.id.google_pay_ll, "field 'google_pay_ll'", LinearLayout.class);
    target.paypal_pay_ll = finder.findRequiredViewAsType(source, R.id.paypal_pay_ll, "field 'paypal_pay_ll'", LinearLayout.class);
    target.paytm_pay_ll = finder.findRequiredViewAsType(source, R.id.paytm_pay_ll, "field 'paytm_pay_ll'", LinearLayout.class);
    target.mainViewpager = finder.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mainViewpager'", Banner.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_coin_record, "method 'onViewClicked'");
    tvCoinRecordView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coin, "method 'onViewClicked'");
    llCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.coin_value = null;
    target.apple_pay_ll = null;
    target.google_pay_ll = null;
    target.paypal_pay_ll = null;
    target.paytm_pay_ll = null;
    target.mainViewpager = null;

    // Removing the listeners stops the views from holding this binding and, through it, the
    // fragment.
    tvCoinRecordView.setOnClickListener(null);
    tvCoinRecordView = null;
    llCoinView.setOnClickListener(null);
    llCoinView = null;

    this.target = null;
  }
}
