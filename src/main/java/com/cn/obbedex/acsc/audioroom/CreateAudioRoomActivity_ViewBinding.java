package com.cn.obbedex.acsc.audioroom;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class CreateAudioRoomActivity_ViewBinding<T extends CreateAudioRoomActivity> implements Unbinder {
  protected T target;

  /**
   * Numeric names hold the clickable views so unbind can detach their listeners.
   */
  private View view2131296937;

  private View view2131296497;

  private View view2131297529;

  public CreateAudioRoomActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookup throws if the layout lacks this id; the message names both the field and the
    // click method.
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296937 = view;
    // The debouncing listener stops a quick double tap from firing twice, so confirm does not send
    // two room requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.edRoomName = finder.findRequiredViewAsType(source, R.id.ed_room_name, "field 'edRoomName'", EditText.class);
    target.bgRoomName = finder.findRequiredView(source, R.id.bg_room_name, "field 'bgRoomName'");
    target.llRoomName = finder.findRequiredViewAsType(source, R.id.ll_room_name, "field 'llRoomName'", RelativeLayout.class);
    target.btSelectTag = finder.findRequiredViewAsType(source, R.id.bt_select_tag, "field 'btSelectTag'", ImageView.class);
    target.llRoomTag = finder.findRequiredViewAsType(source, R.id.ll_room_tag, "field 'llRoomTag'", RelativeLayout.class);
    target.tvRoomTag = finder.findRequiredViewAsType(source, R.id.tv_room_tag, "field 'tvRoomTag'", TextView.class);
    target.bgRoomTag = finder.findRequiredView(source, R.id.bg_room_tag, "field 'bgRoomTag'");
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btRegister' and method 'onViewClicked'");
    target.btRegister = finder.castView(view, R.id.bt_confirm, "field 'btRegister'", TextView.class);
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_tag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    // rl_tag_box is bound for clicks only and gets no field on the target.
    view = finder.findRequiredView(source, R.id.rl_tag_box, "method 'onViewClicked'");
    view2131297529 = view;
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
    // A second unbind throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.title = null;
    target.icon = null;
    target.edRoomName = null;
    target.bgRoomName = null;
    target.llRoomName = null;
    target.btSelectTag = null;
    target.llRoomTag = null;
    target.tvRoomTag = null;
    target.bgRoomTag = null;
    target.btRegister = null;
    target.tv_tag = null;

    // Listeners are cleared so the views no longer reference the activity through target.
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    view2131297529.setOnClickListener(null);
    view2131297529 = null;

    // Clearing target marks the binding as used, which the check above relies on.
    this.target = null;
  }
}
