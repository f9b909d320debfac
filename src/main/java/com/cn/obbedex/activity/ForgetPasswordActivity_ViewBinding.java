/*
 * Injects ForgetPasswordActivity's four input fields, three buttons and two page layouts from the
 * source. The get-code, next and submit views are both fields and click targets. Each is found
 * once, cast to TextView for its field, and given a debouncing listener that calls onViewClicked.
 * unbind nulls every field, detaches the three listeners and can run only once.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * References to the three clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296793;

  private View view2131297327;

  private View view2131297675;

  public ForgetPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from the layout or has the wrong view type.
    target.mPhoneNumber = finder.findRequiredViewAsType(source, R.id.phone_number, "field 'mPhoneNumber'", EditText.class);
    target.mAuthCode = finder.findRequiredViewAsType(source, R.id.auth_code, "field 'mAuthCode'", EditText.class);
    target.mNewPassword = finder.findRequiredViewAsType(source, R.id.new_password, "field 'mNewPassword'", EditText.class);
    target.mNewPassword2 = finder.findRequiredViewAsType(source, R.id.new_password2, "field 'mNewPassword2'", EditText.class);
    // The same view object serves as the field and the click source, so the field and the listener
    // always refer to one widget.
    view = finder.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = finder.castView(view, R.id.get_code, "field 'mGetCode'", TextView.class);
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share one handler, which picks the request to send by the view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = finder.castView(view, R.id.next, "field 'mNext'", TextView.class);
    view2131297327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    view2131297675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two page containers need no listeners. onSuccess switches between them by changing their
    // visibility.
    target.mGetPage = finder.findRequiredViewAsType(source, R.id.get_page, "field 'mGetPage'", LinearLayout.class);
    target.mCorrectionPage = finder.findRequiredViewAsType(source, R.id.correction_page, "field 'mCorrectionPage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneNumber = null;
    target.mAuthCode = null;
    target.mNewPassword = null;
    target.mNewPassword2 = null;
    target.mGetCode = null;
    target.mNext = null;
    target.mSubmit = null;
    target.mGetPage = null;
    target.mCorrectionPage = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131297327.setOnClickListener(null);
    view2131297327 = null;
    view2131297675.setOnClickListener(null);
    view2131297675 = null;

    this.target = null;
  }
}
