/*
 * Ranking screen with two radio tabs (step and distance), a two-page ViewPager holding the
 * matching fragments, and a bottom indicator line under the selected tab. Tab and page stay in
 * sync both ways: checking a tab moves the pager through CustomCheckListener, and swiping a page
 * checks the tab in onPageSelected. currentTab holds the view id of the selected radio button and
 * is shared by all these paths. initLinePosition places the line once from it, and translateLine
 * animates later moves relative to that placement.
 */
package com.pelrorel.watch_app.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.adapter.RankingAdapter;
import com.pelrorel.watch_app.databinding.ActivityRankingListBinding;
import com.pelrorel.watch_app.fragment.DistanceRankingFragment;
import com.pelrorel.watch_app.fragment.StepRankingFragment;

import java.util.ArrayList;
import java.util.List;

public class RankingListActivity extends BaseActivity<ActivityRankingListBinding> {
    /**
     * Width of one tab in pixels, which is half the screen left after the divider; lineWidth is
     * the divider width. initSize fills both.
     */
    float tabWidth;
    float lineWidth;
    /**
     * View id of the selected tab's radio button, or 0 until initData picks one; page 0 goes with
     * stepRanking and page 1 with distanceRanking.
     */
    int currentTab;
    List<Fragment> fragmentList;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ranking_list;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        dataBinding.setRankingView(this);


        // A value of 0 means no tab is chosen yet, so the starting tab is stepRanking if the
        // layout has it checked, otherwise distanceRanking.
        if (currentTab == 0) {
            if (dataBinding.stepRanking.isChecked()) {
                currentTab = dataBinding.stepRanking.getId();
            } else {
                currentTab = dataBinding.distanceRanking.getId();
            }
        }

        initLinePosition();

        dataBinding.stepRanking.setOnCheckedChangeListener(new CustomCheckListener());
        dataBinding.distanceRanking.setOnCheckedChangeListener(new CustomCheckListener());


        // List order fixes the page indices, step at 0 and distance at 1, which onPageSelected and
        // CustomCheckListener both rely on.
        fragmentList = new ArrayList<>();
        fragmentList.add(new StepRankingFragment());
        fragmentList.add(new DistanceRankingFragment());
        dataBinding.rankingPage.setAdapter(new RankingAdapter(getSupportFragmentManager(),1,fragmentList));

        dataBinding.rankingPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // When the tab changes, CustomCheckListener then asks the pager for the page it
                // already shows and animates the line.
                if (position == 1) {
                    dataBinding.distanceRanking.setChecked(true);
                } else {
                    dataBinding.stepRanking.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (currentTab == dataBinding.stepRanking.getId()) {
            dataBinding.rankingPage.setCurrentItem(0);
        } else {
            dataBinding.rankingPage.setCurrentItem(1);
        }

    }

    @Override
    protected void onDestroy() {
        // Detaching the check listeners first stops tab callbacks from driving the pager while it
        // is being emptied.
        dataBinding.stepRanking.setOnCheckedChangeListener(null);
        dataBinding.distanceRanking.setOnCheckedChangeListener(null);
        dataBinding.rankingPage.addOnPageChangeListener(null);
        dataBinding.rankingPage.setAdapter(null);
        dataBinding.rankingPage.removeAllViews();
        if (fragmentList != null) {
            fragmentList.clear();
        }
        fragmentList = null;
        super.onDestroy();
    }


    /**
     * Sets the line's real translation, centred in the step tab or pushed past the first tab and
     * divider. Example: with tabWidth 538.5, lineWidth 3 and dp2px giving 216 for 72, the step
     * offset is (538.5 - 216) / 2 = 161.25 and the distance offset is 538.5 + 3 + 161.25 = 702.75.
     */
    private void initLinePosition() {
        initSize();
        float lineOffset = 0;
        if (currentTab == dataBinding.stepRanking.getId()) {
            lineOffset = (tabWidth - SizeTransform.dp2px(72, this)) / 2;
        } else {
            lineOffset = (tabWidth + lineWidth + (tabWidth - SizeTransform.dp2px(72, this)) / 2);
        }
        dataBinding.bottomLine.setTranslationX(lineOffset);

    }

    /**
     * The divider value is truncated to whole pixels and subtracted before halving: with
     * widthPixels 1080 and an offset of 3, tabWidth is (1080 - 3) / 2.0 = 538.5.
     */
    private void initSize() {
        int offset = (int) SizeTransform.dp2px(1, this);
        lineWidth = offset;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        tabWidth = (dm.widthPixels - offset) / 2.0F;
    }

    /**
     * From and to values are deltas from the position set in initLinePosition, not absolute positions.
     * setFillAfter keeps the end state as drawn, while the real translation set in
     * initLinePosition stays the same.
     */
    private void translateLine() {
        // stepDelta is 0 when the screen opened on step, and distanceDelta adds one tab plus the
        // divider; with the numbers above, the line animates between 0 and 541.5 pixels of extra
        // shift.
        float stepDelta = (tabWidth - SizeTransform.dp2px(72, this)) / 2 - dataBinding.bottomLine.getTranslationX();
        float distanceDelta = stepDelta + tabWidth + lineWidth;
        TranslateAnimation animation;
        if (currentTab == dataBinding.stepRanking.getId()) {
            animation = new TranslateAnimation(distanceDelta, stepDelta, 0.0f, 0.0f);
        } else {
            animation = new TranslateAnimation(stepDelta, distanceDelta, 0.0f, 0.0f);
        }

        animation.setDuration(150);
        animation.setFillAfter(true);

        // While the line slides, the tab just left is unclickable, and it becomes clickable again
        // when the slide ends, so tapping it cannot start a second slide before this one finishes.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (currentTab == dataBinding.stepRanking.getId()) {
                    dataBinding.distanceRanking.setClickable(false);
                } else {
                    dataBinding.stepRanking.setClickable(false);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (currentTab == dataBinding.stepRanking.getId()) {
                    dataBinding.distanceRanking.setClickable(true);
                } else {
                    dataBinding.stepRanking.setClickable(true);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        dataBinding.bottomLine.startAnimation(animation);
    }


    /**
     * The toolbar becomes the action bar with its own title cleared, so only titleTxt shows the
     * screen name.
     */
    @Override
    protected void setTitle() {
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.WorldRankingList));
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        setSupportActionBar(dataBinding.appTitle.tooBar);
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initViewObservable() {

    }

    /**
     * Each tab gets its own instance, but all of them share currentTab. Only a newly checked
     * button that differs from currentTab acts: it unchecks the old tab, shows the other page,
     * stores the new id and then calls translateLine, which reads currentTab to pick a direction.
     * The resulting unchecked event is ignored.
     */
    class CustomCheckListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                int id = buttonView.getId();
                if (currentTab != id) {
                    if (currentTab == dataBinding.stepRanking.getId()) {
                        dataBinding.stepRanking.setChecked(false);
                        dataBinding.rankingPage.setCurrentItem(1);
                    } else {
                        dataBinding.distanceRanking.setChecked(false);
                        dataBinding.rankingPage.setCurrentItem(0);
                    }
                    currentTab = id;
                    translateLine();
                }
            }
        }
    }
}
