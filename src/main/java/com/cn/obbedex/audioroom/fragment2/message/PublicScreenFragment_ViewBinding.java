/*
 * Connects PublicScreenFragment's fields to the views of its layout through ButterKnife. The
 * constructor finds each required view in source and stores it on the target. It also routes
 * clicks on the avatar and the pinned bar to onClickView. unbind undoes all of this in one call:
 * it nulls the fields, detaches both listeners and clears target, so a second call throws.
 */
package com.cn.obbedex.audioroom.fragment2.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

/**
 * Binds the chat list and the pinned top user of PublicScreenFragment; the avatar and the pinned
 * bar go to onClickView.
 */
public class PublicScreenFragment_ViewBinding<T extends PublicScreenFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binder that has already been
   * unbound.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on the avatar.
   */
  private View ivAvatarView;

  private View flTopView;

  public PublicScreenFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Every findRequired lookup fails with the quoted field description when the id is absent from
    // the layout, so the layout must contain every id bound here.
    target.rcyChatMsgList = finder.findRequiredViewAsType(source, R.id.rcy_chat_message_list, "field 'rcyChatMsgList'", RecyclerView.class);
    // The avatar is looked up once as a plain View so the same object can be cast into the field
    // and given the listener.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onClickView'");
    target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    ivAvatarView = view;
    // The debouncing listener ignores further taps that arrive in quick succession, so one burst
    // of taps reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_user_name = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_tag = finder.findRequiredViewAsType(source, R.id.iv_tag, "field 'iv_tag'", ImageView.class);
    target.tv_people = finder.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // The pinned bar shares onClickView with the avatar, so that method has to tell the two apart
    // by the view it receives.
    view = finder.findRequiredView(source, R.id.fl_top, "field 'fl_top' and method 'onClickView'");
    target.fl_top = finder.castView(view, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
    flTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, so the binder cannot be reused after its views are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcyChatMsgList = null;
    target.iv_avatar = null;
    target.tv_user_name = null;
    target.tv_content = null;
    target.iv_tag = null;
    target.tv_people = null;
    target.tv_money = null;
    target.fl_top = null;

    // Listeners are removed before the view references are dropped, so the views stop holding the
    // fragment through the anonymous listener classes.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    flTopView.setOnClickListener(null);
    flTopView = null;

    this.target = null;
  }
}
