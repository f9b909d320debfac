/*
 * Connects ExpandedPlazaActivity's layout views to its fields and sends clicks on six views to its
 * onViewClicked. Three of those views, llHeadlines, ivAvatar and tv_expand_release, are also
 * stored in activity fields. The other three, iv_headlines_icon, iv_back and ll_bottom, get only a
 * listener. Each clickable view is kept in a private field so unbind can detach its listener.
 * unbind then nulls the activity fields and fails if it is called again.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class ExpandedPlazaActivity_ViewBinding<T extends ExpandedPlazaActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for the other five View
   * fields.
   */
  private View llHeadlinesView;

  private View ivAvatarView;

  private View tvExpandReleaseView;

  private View ivHeadlinesIconView;

  private View ivBackView;

  private View llBottomView;

  /**
   * Runs while the activity initialises, so the fields are set before the activity's initView uses
   * recyclerView and the banner views. Any missing id makes a required lookup throw.
   */
  public ExpandedPlazaActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The list view has no listener; ExpandedPlazaActivity drives it through its adapter.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.ll_headlines, "field 'llHeadlines' and method 'onViewClicked'");
    target.llHeadlines = finder.castView(view, R.id.ll_headlines, "field 'llHeadlines'", LinearLayout.class);
    llHeadlinesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivTag = finder.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvPeople = finder.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.et_expand_content = finder.findRequiredViewAsType(source, R.id.et_expand_content, "field 'et_expand_content'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_expand_release, "field 'tv_expand_release' and method 'onViewClicked'");
    target.tv_expand_release = finder.castView(view, R.id.tv_expand_release, "field 'tv_expand_release'", TextView.class);
    tvExpandReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is looked up only to attach the listener, so the activity has no field for it, and
    // unbind has nothing of it to null on the target.
    view = finder.findRequiredView(source, R.id.iv_headlines_icon, "method 'onViewClicked'");
    ivHeadlinesIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound so taps on the bottom bar reach onViewClicked, which ignores this id.
    view = finder.findRequiredView(source, R.id.ll_bottom, "method 'onViewClicked'");
    llBottomView = view;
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
    // A repeated unbind fails here instead of running into the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recyclerView = null;
    target.llHeadlines = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvContent = null;
    target.ivTag = null;
    target.tvPeople = null;
    target.et_expand_content = null;
    target.tv_expand_release = null;

    // The listeners capture target, so removing them keeps views that outlive the activity from
    // holding it or calling onViewClicked on it.
    llHeadlinesView.setOnClickListener(null);
    llHeadlinesView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvExpandReleaseView.setOnClickListener(null);
    tvExpandReleaseView = null;
    ivHeadlinesIconView.setOnClickListener(null);
    ivHeadlinesIconView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;

    this.target = null;
  }
}
