/*
 * Assigns ReportingActivity's four view fields from their layout ids at construction, using
 * required lookups so a missing view or one of another type is not silently skipped. It keeps the
 * target so unbind can null those fields again.
 */
package com.cn.obbedex.activity;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.cn.obbedex.view.TitleBar;

public class ReportingActivity_ViewBinding<T extends ReportingActivity> implements Unbinder {
  protected T target;

  public ReportingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.photoRecyclerView = finder.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    target.etTitle = finder.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.photo_page = finder.findRequiredViewAsType(source, R.id.photo_page, "field 'photo_page'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoRecyclerView = null;
    target.etTitle = null;
    target.titleBar = null;
    target.photo_page = null;

    this.target = null;
  }
}
