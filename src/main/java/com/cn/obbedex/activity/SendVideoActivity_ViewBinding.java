/*
 * Wires a SendVideoActivity's views into its fields and sends clicks on three of them to its
 * onViewClicked, then undoes all of it in unbind. The constructor looks up each view in source
 * through the Finder and casts it to the field's type. It keeps the three clickable views in
 * private fields so that unbind can detach their listeners later. unbind may run only once per
 * binding, because it clears target and a second call throws.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

/**
 * The three view fields hold the only references unbind needs to remove the click listeners, since
 * ivDeleteVideo has no field on the activity.
 */
public class SendVideoActivity_ViewBinding<T extends SendVideoActivity> implements Unbinder {
  protected T target;

  private View view2131296916;

  private View view2131297538;

  private View view2131296912;

  public SendVideoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.ivVideoSelected, "field 'ivVideoSelected' and method 'onViewClicked'");
    target.ivVideoSelected = finder.castView(view, R.id.ivVideoSelected, "field 'ivVideoSelected'", ImageView.class);
    view2131296916 = view;
    // Each listener captures the final target, so clicks reach the activity until unbind removes
    // the listener. The debouncing base class drops a click that arrives while one is already
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlVideoSelected = finder.findRequiredViewAsType(source, R.id.rlVideoSelected, "field 'rlVideoSelected'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.rlSelectVideo, "field 'rlSelectVideo' and method 'onViewClicked'");
    target.rlSelectVideo = finder.castView(view, R.id.rlSelectVideo, "field 'rlSelectVideo'", RelativeLayout.class);
    view2131297538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = finder.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.tvWordCount = finder.findRequiredViewAsType(source, R.id.tvWordCount, "field 'tvWordCount'", TextView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.rightImg = finder.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    // ivDeleteVideo is bound only for its click, so no activity field is set, and the activity
    // tells it apart inside onViewClicked by the view's id.
    view = finder.findRequiredView(source, R.id.ivDeleteVideo, "method 'onViewClicked'");
    view2131296912 = view;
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
    // target is null only after a previous unbind, so this guard makes a repeated unbind fail
    // loudly rather than clear things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivVideoSelected = null;
    target.rlVideoSelected = null;
    target.rlSelectVideo = null;
    target.etTitle = null;
    target.tvWordCount = null;
    target.back = null;
    target.rightImg = null;

    // Removing the listeners cuts the views' references to the anonymous classes that hold target,
    // so the activity is no longer reachable through its views.
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131297538.setOnClickListener(null);
    view2131297538 = null;
    view2131296912.setOnClickListener(null);
    view2131296912 = null;

    this.target = null;
  }
}
