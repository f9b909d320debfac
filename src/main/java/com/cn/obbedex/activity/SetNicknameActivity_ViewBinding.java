/*
 * Looks up SetNicknameActivity's four views through the Finder into its fields and sends clicks on
 * the clear icon to its onViewClicked. unbind reverses both steps once and throws if called again.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class SetNicknameActivity_ViewBinding<T extends SetNicknameActivity> implements Unbinder {
  protected T target;

  private View view2131296565;

  public SetNicknameActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mEditNickname = finder.findRequiredViewAsType(source, R.id.edit_nickname, "field 'mEditNickname'", EditText.class);
    target.mWordsNumber = finder.findRequiredViewAsType(source, R.id.words_number, "field 'mWordsNumber'", TextView.class);
    target.words_number2 = finder.findRequiredViewAsType(source, R.id.words_number2, "field 'words_number2'", TextView.class);
    // The clear icon is both the imgClear field and a click target, so it is found once, cast for
    // the field and kept for unbind.
    view = finder.findRequiredView(source, R.id.clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = finder.castView(view, R.id.clear, "field 'imgClear'", ImageView.class);
    view2131296565 = view;
    // The listener holds target, so clicks keep reaching the activity until unbind removes it.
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

    target.mEditNickname = null;
    target.mWordsNumber = null;
    target.words_number2 = null;
    target.imgClear = null;

    // Detaching the listener drops the view's last link to the activity held through this binding.
    view2131296565.setOnClickListener(null);
    view2131296565 = null;

    // A null target marks the binding as cleared, and the check above relies on it to reject a
    // second unbind.
    this.target = null;
  }
}
