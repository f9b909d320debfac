/*
 * Binds the views of a TopUpActivity2. The constructor finds each required view in source through
 * finder and stores typed references in the target's fields. It also gives fifteen views a
 * DebouncingOnClickListener, and each one forwards every click to target.onViewClicked. Views that
 * have a listener are also kept in this object's own fields, so unbind can remove the listeners,
 * null those fields and the target's fields, and drop the target. The constructor must run first,
 * and unbind may run only once.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

/**
 * The bound type is generic, so the same binding also serves subclasses of TopUpActivity2.
 */
public class TopUpActivity2_ViewBinding<T extends TopUpActivity2> implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * Each of these fields holds a view that was given a click listener; they exist only so unbind
   * can remove that listener again.
   */
  private View view2131296371;

  private View view2131296808;

  private View view2131297405;

  private View view2131297438;

  private View view2131297802;

  private View view2131297439;

  private View view2131297276;

  private View view2131297284;

  private View view2131297274;

  private View view2131297278;

  private View view2131297281;

  private View view2131297280;

  private View view2131296372;

  private View view2131296809;

  private View view2131297406;

  /**
   * findRequiredView and findRequiredViewAsType fail when an id is missing or has the wrong type,
   * and they put the quoted description in the error, so the layout must contain every id used
   * below.
   */
  public TopUpActivity2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The six image views only become fields on target; they get no listener here.
    target.money6Img = finder.findRequiredViewAsType(source, R.id.money_6_img, "field 'money6Img'", ImageView.class);
    target.money30Img = finder.findRequiredViewAsType(source, R.id.money_30_img, "field 'money30Img'", ImageView.class);
    target.money98Img = finder.findRequiredViewAsType(source, R.id.money_98_img, "field 'money98Img'", ImageView.class);
    target.money198Img = finder.findRequiredViewAsType(source, R.id.money_198_img, "field 'money198Img'", ImageView.class);
    target.money348Img = finder.findRequiredViewAsType(source, R.id.money_348_img, "field 'money348Img'", ImageView.class);
    target.money648Img = finder.findRequiredViewAsType(source, R.id.money_648_img, "field 'money648Img'", ImageView.class);
    // The view is looked up once and then cast, so the same View object can be stored as the
    // field, kept for unbind and given the listener.
    view = finder.findRequiredView(source, R.id.apple_pay_check, "field 'applePayCheck' and method 'onViewClicked'");
    target.applePayCheck = finder.castView(view, R.id.apple_pay_check, "field 'applePayCheck'", CheckBox.class);
    view2131296371 = view;
    // DebouncingOnClickListener drops further clicks until its re-enable step runs on the main
    // thread. That gate is shared by all such listeners, so a quick second tap on any bound view
    // is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.google_pay_check, "field 'googlePayCheck' and method 'onViewClicked'");
    target.googlePayCheck = finder.castView(view, R.id.google_pay_check, "field 'googlePayCheck'", CheckBox.class);
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.paipay_pay_check, "field 'paipayPayCheck' and method 'onViewClicked'");
    target.paipayPayCheck = finder.castView(view, R.id.paipay_pay_check, "field 'paipayPayCheck'", CheckBox.class);
    view2131297405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.paytm_pay_check, "field 'paytmPayCheck' and method 'onViewClicked'");
    target.paytmPayCheck = finder.castView(view, R.id.paytm_pay_check, "field 'paytmPayCheck'", CheckBox.class);
    view2131297438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_up_btn, "field 'topUpBtn' and method 'onViewClicked'");
    target.topUpBtn = finder.castView(view, R.id.top_up_btn, "field 'topUpBtn'", TextView.class);
    view2131297802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views get a listener but are not exposed as fields on target. Checkboxes,
    // their row containers, the money items and the top-up button all share onViewClicked, which
    // receives the clicked view as its only clue to which one was tapped.
    view = finder.findRequiredView(source, R.id.paytm_pay_ll, "method 'onViewClicked'");
    view2131297439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money_30, "method 'onViewClicked'");
    view2131297276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money_98, "method 'onViewClicked'");
    view2131297284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money_198, "method 'onViewClicked'");
    view2131297274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money_348, "method 'onViewClicked'");
    view2131297278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money_648, "method 'onViewClicked'");
    view2131297281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money_6, "method 'onViewClicked'");
    view2131297280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.apple_pay_ll, "method 'onViewClicked'");
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.google_pay_ll, "method 'onViewClicked'");
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.paipay_pay_ll, "method 'onViewClicked'");
    view2131297406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor, so target no longer references these views and no view keeps a
   * listener that points at target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here, because this.target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the target's view fields; code in target that reads them after unbinding will see
    // null.
    target.money6Img = null;
    target.money30Img = null;
    target.money98Img = null;
    target.money198Img = null;
    target.money348Img = null;
    target.money648Img = null;
    target.applePayCheck = null;
    target.googlePayCheck = null;
    target.paipayPayCheck = null;
    target.paytmPayCheck = null;
    target.topUpBtn = null;

    // Each listener is removed before its reference is dropped, because dropping only the field
    // would leave the view's listener still holding target.
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
    view2131297405.setOnClickListener(null);
    view2131297405 = null;
    view2131297438.setOnClickListener(null);
    view2131297438 = null;
    view2131297802.setOnClickListener(null);
    view2131297802 = null;
    view2131297439.setOnClickListener(null);
    view2131297439 = null;
    view2131297276.setOnClickListener(null);
    view2131297276 = null;
    view2131297284.setOnClickListener(null);
    view2131297284 = null;
    view2131297274.setOnClickListener(null);
    view2131297274 = null;
    view2131297278.setOnClickListener(null);
    view2131297278 = null;
    view2131297281.setOnClickListener(null);
    view2131297281 = null;
    view2131297280.setOnClickListener(null);
    view2131297280 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131297406.setOnClickListener(null);
    view2131297406 = null;

    // Cleared last, so the check above makes any later unbind call throw.
    this.target = null;
  }
}
