/*
 * Feeds a ViewPager2 hosted in a fragment from a list given at construction. Page i is the list's
 * i-th fragment, and the page count is the list's size.
 */
package com.pelrorel.watch_app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of the device tab (current device, device list) for its ViewPager2, in list order.
 */
public class DeviceFragmentPagerAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragmentList;

    public DeviceFragmentPagerAdapter(@NonNull Fragment fragment, List<Fragment> fragmentList) {
        super(fragment);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself rather than building a new one.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero pages instead of throwing.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
