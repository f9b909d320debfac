/*
 * Looks up VideoPlayActivity's video view by resource id through the Finder, casts it to
 * PLVideoTextureView, and nulls it again in unbind. A second unbind throws IllegalStateException
 * because target is cleared on the first call.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class VideoPlayActivity_ViewBinding<T extends VideoPlayActivity> implements Unbinder {
    protected T target;

    public VideoPlayActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Throws if the view is missing or not a PLVideoTextureView; the field name is passed only
        // for that message.
        target.mVideoView = finder.findRequiredViewAsType(source, R.id.jz_video, "field 'mVideoView'", PLVideoTextureView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoView = null;
    }
}
