/*
 * Assigns all twenty-one view fields of a LevelDetailFragment from the inflated layout in the
 * constructor and sets them back to null in unbind. The binding holds its reference to the
 * fragment only until unbind runs. After that the reference is gone, so each binding can be
 * unbound just once.
 */
package com.cn.obbedex.fragment.level;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class LevelDetailFragment_ViewBinding<T extends LevelDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws an exception naming the field if the id is absent from source or the view
   * is of another type, so fragment_level must contain every id here, including all eight tag
   * images.
   */
  public LevelDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.head = finder.findRequiredViewAsType(source, R.id.head_image, "field 'head'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // tag_box is bound as a LinearLayout; setData in the fragment also relies on its background
    // being a GradientDrawable.
    target.tag_box = finder.findRequiredViewAsType(source, R.id.tag_box, "field 'tag_box'", LinearLayout.class);
    target.tv_level = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tag_img = finder.findRequiredViewAsType(source, R.id.tag_img, "field 'tag_img'", ImageView.class);
    target.new_level = finder.findRequiredViewAsType(source, R.id.new_level, "field 'new_level'", TextView.class);
    target.roundProgressBar = finder.findRequiredViewAsType(source, R.id.roundProgressBar, "field 'roundProgressBar'", ProgressBar.class);
    target.tv_need = finder.findRequiredViewAsType(source, R.id.tv_need, "field 'tv_need'", TextView.class);
    target.img_tag1 = finder.findRequiredViewAsType(source, R.id.img_tag1, "field 'img_tag1'", ImageView.class);
    target.img_tag2 = finder.findRequiredViewAsType(source, R.id.img_tag2, "field 'img_tag2'", ImageView.class);
    target.img_tag3 = finder.findRequiredViewAsType(source, R.id.img_tag3, "field 'img_tag3'", ImageView.class);
    target.img_tag4 = finder.findRequiredViewAsType(source, R.id.img_tag4, "field 'img_tag4'", ImageView.class);
    target.img_tag5 = finder.findRequiredViewAsType(source, R.id.img_tag5, "field 'img_tag5'", ImageView.class);
    target.img_tag6 = finder.findRequiredViewAsType(source, R.id.img_tag6, "field 'img_tag6'", ImageView.class);
    target.img_tag7 = finder.findRequiredViewAsType(source, R.id.img_tag7, "field 'img_tag7'", ImageView.class);
    target.img_tag8 = finder.findRequiredViewAsType(source, R.id.img_tag8, "field 'img_tag8'", ImageView.class);
    target.img_level_list = finder.findRequiredViewAsType(source, R.id.img_level_list, "field 'img_level_list'", ImageView.class);
    target.img_level_ext = finder.findRequiredViewAsType(source, R.id.img_level_ext, "field 'img_level_ext'", ImageView.class);
    target.tv_schedule = finder.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tv_schedule'", TextView.class);
    target.iv_sex = finder.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_rank = finder.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these fields are null, the fragment no longer holds its views, so setData must not be
    // called after unbind.
    target.head = null;
    target.name = null;
    target.tag_box = null;
    target.tv_level = null;
    target.tag_img = null;
    target.new_level = null;
    target.roundProgressBar = null;
    target.tv_need = null;
    target.img_tag1 = null;
    target.img_tag2 = null;
    target.img_tag3 = null;
    target.img_tag4 = null;
    target.img_tag5 = null;
    target.img_tag6 = null;
    target.img_tag7 = null;
    target.img_tag8 = null;
    target.img_level_list = null;
    target.img_level_ext = null;
    target.tv_schedule = null;
    target.iv_sex = null;
    target.tv_rank = null;

    // Clearing target releases the fragment and makes any further unbind throw.
    this.target = null;
  }
}
