package com.pelrorel.watch_app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of the ranking screen (step ranking, distance ranking) for its ViewPager, in list order.
 */
public class RankingAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragmentList;

    /**
     * @param behavior a FragmentStatePagerAdapter behaviour, e.g. 1 to resume only the shown page
     */
    public RankingAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragmentList) {
        super(fm, behavior);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
