/*
 * Finds HomeFragment2's views in the source and assigns them to its fields. It routes search,
 * create-room and rank clicks to onViewClicked. unbind clears the fields and listeners so the
 * views are released.
 */
package com.cn.obbedex.acsc.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.cn.obbedex.view.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class HomeFragment2_ViewBinding<T extends HomeFragment2> implements Unbinder {
   protected T target;

    /**
     * These fields keep the clicked views so unbind can remove their listeners.
     */
    private View searchView;

    private View createRoomView;

    private View rankAllView;

    public HomeFragment2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, naming the field and method in this
    // description string.
    view = finder.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = finder.castView(view, R.id.search, "field 'mSearch'", ImageView.class);
    searchView = view;
    // The debouncing listener ignores a repeated click until the current one has finished, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.create_room, "field 'createRoom' and method 'onViewClicked'");
    target.createRoom = finder.castView(view, R.id.create_room, "field 'createRoom'", ImageView.class);
    createRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.stl = finder.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    // The rank view gets only a click handler and no target field, so it is kept only in
    // rankAllView.
    view = finder.findRequiredView(source, R.id.iv_rank_all, "method 'onViewClicked'");
    rankAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearch = null;
    target.createRoom = null;
    target.stl = null;
    target.viewPager = null;

    searchView.setOnClickListener(null);
    searchView = null;
    createRoomView.setOnClickListener(null);
    createRoomView = null;
    rankAllView.setOnClickListener(null);
    rankAllView = null;

    this.target = null;
    }
    }
