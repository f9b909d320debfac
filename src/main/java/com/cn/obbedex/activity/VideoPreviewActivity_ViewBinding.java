/*
 * Looks up VideoPreviewActivity's WebView and progress bar by resource id through the Finder,
 * casting each to its field type, and nulls both in unbind. Lookups throw if a view is missing;
 * unbind throws IllegalStateException if called again.
 */
package com.cn.obbedex.activity;

import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class VideoPreviewActivity_ViewBinding<T extends VideoPreviewActivity> implements Unbinder {
  protected T target;

  public VideoPreviewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressbar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the check above instead of
    // running again.
    this.target = null;

    target.webview = null;
    target.progressbar = null;
  }
}
