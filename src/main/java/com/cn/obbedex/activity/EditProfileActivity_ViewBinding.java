/*
 * Connects EditProfileActivity's layout views to its fields and sends clicks on four of them to
 * its onViewClicked. The constructor looks each view up in source by id and casts it to the
 * field's type. For each clickable view it also keeps the view in a private field, because unbind
 * needs those fields to detach the listeners before it nulls every target field. Build the binding
 * once and call unbind at most once afterwards.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

/**
 * Holds the bound activity until unbind; a null target marks the bindings as already cleared.
 */
public class EditProfileActivity_ViewBinding<T extends EditProfileActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the other three
   * View fields.
   */
  private View btAddphotoView;

  private View llAgeView;

  private View llGenderView;

  private View subBtView;

  /**
   * findRequiredView and findRequiredViewAsType fail with an exception when an id is missing from
   * source or has the wrong type, so the layout must contain every id listed here.
   */
  public EditProfileActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivBack = finder.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleRl = finder.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    // The lookup and the cast are split here because the raw view is needed twice: once for the
    // field and once to attach the listener.
    view = finder.findRequiredView(source, R.id.bt_addphoto, "field 'btAddphoto' and method 'onViewClicked'");
    target.btAddphoto = finder.castView(view, R.id.bt_addphoto, "field 'btAddphoto'", ImageView.class);
    btAddphotoView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edNickname = finder.findRequiredViewAsType(source, R.id.ed_nickname, "field 'edNickname'", EditText.class);
    // bgNickname, bgAge and bgGender are typed as plain View, so they need no cast.
    target.bgNickname = finder.findRequiredView(source, R.id.bg_nickname, "field 'bgNickname'");
    target.llNickname = finder.findRequiredViewAsType(source, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
    target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvAge = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.bgAge = finder.findRequiredView(source, R.id.bg_age, "field 'bgAge'");
    target.btAge = finder.findRequiredViewAsType(source, R.id.bt_age, "field 'btAge'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_age, "field 'llAge' and method 'onViewClicked'");
    target.llAge = finder.castView(view, R.id.ll_age, "field 'llAge'", RelativeLayout.class);
    llAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tvGender = finder.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.bgGender = finder.findRequiredView(source, R.id.bg_gender, "field 'bgGender'");
    target.btGender = finder.findRequiredViewAsType(source, R.id.bt_gender, "field 'btGender'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_gender, "field 'llGender' and method 'onViewClicked'");
    target.llGender = finder.castView(view, R.id.ll_gender, "field 'llGender'", RelativeLayout.class);
    llGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sub_bt, "field 'subBt' and method 'onViewClicked'");
    target.subBt = finder.castView(view, R.id.sub_bt, "field 'subBt'", TextView.class);
    subBtView = view;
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
    // A second unbind call fails here instead of running into the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRl = null;
    target.btAddphoto = null;
    target.edNickname = null;
    target.bgNickname = null;
    target.llNickname = null;
    target.tv1 = null;
    target.tvAge = null;
    target.bgAge = null;
    target.btAge = null;
    target.llAge = null;
    target.tv2 = null;
    target.tvGender = null;
    target.bgGender = null;
    target.btGender = null;
    target.llGender = null;
    target.subBt = null;

    // The listeners capture target, so a view that outlives the activity would otherwise keep it
    // reachable and keep calling it.
    btAddphotoView.setOnClickListener(null);
    btAddphotoView = null;
    llAgeView.setOnClickListener(null);
    llAgeView = null;
    llGenderView.setOnClickListener(null);
    llGenderView = null;
    subBtView.setOnClickListener(null);
    subBtView = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
