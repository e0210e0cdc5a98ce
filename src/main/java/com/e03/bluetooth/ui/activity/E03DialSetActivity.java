/*
 * Shows two dial pages in one container, switched by a two-button tab group, with a bottom
 * indicator line that sits under the checked tab. initData places the line, installs the tab
 * listener and shows the first page. Each tab change runs initFragment and then translateLine.
 * Pages are created lazily and added once under a tag; after that they are only shown or hidden.
 * currentFragment remembers the visible page so the next switch knows what to hide.
 */
package com.e03.bluetooth.ui.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivityE03DialSetBinding;
import com.e03.bluetooth.ui.fragment.E03AllOnlineDialFragment;
import com.e03.bluetooth.ui.fragment.E03SystemDialFragment;
import com.gyf.immersionbar.ImmersionBar;

public class E03DialSetActivity extends E03BaseActivity<ActivityE03DialSetBinding>{

    /**
     * Each page is built on first use or found again by tag after recreation, so it may be null
     * until its tab is first shown.
     */
    private E03AllOnlineDialFragment allDialFragment;
    private E03SystemDialFragment myDialFragment;
    private FragmentManager fragmentManager;
    private Fragment currentFragment;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_e03_dial_set;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //设置状态栏颜色
        ImmersionBar.with(this)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();

        // The line is placed before any page is shown, using whichever tab the layout or restored
        // state has checked.
        initLinePosition();

        dataBinding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                initFragment();
                translateLine();
            }
        });

        initFragment();
    }

    /**
     * Half the screen width in pixels; zero until initSize runs.
     */
    float tabWidth;
    float lineWidth;

    /**
     * Moves the line so that a 40 dp span is centred in the checked tab. For example, with a 1080
     * px wide screen and 3 px per dp, tabWidth is 540 and the span is 120, so lineX is (540 - 120)
     * / 2 = 210 for the first tab and 540 + 210 = 750 for the second.
     */
    private void initLinePosition() {
        initSize();
        float lineX;
        if(dataBinding.tabGroup.getCheckedRadioButtonId() == R.id.all_dial){
            lineX = (tabWidth - SizeTransform.dp2px(40, this)) / 2;
        }else{
            lineX = tabWidth + (tabWidth - SizeTransform.dp2px(40, this)) / 2;
        }
        dataBinding.bottomLine.setTranslationX(lineX);
    }

    private void initSize() {
        // The width is computed only once, because the field starts at zero.
        if(tabWidth <= 0){
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            //计算tab的宽度
            tabWidth = displayMetrics.widthPixels / 2f;
        }
    }

    private void translateLine() {
        // getX includes the translation set by initLinePosition. TranslateAnimation treats its
        // from and to values as offsets from that position.
        float curLineX = dataBinding.bottomLine.getX();
        TranslateAnimation animation;
        if(dataBinding.tabGroup.getCheckedRadioButtonId() == R.id.all_dial){
            animation = new TranslateAnimation(curLineX, 0,0,0);
        }else{
            animation = new TranslateAnimation(curLineX,tabWidth + lineWidth,0,0);
        }
        animation.setDuration(150);
        // Keeps the end transform in place after the 150 ms animation, so the line does not snap
        // back.
        animation.setFillAfter(true);

        animation.setAnimationListener(new Animation.AnimationListener() {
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

        dataBinding.bottomLine.startAnimation(animation);
    }

    private void initFragment() {
        if(fragmentManager == null){
            fragmentManager = getSupportFragmentManager();
            // Reuse pages the manager restored after recreation instead of adding new ones.
            allDialFragment = (E03AllOnlineDialFragment) fragmentManager.findFragmentByTag("E03AllDialFragment");
            myDialFragment = (E03SystemDialFragment) fragmentManager.findFragmentByTag("E03SystemDialFragment");
            // After recreation, the visible page is whichever restored page is not hidden. On a
            // first launch both lookups give null.
            currentFragment = (myDialFragment != null && !myDialFragment.isHidden()) ? myDialFragment : allDialFragment;
        }
        if(dataBinding.tabGroup.getCheckedRadioButtonId() == R.id.all_dial){
            if(allDialFragment == null){
                allDialFragment = new E03AllOnlineDialFragment();
            }
            // Adding under a tag is what lets the lookups above find the page again after the
            // activity is recreated.
            if(!allDialFragment.isAdded()){
                fragmentManager.beginTransaction()
                        .add(R.id.dial_page,allDialFragment,"E03AllDialFragment")
                        .commitAllowingStateLoss();
            }else{
                FragmentTransaction transaction = fragmentManager.beginTransaction().show(allDialFragment);
                if(currentFragment != null && currentFragment != allDialFragment){
                    transaction.hide(currentFragment);
                }
                transaction.commitAllowingStateLoss();
            }
            // Recorded so that the next tab switch hides this page.
            currentFragment = allDialFragment;
        }else{
            if(myDialFragment == null){
                myDialFragment = new E03SystemDialFragment();
            }
            if(!myDialFragment.isAdded()){
                fragmentManager.beginTransaction()
                        .add(R.id.dial_page,myDialFragment,"E03SystemDialFragment")
                        .hide(currentFragment)
                        .commitAllowingStateLoss();
            }else{
                FragmentTransaction transaction = fragmentManager.beginTransaction().show(myDialFragment);
                if(currentFragment != null && currentFragment != myDialFragment){
                    transaction.hide(currentFragment);
                }
                transaction.commitAllowingStateLoss();
            }
            currentFragment = myDialFragment;
        }
    }

    @Override
    protected void onDestroy() {
        allDialFragment = null;
        myDialFragment = null;
        fragmentManager = null;
        currentFragment = null;
        // Detaches the tab listener so a late check change cannot reach the cleared fields.
        dataBinding.tabGroup.setOnCheckedChangeListener(null);
        super.onDestroy();
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void setTitle() {
        dataBinding.titleLayoutE3.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        dataBinding.titleLayoutE3.titleTxt.setText(getString(com.common.lib.R.string.DialPlateSetting));
        setSupportActionBar(dataBinding.titleLayoutE3.tooBar);
        // Clears the action bar title so only the custom title text is shown.
        getSupportActionBar().setTitle(null);
        dataBinding.titleLayoutE3.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
