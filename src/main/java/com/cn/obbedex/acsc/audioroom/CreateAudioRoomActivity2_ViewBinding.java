/*
 * Binds the activity's recycler view, two text fields and confirm button. Clicks on the confirm
 * button and the back view are routed to onViewClicked through debouncing listeners. Both clicked
 * views are kept in fields so unbind can remove their listeners. unbind nulls every field and
 * target, so a second call throws.
 */
package com.cn.obbedex.acsc.audioroom;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class CreateAudioRoomActivity2_ViewBinding<T extends CreateAudioRoomActivity2> implements Unbinder {
  protected T target;

  /**
   * Holds the confirm button view so unbind can detach its click listener.
   */
  private View view2131296484;

  /**
   * Holds the ivBack view, which is bound only for its click and has no field on the activity.
   */
  private View view2131296910;

  public CreateAudioRoomActivity2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.edRoomName = finder.findRequiredViewAsType(source, R.id.et_room_name, "field 'edRoomName'", EditText.class);
    target.etIntroduction = finder.findRequiredViewAsType(source, R.id.et_introduction, "field 'etIntroduction'", EditText.class);
    // Looked up once as a plain View, then cast to Button for the field and reused for the
    // listener.
    View view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = finder.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    view2131296484 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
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

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.edRoomName = null;
    target.etIntroduction = null;
    target.btConfirm = null;

    // Listeners are removed so the views no longer call into the activity after unbind.
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;

    this.target = null;
  }
}
