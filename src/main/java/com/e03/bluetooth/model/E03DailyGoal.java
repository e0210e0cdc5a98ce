package com.e03.bluetooth.model;

/**
 * A daily goal of an E03 watch: which goal, its value and whether it is on.
 */
public class E03DailyGoal {

    /** which goal (steps, calories, distance, sport time) */
    private int goalType;
    private int goalValue;
    /** 1 on, 0 off */
    private int switchStatus;

    public int getGoalType() {
        return goalType;
    }

    public void setGoalType(int goalType) {
        this.goalType = goalType;
    }

    public int getGoalValue() {
        return goalValue;
    }

    public void setGoalValue(int goalValue) {
        this.goalValue = goalValue;
    }

    public int getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(int switchStatus) {
        this.switchStatus = switchStatus;
    }
}
