/*
 * Shows a bottom-anchored picker dialog for one sport setting, with a left and a right wheel. The
 * type passed to the constructor picks the mode: a goal kind plus goal value, an hour and minute
 * reminder, a heart rate, or a map choice. The constructor fills the label and value lists,
 * initView binds them to the wheels, and the wheel listeners keep leftIndex and rightIndex
 * current. In goal mode a left change rebuilds the right lists through initRightData. Submit
 * passes the left label and right value to SelectListener, falling back to the raw indexes when a
 * list is empty, then dismisses.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.common.lib.R;
import com.common.lib.base.dialog.BaseDialog;
import com.pelrorel.watch_app.been.ShowSportData;
import com.pelrorel.watch_app.ui.view.wheelview.contract.OnWheelChangedListener;
import com.pelrorel.watch_app.ui.view.wheelview.widget.SimpleTimeFormatter;
import com.pelrorel.watch_app.ui.view.wheelview.widget.WheelView;
import com.pelrorel.watch_app.utils.DataUtils;
import com.pelrorel.watch_app.utils.SportUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动目标设置
 */

public class SportGoalSetDialog extends BaseDialog {
    /**
     * Mode codes for the constructor's type argument; each one sets which lists are built, which
     * wheels are shown and the title.
     */
    public final static int GOAL_SET = 0;  //目标
    public final static int REMINDER_TIME = 1;  //提醒时间
    public final static int SPORT_HEART_RATE = 2;   //运动心率
    public final static int MAP_SET = 3;    //地图设置

    private final Context mContext;
    WheelView wheelViewLeft;
    WheelView wheelViewRight;
    Button cancelButton;
    Button submitButton;
    TextView tvTitle;

    private int rightIndex;
    private int leftIndex;
    private int type;
    private int unit;
    private SelectListener mSelectListener;
    private List<String> rightStringList;
    private List<String> leftStringList;
    private List<Integer> rightIntList;
    /**
     * Read only to find whether the chosen sport mode measures distance.
     */
    private final List<ShowSportData> mShowSportData;
    /**
     * Starts true; when false, the Distance entry is left out of the goal list and initRightData
     * shifts positions to match.
     */
    private boolean isDistance = true;

    public SportGoalSetDialog(Context context, int type, int sportMode, int unit) {
        super(context, R.style.dialogBottom);
        mContext = context;
        this.type = type;
        this.unit = unit;
        //获取运动数据
        mShowSportData = SportUtils.getInstance().getShowSportData(context, sportMode, 0);
        // Only modes between 1 and 1999, or above 5000, are looked up: the mode is reduced modulo
        // 1000 to a 1-based position, so 1003 reads element 2. Other modes keep isDistance true.
        if ((sportMode < 2000 && sportMode > 0) || sportMode > 5000) {
            sportMode = sportMode % 1000;
            // Bounds the 1-based position by the list size before reading.
            if (mShowSportData != null && sportMode <= mShowSportData.size()) {
                isDistance = mShowSportData.get(sportMode - 1).isDistance();
            }
        }

        rightStringList = new ArrayList<>();
        leftStringList = new ArrayList<>();
        rightIntList = new ArrayList<>();
        // Goal kinds in wheel order: no goal, distance (only when isDistance), duration, calories.
        // Reminder mode builds no lists at all, because initView gives those wheels numeric ranges
        // instead.
        if (type == GOAL_SET) {
            leftStringList.clear();
            leftStringList.add(mContext.getString(R.string.no_goal)); //不限定
            if (isDistance) {
                leftStringList.add(mContext.getString(R.string.Distance)); //距离
            }
            leftStringList.add(mContext.getString(R.string.duration)); //时长
            leftStringList.add(mContext.getString(R.string.Calorie)); //卡路里
            // Builds the right list for position 1, which matches the leftIndex of 1 that initView
            // selects: distance when shown, otherwise duration.
            initRightData(1);
        } else if (type == REMINDER_TIME) {
        } else if (type == SPORT_HEART_RATE) {
            // Gives 221 entries, with values 30 to 250 bpm; wheel position i carries value i + 30,
            // so position 0 submits 30.
            for (int i = 0; i < 221; i++) {
                rightIntList.add(i + 30);
                rightStringList.add(i + 30 + mContext.getString(R.string.bpm));
            }
        } else if (type == MAP_SET) {
            // Submit returns the int beside the chosen label, so the first map label yields 0 and
            // the second yields 1.
            rightIntList.add(0);
            rightIntList.add(1);
            rightStringList.add(mContext.getString(R.string.amap));
            rightStringList.add(mContext.getString(R.string.google));
        }
    }

    /**
     * Rebuilds both right lists for the goal kind at a left wheel position. Without the distance
     * entry, positions 1 and 2 are shifted to cases 2 and 3, so duration and calories still get
     * their own values. The rebuilt labels are pushed to the right wheel only once initView has
     * created it.
     */
    private void initRightData(int leftIndex) {
        if (!isDistance && leftIndex > 0) {
            leftIndex = leftIndex + 1;
        }
        // No goal leaves both lists empty, so submit falls back to rightIndex, which the left
        // listener has just reset to 0.
        if (leftIndex == 0) {
            rightIntList.clear();
            rightStringList.clear();
        } else if (leftIndex == 1) {
            rightIntList.clear();
            rightStringList.clear();
            // Distance values are 1 to 10, then 15, 21 and 42, giving 13 entries. The first ten
            // plus 15 get a kilometre label, or a mile label when unit is above 0. The 21 and 42
            // entries are labelled half and full marathon, while their values stay 21 and 42.
            for (int i = 0; i < 10; i++) {
                rightIntList.add(i + 1);
            }
            rightIntList.add(15);
            rightIntList.add(21);
            rightIntList.add(42);
            if (unit <= 0) {
                for (int i = 0; i < rightIntList.size() - 3; i++) {
                    rightStringList.add(rightIntList.get(i) + mContext.getString(R.string.Kilometer));
                }
                rightStringList.add(15 + mContext.getString(R.string.Kilometer));
            } else {
                for (int i = 0; i < rightIntList.size() - 3; i++) {
                    rightStringList.add(rightIntList.get(i) + mContext.getString(R.string.Mile));
                }
                rightStringList.add(15 + mContext.getString(R.string.Mile));
            }
            rightStringList.add(mContext.getString(R.string.half_marathon));
            rightStringList.add(mContext.getString(R.string.full_marathon));
        } else if (leftIndex == 2) {
            rightIntList.clear();
            rightStringList.clear();
            // Duration values are minute counts times 60: five steps of 10 to 50 minutes (600 to
            // 3000), then 19 half-hour steps from 60 to 600 minutes (3600 to 36000), giving 24
            // entries.
            for (int i = 0; i < 5; i++) {
                rightIntList.add((10 + 10 * i) * 60);
                rightStringList.add(DataUtils.timeConversion((10 + 10 * i) * 60));
            }
            for (int i = 0; i < 19; i++) {
                rightIntList.add((60 + 30 * i) * 60);
                rightStringList.add(DataUtils.timeConversion((60 + 30 * i) * 60));
            }
        } else if (leftIndex == 3) {
            rightIntList.clear();
            rightStringList.clear();
            // Calorie values run from 50 to 1000 in steps of 50, giving 20 entries, each labelled
            // with its bare number.
            for (int i = 0; i < 20; i++) {
                rightIntList.add(50 + 50 * i);
                rightStringList.add(50 + 50 * i + "");
            }
        }
        if (wheelViewRight != null) {
            wheelViewRight.setData(rightStringList);
        }
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_sport_goalset;
    }

    @Override
    public void initView(View view) {
        tvTitle = (TextView) view.findViewById(com.pelrorel.watch_app.R.id.tvTitle);
        wheelViewRight = (WheelView) view.findViewById(com.pelrorel.watch_app.R.id.wheelViewRight);
        wheelViewLeft = (WheelView) view.findViewById(com.pelrorel.watch_app.R.id.wheelViewLeft);
        cancelButton = (Button) view.findViewById(com.pelrorel.watch_app.R.id.cancel);
        submitButton = (Button) view.findViewById(com.pelrorel.watch_app.R.id.submit);
        Window window = getWindow();
        // Docks the window to the bottom at full screen width, with height fitted to the content.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        // Goal mode always opens on left position 1, replacing any leftIndex set before the view
        // existed. The right wheel starts at rightIndex inside the list the constructor built.
        if (type == GOAL_SET) {
            tvTitle.setText(getContext().getResources().getString(R.string.MakeGoal));
            leftIndex = 1;
            wheelViewLeft.setData(leftStringList, leftIndex);
            wheelViewRight.setData(rightStringList, rightIndex);
            initWheel(wheelViewLeft);
            initWheel(wheelViewRight);
        } else if (type == REMINDER_TIME) {
            tvTitle.setText(getContext().getResources().getString(R.string.reminder_time));
            // Both wheels here are numeric ranges with step 1 from 0, so a position equals the
            // hour or minute itself. The lists stay empty, so submit sends leftIndex as text and
            // rightIndex as the minute: 7:30 gives "7" and 30.
            wheelViewLeft.setCyclicEnabled(true);
            wheelViewRight.setCyclicEnabled(true);
            wheelViewLeft.setFormatter(o -> {
                int value = (int) o;
                return new SimpleTimeFormatter(false).formatHour(value);
            });
            wheelViewRight.setFormatter(o -> {
                int value = (int) o;
                return new SimpleTimeFormatter(false).formatMinute(value);
            });
            wheelViewLeft.setDataRange(0, 23, 1, leftIndex);
            wheelViewRight.setDataRange(0, 59, 1, rightIndex);
            initWheel(wheelViewLeft);
            initWheel(wheelViewRight);
        } else if (type == SPORT_HEART_RATE) {
            // Only the right wheel is used. With leftStringList empty, submit sends leftIndex as
            // text, which stays 0 unless setLeftIndex changed it.
            wheelViewLeft.setVisibility(View.GONE);
            tvTitle.setText(getContext().getResources().getString(R.string.sport_heart_rate_set));
            wheelViewRight.setData(rightStringList, rightIndex);
            initWheel(wheelViewRight);
        } else if (type == MAP_SET) {
            wheelViewLeft.setVisibility(View.GONE);
            tvTitle.setText(getContext().getResources().getString(R.string.map_selection));
            wheelViewRight.setData(rightStringList, rightIndex);
            initWheel(wheelViewRight);
        }

        wheelViewLeft.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView wheelView, int i) {

            }

            @Override
            public void onWheelScrollStateChanged(WheelView wheelView, int i) {

            }

            @Override
            public void onWheelSelected(WheelView wheelView, int i) {
                // In goal mode, rightIndex is reset before the rebuild so it cannot point past the
                // end of a shorter new list, such as the empty no-goal list.
                leftIndex = i;
                if (type == GOAL_SET) {
                    rightIndex = 0;
                    initRightData(leftIndex);
                }
            }

            @Override
            public void onWheelLoopFinished(WheelView wheelView) {

            }
        });
        wheelViewRight.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView wheelView, int i) {

            }

            @Override
            public void onWheelScrollStateChanged(WheelView wheelView, int i) {

            }

            @Override
            public void onWheelSelected(WheelView wheelView, int i) {
                rightIndex = i;
            }

            @Override
            public void onWheelLoopFinished(WheelView wheelView) {

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Labels and values are read at the stored indexes, each falling back to the index
                // itself when its list is empty.
                if (mSelectListener != null) {
                    mSelectListener.selectData(leftStringList.size() > 0 ? leftStringList.get(leftIndex) : leftIndex + "",
                            rightIntList.size() > 0 ? rightIntList.get(rightIndex) : rightIndex);
                }
                dismiss();
            }
        });
    }


    /**
     * Stores the position used by submit and, once the view exists, also moves the wheel to it.
     */
    public void setLeftIndex(int leftIndex) {
        this.leftIndex = leftIndex;
        if (wheelViewLeft != null) {
            wheelViewLeft.setDefaultPosition(leftIndex);
        }
    }

    /**
     * Works the same as setLeftIndex for the right wheel; in goal mode the value must fit the
     * right list built for the current left position.
     */
    public void setRightIndex(int rightIndex) {
        this.rightIndex = rightIndex;
        if (wheelViewRight != null) {
            wheelViewRight.setDefaultPosition(rightIndex);
        }
    }


    private void initWheel(WheelView wheelView) {

    }

    public void setSelectListener(SelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * leftGoal is the left label, or the left index as text. rightGoal is the right list value, or
     * the right index.
     */
    public static interface SelectListener {
        public void selectData(String leftGoal, int rightGoal);
    }
}
