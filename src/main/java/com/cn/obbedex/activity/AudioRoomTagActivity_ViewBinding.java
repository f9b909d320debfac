/*
 * Looks up the six views AudioRoomTagActivity uses and wires the back button to its onViewClicked
 * through a debouncing listener. unbind later nulls those fields, detaches the listener and
 * releases the activity.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AudioRoomTagActivity_ViewBinding<T extends AudioRoomTagActivity> implements Unbinder {
    protected T target;

    /**
     * The raw back-button view, kept so unbind can remove its listener after the typed field is
     * nulled.
     */
    private View ivBackListenerView;

    public AudioRoomTagActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // The raw view is fetched once and then cast, because both the ImageView field and the
        // listener need it. A missing ivBack id or another widget class throws here.
        view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field tvTitle is bound to R.id.tv_title, which is not an id named like the field.
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.titleRl = finder.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
        target.mySuperRecycler = finder.findRequiredViewAsType(source, R.id.my_super_recycler, "field 'mySuperRecycler'", RecyclerView.class);
        target.loadView = finder.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", RelativeLayout.class);
        target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a repeated unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ivBack = null;
        target.tvTitle = null;
        target.titleRl = null;
        target.mySuperRecycler = null;
        target.loadView = null;
        target.smartRefreshLayout = null;

        ivBackListenerView.setOnClickListener(null);
        ivBackListenerView = null;

        this.target = null;
    }
}
