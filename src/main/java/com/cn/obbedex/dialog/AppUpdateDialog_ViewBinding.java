/*
 * Looks up an AppUpdateDialog's two text views and the store button, each as a TextView. It gives
 * the store button and the cancel button debouncing listeners, both of which call the dialog's
 * onClick. unbind clears the three fields and removes both listeners once; a second call throws
 * IllegalStateException.
 */
package com.cn.obbedex.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class AppUpdateDialog_ViewBinding<T extends AppUpdateDialog> implements Unbinder {
  protected T target;

  private View googleView;

  private View canlView;

  public AppUpdateDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvVersionName = finder.findRequiredViewAsType(source, R.id.tv_versionName, "field 'tvVersionName'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = finder.findRequiredView(source, R.id.bt_google, "field 'btGoogle' and method 'onClick'");
    target.btGoogle = finder.castView(view, R.id.bt_google, "field 'btGoogle'", TextView.class);
    googleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel button has no field on the dialog, so canlView is the only reference unbind can
    // use to remove its listener.
    view = finder.findRequiredView(source, R.id.bt_canl, "method 'onClick'");
    canlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVersionName = null;
    target.tvContent = null;
    target.btGoogle = null;

    googleView.setOnClickListener(null);
    googleView = null;
    canlView.setOnClickListener(null);
    canlView = null;

    this.target = null;
  }
}
