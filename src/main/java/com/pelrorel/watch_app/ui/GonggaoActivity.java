/*
 * Shows a scrollable notice with a custom scroll indicator and a submit button that is enabled
 * only once the reader reaches the end of the content, or as soon as the content fits without
 * scrolling. The scroll listener maps the scroll position onto a bar moving inside a track, and a
 * layout listener handles the case where nothing can scroll. Pressing submit caches the integer 1
 * under the key "gonggao" through AppDataShared and finishes the activity.
 */
package com.pelrorel.watch_app.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import com.common.lib.utils.AppDataShared;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivityGonggaoBinding;

public class GonggaoActivity extends BaseActivity<ActivityGonggaoBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_gonggao;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dataBinding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (v.getChildAt(0) != null) {
                    // totalHigh is the height of the scroll view's single content child and
                    // showHigh is the visible viewport, so the scrollable range is their
                    // difference.
                    int totalHigh = v.getChildAt(0).getMeasuredHeight();
                    int showHigh = v.getHeight();
                    Log.i(TAG, "总的高度:" + totalHigh+",当前显示高度:" + showHigh+",当前滑动位置:" + scrollY);
                    dataBinding.cusTrack.getHeight();
                    // The bar's travel is computed on the first scroll event, because the track
                    // and bar heights are known only after layout, and it stays cached once it is
                    // positive.
                    if (remainHigh <= 0) {
                        remainHigh = dataBinding.cusTrack.getHeight() - dataBinding.cusBar.getHeight();
                    }
                    float offset = 0;
                    // Scales the scroll fraction to the bar's travel: content 2000, viewport 500,
                    // scrollY 750 and remainHigh 300 give 750 / 1500 * 300 = 150.
                    offset = scrollY*1.0f/(totalHigh-showHigh)*remainHigh;
                    // The bottom is reached when the content left below scrollY fits in the
                    // viewport, e.g. 2000 - 1500 = 500 <= 500; the bar is then placed at its full
                    // travel.
                    if ((totalHigh-scrollY)<=showHigh) {
                        //滚到到底部了
                        dataBinding.submit.setEnabled(true);
                        dataBinding.cusBar.setTranslationY(remainHigh);
                    } else {
                        dataBinding.cusBar.setTranslationY(offset);
                    }
                }
            }
        });
        dataBinding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppDataShared.cacheInteger("gonggao", 1);
                GonggaoActivity.this.finish();
            }
        });
        // If the content is no taller than the viewport, no scroll event can ever fire, so the
        // button is enabled here after layout instead; the listener stays registered and re-checks
        // after each global layout.
        dataBinding.scrollLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (dataBinding.scrollLayout.getChildAt(0) != null) {
                    int totalHigh = dataBinding.scrollLayout.getChildAt(0).getMeasuredHeight();
                    if (totalHigh <= dataBinding.scrollLayout.getHeight()) {
                        dataBinding.submit.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Distance in pixels the bar can move, track height minus bar height; it is 0 until the first
     * scroll event computes it.
     */
    int remainHigh;

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void setTitle() {
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.data_gong));
        setSupportActionBar( dataBinding.appTitle.tooBar);
        getSupportActionBar().setTitle(null);
        // Leaving through the navigation icon finishes without caching the "gonggao" value, unlike
        // submit.
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GonggaoActivity.this.finish();
            }
        });
    }

}
