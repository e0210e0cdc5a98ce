/*
 * Lets the user pick a duration goal in minutes. The wheel shows each value as an HH:MM:SS string,
 * while a bold label shows the plain minute count with a minute unit. Selections post a SportGoal
 * JSON on the "sport_goal" LiveEventBus channel, with the duration in seconds; onResume does the
 * same for the wheel's current position. distanceList keeps the minute values and the wheel gets a
 * parallel list of formatted strings, so one wheel position indexes both.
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

public class SportGoalTimeFragment extends BaseFragment<FragmentSportGoalDistanceBinding> {

    List<Integer> distanceList;

    @Override
    public int layoutId() {
        return R.layout.fragment_sport_goal_distance;
    }

    @Override
    public void initView() {
        distanceList = new ArrayList<>();
        // Builds 24 minute values: 10 to 60 in steps of 10 for the first six, then 30 more per
        // step after the sixth. So index 6 is 90 and index 23 is 60 + 18 × 30 = 600.
        for (int i = 0; i < 24; i++) {
            if(i < 6){
                distanceList.add((i + 1) * 10);
            }else{
                distanceList.add(distanceList.get(5) + ((i - 5) * 30));
            }

        }

        List<String> temp = new ArrayList<>();

        for (int i = 0; i < distanceList.size(); i++) {
            temp.add(time2String(distanceList.get(i)));
        }

        // Index 3 is 40 minutes, shown on the wheel as "00:40:00"; the label is set from the same
        // entry.
        layoutDataBinding.sportGoal.setData(temp, 3);

        setCurrentInfo("" + String.valueOf(distanceList.get(3)));
        Log.e(TAG, "初始化的时间数据:" + new Gson().toJson(distanceList));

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

    /**
     * Splits a minute count into two-digit hours and minutes, with seconds always "00"; 90 gives
     * "01:30:00" and 600 gives "10:00:00".
     */
    private String time2String(int time) {
        int hour = time / 60;
        int minutes = time % 60;
        int seconds = 0;

        String hourStr = "";
        if(hour < 10){
            hourStr = "0" + hour;
        }else{
            hourStr = hour + "";
        }

        String minutesStr = "";
        if(minutes < 10){
            minutesStr = "0" + minutes;
        }else{
            minutesStr = minutes + "";
        }

        String secondsStr = "";
        if(seconds < 10){
            secondsStr = "0" + seconds;
        }else{
            secondsStr = seconds + "";
        }

        // 时分秒
        String timeStr = hourStr + ":" + minutesStr + ":" + secondsStr + "";
        return timeStr;
    }

    private void setCurrentInfo(String infoGoal) {
        String goalStr = "" + infoGoal;

        String unit = getString(com.common.lib.R.string.Minute);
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
            // Minutes become seconds for the posted goal, so the default 40 is sent as 2400.
            sportGoal.setDurationGoal(goal * 60);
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
    public void onStart() {
        super.onStart();
        Log.e(TAG, "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
        // Skips the post when initView has not yet filled the list or the wheel position is past
        // its end.
        if (distanceList != null && layoutDataBinding.sportGoal.getCurrentPosition() < distanceList.size()) {
            sendGoal(distanceList.get(layoutDataBinding.sportGoal.getCurrentPosition()));
        }
    }
}
