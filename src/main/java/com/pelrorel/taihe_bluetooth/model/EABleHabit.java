/*
 * Carries one habit tracker command: an id, a HabitualOperation, a list of ids to delete and a
 * list of HabitItem entries. Each HabitItem bundles one habit's text, begin and end time,
 * duration, CommonAction, red, green and blue ints, HabitIcon, HabitState and cycle. Nothing in
 * this class ties the operation to either list, and both lists may be set at once.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.CommonAction;
import com.pelrorel.taihe_bluetooth.model.enumeration.HabitIcon;
import com.pelrorel.taihe_bluetooth.model.enumeration.HabitState;
import com.pelrorel.taihe_bluetooth.model.enumeration.HabitualOperation;

import java.util.List;

/**
 * Habit tracker (ud8801_habit_tracker): the operation, the items it adds or edits and the ids it
 * deletes.
 */
public class EABleHabit {
    private int id;
    private HabitualOperation e_ops;
    /**
     * Both lists start null, not empty, so code that iterates them must check for null first.
     */
    private List<Integer> deleteList;
    private List<HabitItem> itemList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public HabitualOperation getE_ops() {
        return e_ops;
    }

    public void setE_ops(HabitualOperation e_ops) {
        this.e_ops = e_ops;
    }

    public List<Integer> getDeleteList() {
        return deleteList;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getDeleteList.
     */
    public void setDeleteList(List<Integer> deleteList) {
        this.deleteList = deleteList;
    }

    public List<HabitItem> getItemList() {
        return itemList;
    }

    /**
     * Same as setDeleteList: the caller's list is kept, not copied.
     */
    public void setItemList(List<HabitItem> itemList) {
        this.itemList = itemList;
    }

    /**
     * One habit: its time window, alert, colour (0..255 per channel), icon and state.
     */
    public static class HabitItem {
        /**
         * The item's own id, separate from the outer EABleHabit id; both are plain ints and
         * nothing links them.
         */
        private int id;
        private String content;
        private int begin_hour;
        private int begin_minute;
        private int end_hour;
        private int end_minute;
        /**
         * Stored beside the begin and end times but not computed from them; a window of 08:00 to
         * 09:00 still leaves duration 0 until setDuration runs.
         */
        private int duration;
        private CommonAction e_action;
        /**
         * Each channel setter stores its int with no clamp, so a value such as 300 stays 300.
         */
        private int redColor;
        private int greenColor;
        private int blueColor;
        private HabitIcon e_icon_id;
        /**
         * EABleHabitRecord uses the same HabitState enum for its state field.
         */
        private HabitState habitState;
        /**
         * Int that defaults to 0 until setCycle runs; this class only stores it.
         */
        private int cycle;

        public int getCycle() {
            return cycle;
        }

        public void setCycle(int cycle) {
            this.cycle = cycle;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getBegin_hour() {
            return begin_hour;
        }

        public void setBegin_hour(int begin_hour) {
            this.begin_hour = begin_hour;
        }

        public int getBegin_minute() {
            return begin_minute;
        }

        public void setBegin_minute(int begin_minute) {
            this.begin_minute = begin_minute;
        }

        public int getEnd_hour() {
            return end_hour;
        }

        public void setEnd_hour(int end_hour) {
            this.end_hour = end_hour;
        }

        public int getEnd_minute() {
            return end_minute;
        }

        public void setEnd_minute(int end_minute) {
            this.end_minute = end_minute;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public CommonAction getE_action() {
            return e_action;
        }

        public void setE_action(CommonAction e_action) {
            this.e_action = e_action;
        }

        public int getRedColor() {
            return redColor;
        }

        public void setRedColor(int redColor) {
            this.redColor = redColor;
        }

        public int getGreenColor() {
            return greenColor;
        }

        public void setGreenColor(int greenColor) {
            this.greenColor = greenColor;
        }

        public int getBlueColor() {
            return blueColor;
        }

        public void setBlueColor(int blueColor) {
            this.blueColor = blueColor;
        }

        public HabitIcon getE_icon_id() {
            return e_icon_id;
        }

        public void setE_icon_id(HabitIcon e_icon_id) {
            this.e_icon_id = e_icon_id;
        }

        public HabitState getHabitState() {
            return habitState;
        }

        public void setHabitState(HabitState habitState) {
            this.habitState = habitState;
        }
    }
}
