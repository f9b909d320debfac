/*
 * Wires ShareDialog to its inflated layout. The four share rows are stored in the dialog's fields,
 * and they and the cancel row get debouncing listeners that call target.onClick. Each of these
 * views is also kept in a private field so unbind can detach it. Unbind nulls the four row fields,
 * removes all five listeners and drops the target, so a second call throws IllegalStateException.
 */
package com.cn.obbedex.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class ShareDialog_ViewBinding<T extends ShareDialog> implements Unbinder {
  protected T target;

  private View view2131230953;

  private View view2131231235;

  private View view2131231008;

  private View view2131231265;

  private View view2131230781;

  public ShareDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if Facebook_ll is absent, so the layout must contain every row, even
    // one the dialog later hides.
    view = finder.findRequiredView(source, R.id.Facebook_ll, "field 'FacebookLl' and method 'onClick'");
    target.FacebookLl = finder.castView(view, R.id.Facebook_ll, "field 'FacebookLl'", LinearLayout.class);
    view2131230953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Debouncing ignores a second tap that lands before the first has been handled, so a quick
      // double tap triggers one share action.
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Twitter_ll, "field 'TwitterLl' and method 'onClick'");
    target.TwitterLl = finder.castView(view, R.id.Twitter_ll, "field 'TwitterLl'", LinearLayout.class);
    view2131231235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.instagram_ll, "field 'instagramLl' and method 'onClick'");
    target.instagramLl = finder.castView(view, R.id.instagram_ll, "field 'instagramLl'", LinearLayout.class);
    view2131231008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.whatsapp_ll, "field 'whatsappLl' and method 'onClick'");
    target.whatsappLl = finder.castView(view, R.id.whatsapp_ll, "field 'whatsappLl'", LinearLayout.class);
    view2131231265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel row gets no field. onClick has no case for its id and simply dismisses the
    // dialog.
    view = finder.findRequiredView(source, R.id.cancelLinearLayout, "method 'onClick'");
    view2131230781 = view;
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

    target.FacebookLl = null;
    target.TwitterLl = null;
    target.instagramLl = null;
    target.whatsappLl = null;

    // The listeners capture target, so removing them keeps the views from holding on to the
    // dialog.
    view2131230953.setOnClickListener(null);
    view2131230953 = null;
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
    view2131231265.setOnClickListener(null);
    view2131231265 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;

    this.target = null;
  }
}
