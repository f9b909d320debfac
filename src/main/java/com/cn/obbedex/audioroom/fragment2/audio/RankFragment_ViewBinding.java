/*
 * Connects RankFragment's tv_consume, tv_charm and view_pager to the layout and sends clicks on
 * either text view to onViewClicked. The two clickable views are also held in tvConsumeView and
 * tvCharmView so unbind can detach their listeners after clearing the target's fields.
 */
package com.cn.obbedex.audioroom.fragment2.audio;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class RankFragment_ViewBinding<T extends RankFragment> implements Unbinder {
    protected T target;

    private View tvConsumeView;
    private View tvCharmView;

    public RankFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        View view;
        // Fails if the id is missing; the description names both the field and the method for that
        // error.
        view = finder.findRequiredView(source, R.id.tv_consume, "field 'tv_consume' and method 'onViewClicked'");
        target.tv_consume = finder.castView(view, R.id.tv_consume, "field 'tv_consume'", TextView.class);

        tvConsumeView = view;
        // The debouncing listener drops a click that follows another too closely, so onViewClicked
        // is not run twice for one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_charm, "field 'tv_charm' and method 'onViewClicked'");
        target.tv_charm = finder.castView(view, R.id.tv_charm, "field 'tv_charm'", TextView.class);

        tvCharmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.view_pager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tv_consume = null;
        target.tv_charm = null;
        target.view_pager = null;

        // Removing the listeners matters because each one holds target, which would otherwise stay
        // reachable from the views.
        tvConsumeView.setOnClickListener(null);
        tvConsumeView = null;

        tvCharmView.setOnClickListener(null);
        tvCharmView = null;


        this.target = null;
    }
}
