/*
 * Feeds a ViewPager2 hosted by an activity from a list given at construction. Page i is the list's
 * i-th fragment, and the page count is the list's size, or zero when no list was passed.
 */
package com.pelrorel.watch_app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of the sport goal screen (distance, time, calories ...) for its ViewPager2, in list order.
 */
public class SportGoalFragmentPagerAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragmentList;

    public SportGoalFragmentPagerAdapter(@NonNull FragmentActivity activity, List<Fragment> fragmentList) {
        super(activity);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the stored instance for that position, so the list must hold one fragment per
        // page.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
