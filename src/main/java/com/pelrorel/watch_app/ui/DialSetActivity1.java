/*
 * Switches between two dial lists with a two-tab RadioGroup and a sliding underline. Each fragment
 * is added once into dial_page under a fixed tag and is afterwards only hidden or shown, with
 * currentFragment tracking the visible one. On the first switch, restoreFragments looks up the
 * tagged fragments so a recreated activity reuses them. initLinePosition and translateLine share
 * tabWidth: the first sets the underline's start offset, and the second animates the underline on
 * every tab change.
 */
package com.pelrorel.watch_app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.common.lib.R;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.databinding.ActivityNewDialSetBinding;
import com.pelrorel.watch_app.fragment.AllDialFragment;
import com.pelrorel.watch_app.fragment.MyDialFragment;
import com.gyf.immersionbar.ImmersionBar;

public class DialSetActivity1 extends BaseActivity<ActivityNewDialSetBinding> {

    private AllDialFragment allDialFragment;

    private MyDialFragment myDialFragment;

    private FragmentManager fragmentManager;

    private Fragment currentFragment;

    /**
     * Half the screen width in pixels, filled lazily by initSize.
     */
    float tabWidth;

    /**
     * 线长
     */
    float lineWidth;

    /**
     * 配置APP导航头布局
     */
    @Override
    protected void setTitle() {

        dataBinding.appTitle.tooBar.setNavigationIcon(R.mipmap.exit_page);

        dataBinding.appTitle.titleTxt.setText(getString(R.string.DialPlateSetting));

        setSupportActionBar(dataBinding.appTitle.tooBar);

        getSupportActionBar().setTitle(null);

        dataBinding.appTitle.tooBar.setNavigationOnClickListener(v -> finish());
    }

    private void initLinePosition() {
        initSize();
        float x;
        // Example: a 1080 px wide screen gives tabWidth 540. If 40 dp is 120 px, the first tab's
        // offset is (540 - 120) / 2 = 210 and the second tab's is 540 + 210 = 750.
        if (dataBinding.tabGroup.getCheckedRadioButtonId() == com.pelrorel.watch_app.R.id.all_dial) {
            //选中默认页
            //第一条线 留空区域 = tab的一半 - 线宽的一半
            float lineLeave = (tabWidth - SizeTransform.dp2px(40, this)) / 2;
            x = lineLeave;
        } else {
            //第一条线 留空区域 = tab的一半 - 线宽的一半
            float lineLeave = (tabWidth - SizeTransform.dp2px(40, this)) / 2;
            //第二条线 留空区域 = 第一个tab的长度 + 第一条线留空区域
            float lineLeave2 = tabWidth + lineLeave;
            x = lineLeave2;
        }

        // This static offset centres the line under the checked tab. The TranslateAnimation in
        // translateLine draws its deltas on top of it.
        dataBinding.bottomLine.setTranslationX(x);
    }

    private void initSize() {
        // The <= 0 check computes the width only once; later calls keep the stored value.
        if (tabWidth <= 0) {
            float width = getResources().getDisplayMetrics().widthPixels;
            float v = width / 2F;
            tabWidth = v;
        }
    }


    private void translateLine() {
        // Starts from the previous tab's end offset so the slide begins where the line is now.
        float x = dataBinding.tabGroup.getCheckedRadioButtonId() == com.pelrorel.watch_app.R.id.all_dial
                ? tabWidth + lineWidth : 0f;
        Animation translateAnimation = null;

        // Checking all_dial slides the line back to offset 0, and checking the other tab slides it
        // to tabWidth + lineWidth.
        if (dataBinding.tabGroup.getCheckedRadioButtonId() == com.pelrorel.watch_app.R.id.all_dial) {
            //选中默认页
            translateAnimation = new TranslateAnimation(x, 0f, 0, 0);
        } else {
            //选中 系统页
            translateAnimation = new TranslateAnimation(x, tabWidth + lineWidth, 0, 0);
        }

        translateAnimation.setDuration(150);
        // setFillAfter keeps the line drawn at its end position once the 150 ms animation
        // finishes, instead of snapping back.
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        dataBinding.bottomLine.startAnimation(translateAnimation);
    }

    @Override
    protected void onDestroy() {
        allDialFragment = null;
        myDialFragment = null;
        fragmentManager = null;
        currentFragment = null;
        // Detaching the listener keeps a late check change from running initFragment or
        // translateLine on a destroyed activity.
        dataBinding.tabGroup.setOnCheckedChangeListener(null);
        super.onDestroy();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_new_dial_set;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Sets a white status bar with dark icons, so the icons stay visible against the white.
        ImmersionBar.with(this).statusBarColor(android.R.color.white).statusBarDarkFont(true).init();
        // The underline is placed before the listener is attached, using whichever tab the layout
        // checks first.
        initLinePosition();
        dataBinding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                initFragment();
                translateLine();
            }
        });
        // The listener fires only on changes, so this direct call sets up the fragment for the
        // initially checked tab.
        initFragment();
    }


    private void initFragment() {

        // The manager is fetched and tagged fragments are restored only on the first call. A
        // recreated activity therefore finds its existing fragments instead of adding duplicates.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
            restoreFragments();
        }
        if (dataBinding.tabGroup.getCheckedRadioButtonId() == com.pelrorel.watch_app.R.id.all_dial) {

            if (allDialFragment == null) {
                allDialFragment = new AllDialFragment();
            }
            // isAdded tells the first visit, which adds the fragment, apart from later visits,
            // which hide the current fragment and show this one.
            if (!allDialFragment.isAdded()) {
                //这里将已经通过替换添加过fragment的判断 添加会替换的 确保不会冲掉
                fragmentManager.beginTransaction()
                        .add(com.pelrorel.watch_app.R.id.dial_page, allDialFragment, "allDialFragment")
                        .commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction()
                        .hide(currentFragment)
                        .show(allDialFragment)
                        .commitAllowingStateLoss();
            }
            currentFragment = allDialFragment;
        } else {
            if (myDialFragment == null) {
                myDialFragment = new MyDialFragment();
            }
            // The tag "systemDialFragment" added below is the one restoreFragments searches for,
            // so the two must stay equal.
            if (!myDialFragment.isAdded()) {
                //这里将已经通过替换添加过fragment的判断 添加会替换的 确保不会冲掉
                fragmentManager.beginTransaction()
                        .add(com.pelrorel.watch_app.R.id.dial_page, myDialFragment, "systemDialFragment")
                        .hide(currentFragment)
                        .commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction()
                        .hide(currentFragment)
                        .show(myDialFragment)
                        .commitAllowingStateLoss();
            }
            // currentFragment must point at the visible fragment, because the next switch hides
            // it.
            currentFragment = myDialFragment;
        }

    }

    private void restoreFragments() {
        allDialFragment = (AllDialFragment) fragmentManager.findFragmentByTag("allDialFragment");
        myDialFragment = (MyDialFragment) fragmentManager.findFragmentByTag("systemDialFragment");
        // The fragment returned by hideRestored becomes currentFragment. On a fresh start both
        // lookups return null.
        currentFragment = hideRestored(fragmentManager, allDialFragment, myDialFragment);
    }


    @Override
    protected void initViewObservable() {

    }

    /**
     * Writes nothing to outState and does not call super.
     */
    @Override
    protected void onSaveInstanceState(@Nullable Bundle outState) {

    }
}
