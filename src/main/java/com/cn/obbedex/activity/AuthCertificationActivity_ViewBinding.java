/*
 * Connects the views of an AuthCertificationActivity layout to the activity's fields and routes
 * their clicks back to the activity. The constructor looks up each view by resource id, casts it
 * to the field's type and assigns it straight to the target, so those fields must be reachable
 * from this package. Nineteen views get a DebouncingOnClickListener that forwards to the one
 * method target.onViewClicked(View), so the activity tells them apart only by the view it is
 * handed. Those views are also kept in private fields so that unbind can later detach their
 * listeners, clear every bound field and mark the binding as finished.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class AuthCertificationActivity_ViewBinding<T extends AuthCertificationActivity> implements Unbinder {
  /**
   * The bound activity, set from construction until unbind; unbind treats a null value as proof
   * that it already ran.
   */
  protected T target;

  /**
   * Each ...ClickView field holds a view that was given a click listener, whether or not the
   * activity has its own field for that view, so unbind can remove the listener again.
   */
  private View iconClickView;

  private View copyImgClickView;

  private View tvFinishClickView;

  private View avatarTipTipClickView;

  private View parentHeightClickView;

  private View parentWeightClickView;

  private View parentTagClickView;

  private View parentSignClickView;

  private View ivBackClickView;

  private View parentSexClickView;

  private View voiceLlClickView;

  private View parentAge2ClickView;

  private View tvStatusNormalClickView;

  private View tvStatusBusyClickView;

  private View tvMaleClickView;

  private View tvFemaleClickView;

  private View parentNicknameClickView;

  private View parentCityClickView;

  private View parentStatusClickView;

  /**
   * Every lookup runs at once, in this order. If an id is missing from source, or a view is not of
   * the requested class, the Finder call throws and the rest of the binding never happens. The
   * quoted description names the field and method in that error.
   */
  public AuthCertificationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local is reused for each clickable view: it is fetched untyped, cast for the activity's
    // field, stored for unbind, and then given its listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
    // listener.
    target.mPhotoRecyclerView = finder.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'mPhotoRecyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.icon, "field 'mIcon' and method 'onViewClicked'");
    target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'", ImageView.class);
    iconClickView = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive before it re-enables
    // itself, so a rapid double tap on the icon calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, for example the icon ImageView, so onViewClicked can
        // branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mNickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'mNickname'", TextView.class);
    target.mSex = finder.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", TextView.class);
    target.mAge = finder.findRequiredViewAsType(source, R.id.age, "field 'mAge'", TextView.class);
    target.mHeight = finder.findRequiredViewAsType(source, R.id.height, "field 'mHeight'", TextView.class);
    target.mWeight = finder.findRequiredViewAsType(source, R.id.weight, "field 'mWeight'", TextView.class);
    target.mCity = finder.findRequiredViewAsType(source, R.id.city, "field 'mCity'", TextView.class);
    // mTag reads the tag1 id, while mTag2 and mTag3 read tag2 and tag3.
    target.mTag = finder.findRequiredViewAsType(source, R.id.tag1, "field 'mTag'", TextView.class);
    target.mTag2 = finder.findRequiredViewAsType(source, R.id.tag2, "field 'mTag2'", TextView.class);
    target.mTag3 = finder.findRequiredViewAsType(source, R.id.tag3, "field 'mTag3'", TextView.class);
    target.mSign = finder.findRequiredViewAsType(source, R.id.sign, "field 'mSign'", TextView.class);
    target.mVideoRecyclerView = finder.findRequiredViewAsType(source, R.id.video_recycler_view, "field 'mVideoRecyclerView'", RecyclerView.class);
    // Both options in each pair (normal/busy here, male/female below) report to the same
    // onViewClicked; which one was tapped is known only from the view passed in.
    view = finder.findRequiredView(source, R.id.tvStatusNormal, "field 'tvStatusNormal' and method 'onViewClicked'");
    target.tvStatusNormal = finder.castView(view, R.id.tvStatusNormal, "field 'tvStatusNormal'", TextView.class);
    tvStatusNormalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvStatusBusy, "field 'tvStatusBusy' and method 'onViewClicked'");
    target.tvStatusBusy = finder.castView(view, R.id.tvStatusBusy, "field 'tvStatusBusy'", TextView.class);
    tvStatusBusyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMale, "field 'tvMale' and method 'onViewClicked'");
    target.tvMale = finder.castView(view, R.id.tvMale, "field 'tvMale'", TextView.class);
    tvMaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFemale, "field 'tvFemale' and method 'onViewClicked'");
    target.tvFemale = finder.castView(view, R.id.tvFemale, "field 'tvFemale'", TextView.class);
    tvFemaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.id_txt = finder.findRequiredViewAsType(source, R.id.id_txt, "field 'id_txt'", TextView.class);
    target.age_txt = finder.findRequiredViewAsType(source, R.id.age_txt, "field 'age_txt'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onViewClicked'");
    // tv_finish is cast to Button, so the layout must declare a Button or a subclass under this id
    // or the cast fails.
    target.tv_finish = finder.castView(view, R.id.tv_finish, "field 'tv_finish'", Button.class);
    tvFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parentIcon2 = finder.findRequiredViewAsType(source, R.id.parent_icon2, "field 'parentIcon2'", ImageView.class);
    view = finder.findRequiredView(source, R.id.avatar_tip_tip, "field 'avatarTipTip' and method 'onViewClicked'");
    target.avatarTipTip = finder.castView(view, R.id.avatar_tip_tip, "field 'avatarTipTip'", LinearLayout.class);
    avatarTipTipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt2 = finder.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    view = finder.findRequiredView(source, R.id.copy_img, "field 'copyImg' and method 'onViewClicked'");
    target.copyImg = finder.castView(view, R.id.copy_img, "field 'copyImg'", ImageView.class);
    copyImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parentId = finder.findRequiredViewAsType(source, R.id.parent_id, "field 'parentId'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.parent_sex, "field 'parentSex' and method 'onViewClicked'");
    target.parentSex = finder.castView(view, R.id.parent_sex, "field 'parentSex'", LinearLayout.class);
    parentSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt3 = finder.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
    view = finder.findRequiredView(source, R.id.parent_age2, "field 'parentAge2' and method 'onViewClicked'");
    target.parentAge2 = finder.castView(view, R.id.parent_age2, "field 'parentAge2'", RelativeLayout.class);
    parentAge2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt3Height = finder.findRequiredViewAsType(source, R.id.txt3_height, "field 'txt3Height'", TextView.class);
    view = finder.findRequiredView(source, R.id.parent_height, "field 'parentHeight' and method 'onViewClicked'");
    target.parentHeight = finder.castView(view, R.id.parent_height, "field 'parentHeight'", RelativeLayout.class);
    parentHeightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    view = finder.findRequiredView(source, R.id.parent_status, "field 'parentStatus' and method 'onViewClicked'");
    target.parentStatus = finder.castView(view, R.id.parent_status, "field 'parentStatus'", LinearLayout.class);
    parentStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // parentSex2 and parentAge are bound for display only and get no listener, unlike parentSex
    // and parentAge2.
    target.parentSex2 = finder.findRequiredViewAsType(source, R.id.parent_sex2, "field 'parentSex2'", LinearLayout.class);
    target.parentAge = finder.findRequiredViewAsType(source, R.id.parent_age, "field 'parentAge'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.parent_weight, "field 'parentWeight' and method 'onViewClicked'");
    target.parentWeight = finder.castView(view, R.id.parent_weight, "field 'parentWeight'", LinearLayout.class);
    parentWeightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.labelTitle = finder.findRequiredViewAsType(source, R.id.label_title, "field 'labelTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.parent_tag, "field 'parentTag' and method 'onViewClicked'");
    target.parentTag = finder.castView(view, R.id.parent_tag, "field 'parentTag'", RelativeLayout.class);
    parentTagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cityTitle = finder.findRequiredViewAsType(source, R.id.city_title, "field 'cityTitle'", TextView.class);
    target.voiceSelectBg = finder.findRequiredViewAsType(source, R.id.voice_select_bg, "field 'voiceSelectBg'", ImageView.class);
    view = finder.findRequiredView(source, R.id.voice_ll, "field 'voiceLl' and method 'onViewClicked'");
    target.voiceLl = finder.castView(view, R.id.voice_ll, "field 'voiceLl'", RelativeLayout.class);
    voiceLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four clickable views have no field on the activity, and their description names
    // only the method; the ClickView field is the only reference to them that this binding keeps.
    view = finder.findRequiredView(source, R.id.parent_nickname, "method 'onViewClicked'");
    parentNicknameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parent_city, "method 'onViewClicked'");
    parentCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parent_sign, "method 'onViewClicked'");
    parentSignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target once into a local lets the null check and all the clears use the same value.
    // A null here means unbind already ran, so a second call throws instead of doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields stops the activity object from holding the views after
    // unbind.
    target.mPhotoRecyclerView = null;
    target.mIcon = null;
    target.mNickname = null;
    target.mSex = null;
    target.mAge = null;
    target.mHeight = null;
    target.mWeight = null;
    target.mCity = null;
    target.mTag = null;
    target.mTag2 = null;
    target.mTag3 = null;
    target.mSign = null;
    target.mVideoRecyclerView = null;
    target.tvStatusNormal = null;
    target.tvStatusBusy = null;
    target.tvMale = null;
    target.tvFemale = null;
    target.id_txt = null;
    target.age_txt = null;
    target.tv_finish = null;
    target.parentIcon2 = null;
    target.avatarTipTip = null;
    target.txt2 = null;
    target.copyImg = null;
    target.parentId = null;
    target.parentSex = null;
    target.txt3 = null;
    target.parentAge2 = null;
    target.txt3Height = null;
    target.parentHeight = null;
    target.status = null;
    target.parentStatus = null;
    target.parentSex2 = null;
    target.parentAge = null;
    target.parentWeight = null;
    target.labelTitle = null;
    target.parentTag = null;
    target.cityTitle = null;
    target.voiceSelectBg = null;
    target.voiceLl = null;

    // Each listener is an anonymous class that captures target. Removing it stops the views from
    // keeping the activity reachable and stops later clicks from calling into an unbound activity.
    iconClickView.setOnClickListener(null);
    iconClickView = null;
    tvStatusNormalClickView.setOnClickListener(null);
    tvStatusNormalClickView = null;
    tvStatusBusyClickView.setOnClickListener(null);
    tvStatusBusyClickView = null;
    tvMaleClickView.setOnClickListener(null);
    tvMaleClickView = null;
    tvFemaleClickView.setOnClickListener(null);
    tvFemaleClickView = null;
    tvFinishClickView.setOnClickListener(null);
    tvFinishClickView = null;
    avatarTipTipClickView.setOnClickListener(null);
    avatarTipTipClickView = null;
    copyImgClickView.setOnClickListener(null);
    copyImgClickView = null;
    parentSexClickView.setOnClickListener(null);
    parentSexClickView = null;
    parentAge2ClickView.setOnClickListener(null);
    parentAge2ClickView = null;
    parentHeightClickView.setOnClickListener(null);
    parentHeightClickView = null;
    parentStatusClickView.setOnClickListener(null);
    parentStatusClickView = null;
    parentWeightClickView.setOnClickListener(null);
    parentWeightClickView = null;
    parentTagClickView.setOnClickListener(null);
    parentTagClickView = null;
    voiceLlClickView.setOnClickListener(null);
    voiceLlClickView = null;
    parentNicknameClickView.setOnClickListener(null);
    parentNicknameClickView = null;
    parentCityClickView.setOnClickListener(null);
    parentCityClickView = null;
    parentSignClickView.setOnClickListener(null);
    parentSignClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;

    // This is cleared last, after every view has been released; the null check at the top of
    // unbind relies on it.
    this.target = null;
  }
}
