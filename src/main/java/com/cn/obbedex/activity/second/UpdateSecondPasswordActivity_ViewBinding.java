/*
 * Connects UpdateSecondPasswordActivity to its layout. The constructor looks up the three text
 * fields and the confirm and back views, writes them into the activity's fields, and routes both
 * clicks to onViewClicked through debouncing listeners. It keeps its own references to the two
 * clickable views so that unbind can detach their listeners. unbind clears the activity's fields
 * and these references and can run only once; a second call throws IllegalStateException.
 */
package com.cn.obbedex.activity.second;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class UpdateSecondPasswordActivity_ViewBinding<T extends UpdateSecondPasswordActivity> implements Unbinder {
  protected T target;

  private View view2131297863;

  private View view2131296923;

  public UpdateSecondPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.et_1 = finder.findRequiredViewAsType(source, R.id.et_1, "field 'et_1'", EditText.class);
    target.et_2 = finder.findRequiredViewAsType(source, R.id.et_2, "field 'et_2'", EditText.class);
    target.et_3 = finder.findRequiredViewAsType(source, R.id.et_3, "field 'et_3'", EditText.class);
    View view;
    // One lookup serves both as the tv_confirm field and as a click source, so a missing view
    // fails here with a message that names both uses.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view2131297863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296923 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_1 = null;
    target.et_2 = null;
    target.et_3 = null;
    target.tv_confirm = null;

    view2131297863.setOnClickListener(null);
    view2131297863 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;

    this.target = null;
  }
}
