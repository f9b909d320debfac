/*
 * Owns a fixed list of fragments and shows one at a time in a container, tagging each with its
 * list index. The constructor removes restored fragments under those tags. switchTab then hides
 * the current fragment and either adds or shows the target in a single transaction. added and
 * currentIndex mirror what has been committed, so all tab changes must go through switchTab.
 */
package com.cn.obbedex.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Tab switching between a fixed list of fragments in one container. A fragment is added the
 * first time its tab is shown and afterwards only hidden and shown, so each tab keeps its state.
 */
public class FragNavController {

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<Fragment> fragments;
    /**
     * One flag per list position, set to true once that fragment has been added in a transaction.
     */
    private final boolean[] added;
    /**
     * -1 means nothing is shown yet, so the first switchTab has nothing to hide.
     */
    private int currentIndex = -1;

    /**
     * @param savedInstanceState not used: fragments restored into the container are removed and
     *                           the fragments are always the ones passed in
     * @param startIndex         the tab shown at once
     */
    public FragNavController(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId,
                             List<Fragment> fragments, int startIndex) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
        this.added = new boolean[fragments.size()];
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            // After the activity is recreated, the FragmentManager can hold old fragments under
            // tags "0", "1" and so on. Those are not the instances in the list and would otherwise
            // remain in the container alongside the new ones.
            Fragment restored = fragmentManager.findFragmentByTag(String.valueOf(i));
            if (restored != null && restored != fragments.get(i)) {
                transaction.remove(restored);
            }
        }
        // commitAllowingStateLoss lets this run after state has been saved, but the transaction is
        // lost if the activity is then recreated.
        transaction.commitAllowingStateLoss();
        switchTab(startIndex);
    }

    public void switchTab(int index) {
        // Re-selecting the current tab or passing an out-of-range index does nothing.
        if (index == currentIndex || index < 0 || index >= fragments.size()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentIndex != -1) {
            transaction.hide(fragments.get(currentIndex));
        }
        Fragment fragment = fragments.get(index);
        // tracked here rather than with isAdded(), which stays false until the commit runs
        if (added[index]) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment, String.valueOf(index));
            added[index] = true;
        }
        transaction.commitAllowingStateLoss();
        currentIndex = index;
    }
}
