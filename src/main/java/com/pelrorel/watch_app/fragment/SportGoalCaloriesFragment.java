/*
 * Lets the user pick a calorie goal from a wheel of twenty values, 50 to 1000 in steps of 50, and
 * shows the choice in a large bold label. Each wheel selection updates the label and posts the
 * goal on the "sport_goal" LiveEventBus channel. The goal travels as a UiOrderInfo whose mess
 * field holds the SportGoal JSON. onResume posts again for the wheel's current position, so the
 * channel gets this page's goal each time the fragment resumes.
 */
package com.pelrorel.watch_app.fragment;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import com.common.lib.base.been.UiOrderInfo;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.SportGoal;
import com.pelrorel.watch_app.databinding.FragmentSportGoalDistanceBinding;
import com.pelrorel.watch_app.ui.view.wheelview.contract.OnWheelChangedListener;
import com.pelrorel.watch_app.ui.view.wheelview.widget.WheelView;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

import java.util.ArrayList;
import java.util.List;

public class SportGoalCaloriesFragment extends BaseFragment<FragmentSportGoalDistanceBinding> {

    /**
     * Goal values in wheel order, so wheel position i reads entry i directly. Stays null until
     * initView runs.
     */
    List<Integer> distanceList;

    @Override
    public int layoutId() {
        return R.layout.fragment_sport_goal_distance;
    }

    @Override
    public void initView() {
        distanceList = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            distanceList.add((i + 1) * 50);
        }

        // Starts the wheel at index 3, which is 200 here; the label below is set from the same
        // entry so both agree before any scroll.
        layoutDataBinding.sportGoal.setData(distanceList, 3);

        setCurrentInfo("" + String.valueOf(distanceList.get(3)));

        layoutDataBinding.sportGoal.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView wheelView, int i) {

            }

            @Override
            public void onWheelSelected(WheelView wheelView, int i) {

                setCurrentInfo("" + String.valueOf(distanceList.get(i)));
                sendGoal(distanceList.get(i));
            }

            @Override
            public void onWheelScrollStateChanged(WheelView wheelView, int i) {

            }

            @Override
            public void onWheelLoopFinished(WheelView wheelView) {

            }
        });

    }

    private void setCurrentInfo(String infoGoal) {
        String unit = getString(com.common.lib.R.string.Kilocalorie);
        String goalStr = infoGoal + unit;

        SpannableString spannableString = new SpannableString(goalStr);
        // The 40 dp size (the true flag makes it device-independent) and the bold style cover only
        // the number, from 0 up to where the unit begins; for "200" that is characters 0 to 3.
        spannableString.setSpan(new AbsoluteSizeSpan(40, true), 0, goalStr.indexOf(unit), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, goalStr.indexOf(unit), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        layoutDataBinding.currentGoal.setText(spannableString);
    }

    private void sendGoal(int goal) {
        Observable<Object> event = LiveEventBus.get("sport_goal");
        if (event != null) {
            UiOrderInfo orderInfo = new UiOrderInfo();
            orderInfo.resultCode = 0;
            SportGoal sportGoal = new SportGoal();
            sportGoal.setCalorieGoal(goal);
            Gson gson = new Gson();
            orderInfo.mess = gson.toJson(sportGoal);
            LiveEventBus.get("sport_goal").post(orderInfo);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skips the post if onResume runs before initView has filled the list, or if the wheel
        // position is past its end.
        if (distanceList != null && layoutDataBinding.sportGoal.getCurrentPosition() < distanceList.size()) {
            sendGoal(distanceList.get(layoutDataBinding.sportGoal.getCurrentPosition()));
        }
    }
}
