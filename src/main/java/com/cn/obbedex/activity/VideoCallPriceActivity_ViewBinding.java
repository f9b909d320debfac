/*
 * Fills VideoCallPriceActivity's six view fields by resource id through the Finder and clears them
 * again in unbind. Each lookup casts to the field's type and throws if the view is missing. unbind
 * can run only once; it throws when the target is already cleared.
 */
package com.cn.obbedex.activity;

import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.cn.obbedex.view.TitleBar;

public class VideoCallPriceActivity_ViewBinding<T extends VideoCallPriceActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup passes the field name only for the error message used if the view is missing or
     * of the wrong type.
     */
    public VideoCallPriceActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.rangePrice = finder.findRequiredViewAsType(source, R.id.range_price, "field 'rangePrice'", TextView.class);
        target.seekBar = finder.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.txt_min = finder.findRequiredViewAsType(source, R.id.txt_min, "field 'txt_min'", TextView.class);
        target.txt_max = finder.findRequiredViewAsType(source, R.id.txt_max, "field 'txt_max'", TextView.class);
        target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind hit the check above.
        this.target = null;

        target.rangePrice = null;
        target.seekBar = null;
        target.txt_min = null;
        target.txt_max = null;
        target.tv2 = null;
        target.titleBar = null;
    }
}
