/*
 * Pager adapter over a fixed list of fragments and a parallel list of titles. getItem and getCount
 * read the fragment list, and getPageTitle reads the title list with bounds and null checks.
 * Neither list is copied, so changing them from outside changes the pages.
 */
package com.cn.obbedex.adapter.viewpager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of fixed fragments with a tab title for each; titles.get(i) belongs to fragments.get(i).
 * Pages get setUserVisibleHint as they come to the front, which the list fragments rely on.
 */
public class ExclusiveEventAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private final List<T> fragments;
    private final List<String> titles;

    public ExclusiveEventAdapter(FragmentManager fm, List<T> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment is attached for that position
        // yet, so the same instance from the list is reused.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages instead of failing.
        return fragments == null ? 0 : fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be fewer than fragments: with three fragments and two titles, page 2 gets a
        // null title.
        if (titles == null || position >= titles.size()) {
            return null;
        }
        return titles.get(position);
    }
}
