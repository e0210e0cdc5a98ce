/*
 * Lets the user pick a distance goal on a wheel (1 to 10, then 15, 21 or 42) and shows it in a
 * large bold label with a kilometre or mile unit. mUnit chooses the unit: zero or below keeps
 * kilometres, and above zero shows miles and converts the value before posting. Each selection
 * posts a SportGoal JSON on the "sport_goal" LiveEventBus channel. onResume posts the same for the
 * wheel's current position.
 */
package com.pelrorel.watch_app.fragment;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;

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

public class SportGoalDistanceFragment extends BaseFragment<FragmentSportGoalDistanceBinding> {

    List<Integer> distanceList;
    /**
     * Read on every label update and every post, so it must be set through setmUnit before
     * initView for the first label to show the right unit.
     */
    private int mUnit;

    public void setmUnit(int mUnit) {
        this.mUnit = mUnit;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_sport_goal_distance;
    }

    @Override
    public void initView() {
        distanceList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            distanceList.add(i + 1);
        }
        distanceList.add(15);
        distanceList.add(21);
        distanceList.add(42);

        // Thirteen entries; index 9 is the value 10, which the label below also shows first.
        layoutDataBinding.sportGoal.setData(distanceList, 9);

        setCurrentInfo("" + String.valueOf(distanceList.get(9)));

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
        String goalStr = "" + infoGoal;

        String unit = getString(com.common.lib.R.string.Kilometer);
        // The wheel numbers stay the same in either unit; only the label suffix and the posted
        // value change.
        if(mUnit > 0){
            unit = getString(com.common.lib.R.string.Mile);
        }
        goalStr = goalStr + unit;

        SpannableString spannableString = new SpannableString(goalStr);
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
            if(mUnit <= 0){
                sportGoal.setDistanceGoal(goal);
            }else{
                // In miles the value is divided by 0.621 and rounded, so 10 becomes 16 (16.10) and
                // 42 becomes 68 (67.63); in kilometres it is sent unchanged.
                sportGoal.setDistanceGoal(Math.round(goal / 0.621F));
            }

            Gson gson = new Gson();
            orderInfo.mess = gson.toJson(sportGoal);
            LiveEventBus.get("sport_goal").post(orderInfo);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e(TAG, "隐藏状态:" + hidden);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-posts the current selection so the bus carries this page's goal again after a resume;
        // the checks skip the post if initView has not run or the position is out of range.
        if (distanceList != null && layoutDataBinding.sportGoal.getCurrentPosition() < distanceList.size()) {
            sendGoal(distanceList.get(layoutDataBinding.sportGoal.getCurrentPosition()));
        }
    }
}
