/*
 * Looks up the activity's search box, result list and empty-state layout by id and stores them in
 * its fields. It also wires the back and search buttons to onViewClicked through debouncing
 * listeners. It keeps the target and both clicked views so unbind can null the fields and remove
 * the listeners, after which a second unbind throws.
 */
package com.cn.obbedex.audioroom.music;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class MusicSearchActivity_ViewBinding<T extends MusicSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back button's listener; the next field does the same for the
   * search button.
   */
  private View view2131296923;

  private View view2131297976;

  public MusicSearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, and the quoted text names the field or method in the error raised
    // when the id is not found.
    target.search_content = finder.findRequiredViewAsType(source, R.id.search_content, "field 'search_content'", EditText.class);
    target.recycler_view = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ll_empty_data = finder.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'll_empty_data'", LinearLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_start, "method 'onViewClicked'");
    view2131297976 = view;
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
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.search_content = null;
    target.recycler_view = null;
    target.ll_empty_data = null;

    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131297976.setOnClickListener(null);
    view2131297976 = null;

    this.target = null;
  }
}
