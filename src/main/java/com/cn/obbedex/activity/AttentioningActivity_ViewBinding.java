/*
 * Binds the two views AttentioningActivity uses, tv_finish as a Button and ivBack as an ImageView.
 * The constructor fails if either id is missing or has another widget class.
 */
package com.cn.obbedex.activity;

import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class AttentioningActivity_ViewBinding<T extends AttentioningActivity> implements Unbinder {
    protected T target;

    public AttentioningActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.tv_finish = finder.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", Button.class);
        target.ivBack = finder.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind nulls both fields and then the target, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tv_finish = null;
        target.ivBack = null;

        this.target = null;
    }
}
