/*
 * Looks up the views of an EditAuthActivity through a Finder, stores them in the activity's
 * fields, and sends clicks from eighteen views to the activity's single onViewClicked method,
 * which tells them apart by the view it receives. The constructor does every lookup and listener
 * registration in one pass. Each clickable view is also kept in one of this class's own fields, so
 * unbind can detach its listener later. unbind clears the activity's view fields, removes every
 * listener it set, and then drops the target, so it may run only once and a second call throws.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

/**
 * Generic over T, so one binding fills the fields of EditAuthActivity or any subclass. The target
 * must expose every assigned field and an onViewClicked(View) method that this package can reach
 * directly.
 */
public class EditAuthActivity_ViewBinding<T extends EditAuthActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the very end of unbind; a null value means the bindings
   * were already released.
   */
  protected T target;

  /**
   * Each of these fields holds one view whose click listener the constructor installed, and unbind
   * uses it to set that listener back to null. Every new listener needs a matching field here, or
   * it will never be detached.
   */
  private View view2131297829;

  private View view2131297828;

  private View view2131297824;

  private View view2131297821;

  private View view2131297888;

  private View view2131296385;

  private View view2131297422;

  private View view2131297426;

  private View view2131297432;

  private View view2131297429;

  private View view2131297415;

  private View view2131297421;

  private View view2131297434;

  private View view2131297419;

  private View view2131296617;

  private View view2131297433;

  private View view2131297431;

  private View view2131296910;

  /**
   * Every findRequired call fails if the id is missing from source or the view has the wrong type,
   * and the quoted text names the field or method in that error. So the layout must contain all
   * these ids before binding; source is passed unchanged to the Finder for each lookup.
   */
  public EditAuthActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: the view is fetched once, cast into the target's field where
    // one exists, saved in this class's own field, and then given a listener.
    View view;
    // These views are only stored; no listener is attached to them here.
    target.mPhotoRecyclerView = finder.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'mPhotoRecyclerView'", RecyclerView.class);
    target.mIcon = finder.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mNickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'mNickname'", TextView.class);
    target.mSex = finder.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", TextView.class);
    target.age_txt = finder.findRequiredViewAsType(source, R.id.age_txt, "field 'age_txt'", TextView.class);
    target.mAge = finder.findRequiredViewAsType(source, R.id.age, "field 'mAge'", TextView.class);
    target.mWeight = finder.findRequiredViewAsType(source, R.id.weight, "field 'mWeight'", TextView.class);
    target.mCity = finder.findRequiredViewAsType(source, R.id.city, "field 'mCity'", TextView.class);
    target.mTag = finder.findRequiredViewAsType(source, R.id.tag1, "field 'mTag'", TextView.class);
    target.mTag2 = finder.findRequiredViewAsType(source, R.id.tag2, "field 'mTag2'", TextView.class);
    target.mTag3 = finder.findRequiredViewAsType(source, R.id.tag3, "field 'mTag3'", TextView.class);
    target.txtHeight = finder.findRequiredViewAsType(source, R.id.height, "field 'txtHeight'", TextView.class);
    target.mSign = finder.findRequiredViewAsType(source, R.id.sign, "field 'mSign'", TextView.class);
    target.mVideoRecyclerView = finder.findRequiredViewAsType(source, R.id.video_recycler_view, "field 'mVideoRecyclerView'", RecyclerView.class);
    // The description names both the field and the method, so a missing id reports both bindings
    // that depend on it.
    view = finder.findRequiredView(source, R.id.tvStatusNormal, "field 'tvStatusNormal' and method 'onViewClicked'");
    target.tvStatusNormal = finder.castView(view, R.id.tvStatusNormal, "field 'tvStatusNormal'", TextView.class);
    view2131297829 = view;
    // DebouncingOnClickListener hands clicks to doClick and ignores further clicks until the main
    // thread has run again after the first, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners call the same handler with the clicked view, so the activity has to tell
        // the sources apart from that view.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvStatusBusy, "field 'tvStatusBusy' and method 'onViewClicked'");
    target.tvStatusBusy = finder.castView(view, R.id.tvStatusBusy, "field 'tvStatusBusy'", TextView.class);
    view2131297828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMale, "field 'tvMale' and method 'onViewClicked'");
    target.tvMale = finder.castView(view, R.id.tvMale, "field 'tvMale'", TextView.class);
    view2131297824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFemale, "field 'tvFemale' and method 'onViewClicked'");
    target.tvFemale = finder.castView(view, R.id.tvFemale, "field 'tvFemale'", TextView.class);
    view2131297821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.id_txt = finder.findRequiredViewAsType(source, R.id.id_txt, "field 'id_txt'", TextView.class);
    // tv_finish is cast to Button, unlike the TextView fields around it, so the cast fails unless
    // the layout element is assignable to Button.
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onViewClicked'");
    target.tv_finish = finder.castView(view, R.id.tv_finish, "field 'tv_finish'", Button.class);
    view2131297888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image_panel1 = finder.findRequiredViewAsType(source, R.id.image_panel1, "field 'image_panel1'", LinearLayout.class);
    // image_panel2 and image_panel3 are stored as plain View, so any view type works for them,
    // while image_panel1 and image_pane14 (bound to id image_panel4) must be LinearLayout.
    target.image_panel2 = finder.findRequiredView(source, R.id.image_panel2, "field 'image_panel2'");
    target.image_panel3 = finder.findRequiredView(source, R.id.image_panel3, "field 'image_panel3'");
    target.image_pane14 = finder.findRequiredViewAsType(source, R.id.image_panel4, "field 'image_pane14'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.avatar_tip_tip, "field 'avatar_tip_tip' and method 'onViewClicked'");
    target.avatar_tip_tip = finder.castView(view, R.id.avatar_tip_tip, "field 'avatar_tip_tip'", LinearLayout.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.avatar_txt1 = finder.findRequiredViewAsType(source, R.id.avatar_txt1, "field 'avatar_txt1'", TextView.class);
    // From here on, views are fetched only for their listeners and the activity keeps no field for
    // them. This class's own fields are the only references unbind has for detaching these
    // listeners.
    view = finder.findRequiredView(source, R.id.parent_icon, "method 'onViewClicked'");
    view2131297422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parent_nickname, "method 'onViewClicked'");
    view2131297426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parent_status, "method 'onViewClicked'");
    view2131297432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parent_sex, "method 'onViewClicked'");
    view2131297429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parent_age2, "method 'onViewClicked'");
    view2131297415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parent_height, "method 'onViewClicked'");
    view2131297421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parent_weight, "method 'onViewClicked'");
    view2131297434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parent_city, "method 'onViewClicked'");
    view2131297419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.copy_img, "method 'onViewClicked'");
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parent_tag, "method 'onViewClicked'");
    view2131297433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parent_sign, "method 'onViewClicked'");
    view2131297431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set and must be called at most once.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // The guard makes a second call fail loudly instead of reaching the listener fields, which the
    // first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields lets the views be collected while the activity object lives
    // on, and any later use of them shows up as a null reference.
    target.mPhotoRecyclerView = null;
    target.mIcon = null;
    target.mNickname = null;
    target.mSex = null;
    target.age_txt = null;
    target.mAge = null;
    target.mWeight = null;
    target.mCity = null;
    target.mTag = null;
    target.mTag2 = null;
    target.mTag3 = null;
    target.txtHeight = null;
    target.mSign = null;
    target.mVideoRecyclerView = null;
    target.tvStatusNormal = null;
    target.tvStatusBusy = null;
    target.tvMale = null;
    target.tvFemale = null;
    target.id_txt = null;
    target.tv_finish = null;
    target.image_panel1 = null;
    target.image_panel2 = null;
    target.image_panel3 = null;
    target.image_pane14 = null;
    target.avatar_tip_tip = null;
    target.avatar_txt1 = null;

    // Each listener is removed before its field is dropped, so the view no longer holds the
    // anonymous listener, which captures the target.
    view2131297829.setOnClickListener(null);
    view2131297829 = null;
    view2131297828.setOnClickListener(null);
    view2131297828 = null;
    view2131297824.setOnClickListener(null);
    view2131297824 = null;
    view2131297821.setOnClickListener(null);
    view2131297821 = null;
    view2131297888.setOnClickListener(null);
    view2131297888 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131297422.setOnClickListener(null);
    view2131297422 = null;
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
    view2131297432.setOnClickListener(null);
    view2131297432 = null;
    view2131297429.setOnClickListener(null);
    view2131297429 = null;
    view2131297415.setOnClickListener(null);
    view2131297415 = null;
    view2131297421.setOnClickListener(null);
    view2131297421 = null;
    view2131297434.setOnClickListener(null);
    view2131297434 = null;
    view2131297419.setOnClickListener(null);
    view2131297419 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131297433.setOnClickListener(null);
    view2131297433 = null;
    view2131297431.setOnClickListener(null);
    view2131297431 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;

    // Cleared last, so the check at the start of unbind rejects any later call.
    this.target = null;
  }
}
