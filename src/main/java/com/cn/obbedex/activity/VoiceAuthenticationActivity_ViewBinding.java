/*
 * ButterKnife binding for VoiceAuthenticationActivity. The constructor finds each required view in
 * the source, casts it and assigns it to the activity's field. The back view and the save view
 * also get debounced click listeners that forward to onViewClicked. Those two views are kept here
 * so unbind can detach their listeners, and unbind then clears every field it set.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.cn.obbedex.record.AudioRecordView;

public class VoiceAuthenticationActivity_ViewBinding<T extends VoiceAuthenticationActivity> implements Unbinder {
  protected T target;

  /**
   * The back view, kept only so unbind can remove its click listener.
   */
  private View view2131296910;

  /**
   * The save view, kept for the same reason.
   */
  private View view2131296495;

  public VoiceAuthenticationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the view is absent; the quoted description names the field and method in that
    // error.
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296910 = view;
    // The debounced listener ignores repeat clicks in quick succession, so a double tap does not
    // call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleRl = finder.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.llTop = finder.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvVoice = finder.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    // The greeting recorder whose callbacks initData sets.
    target.audioRecord = finder.findRequiredViewAsType(source, R.id.audioRecord, "field 'audioRecord'", AudioRecordView.class);
    target.llGreetingVoice = finder.findRequiredViewAsType(source, R.id.ll_greeting_voice, "field 'llGreetingVoice'", RelativeLayout.class);
    target.llTop2 = finder.findRequiredViewAsType(source, R.id.ll_top2, "field 'llTop2'", LinearLayout.class);
    target.tvAudio = finder.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvAudio'", TextView.class);
    // The reply recorder, selected by startAudio for any value other than 0.
    target.audioRecord2 = finder.findRequiredViewAsType(source, R.id.audioRecord2, "field 'audioRecord2'", AudioRecordView.class);
    target.llAudioVoice = finder.findRequiredViewAsType(source, R.id.ll_audio_voice, "field 'llAudioVoice'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'", TextView.class);
    view2131296495 = view;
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
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRl = null;
    target.llTop = null;
    target.tvVoice = null;
    target.audioRecord = null;
    target.llGreetingVoice = null;
    target.llTop2 = null;
    target.tvAudio = null;
    target.audioRecord2 = null;
    target.llAudioVoice = null;
    target.btSave = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity after unbinding.
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;

    this.target = null;
  }
}
