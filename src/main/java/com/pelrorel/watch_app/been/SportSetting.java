/*
 * Groups sport preferences: a map provider choice, voice broadcast and always-on screen flags, and
 * two nested objects. One nested object holds heart-rate limits, the other a scheduled reminder
 * whose repeat days are a list of ReminderCycle. Both nested objects stay null until set. Among
 * the classes here, only ReminderCycle implements the imported Serializable; SportSetting and its
 * other nested classes do not.
 */
package com.pelrorel.watch_app.been;

import java.io.Serializable;
import java.util.List;

public class SportSetting {

    /**
     * These are the values meant for mapSelection, but setMapSelection stores any int without
     * checking it against them.
     */
    public static final int MAP_AMAP =0 ;
    public static final int MAP_GOOGLE =1;
    /**
     * A new SportSetting starts at MAP_GOOGLE (1), not at the 0 an int field would otherwise get,
     * which equals MAP_AMAP.
     */
    private int mapSelection = MAP_GOOGLE;
    private boolean voiceBroadcast;
    private boolean screenAlwaysOn;

    private SportHeartRate sportHeartRate;

    private SportReminder sportReminder;


    public boolean isVoiceBroadcast() {
        return voiceBroadcast;
    }

    public void setVoiceBroadcast(boolean voiceBroadcast) {
        this.voiceBroadcast = voiceBroadcast;
    }

    public boolean isScreenAlwaysOn() {
        return screenAlwaysOn;
    }

    public void setScreenAlwaysOn(boolean screenAlwaysOn) {
        this.screenAlwaysOn = screenAlwaysOn;
    }

    public int getMapSelection() {
        return mapSelection;
    }

    public void setMapSelection(int mapSelection) {
        this.mapSelection = mapSelection;
    }

    public SportReminder getSportReminder() {
        return sportReminder;
    }

    public void setSportReminder(SportReminder sportReminder) {
        this.sportReminder = sportReminder;
    }

    public SportHeartRate getSportHeartRate() {
        return sportHeartRate;
    }

    public void setSportHeartRate(SportHeartRate sportHeartRate) {
        this.sportHeartRate = sportHeartRate;
    }

    /**
     * Heart-rate setting made of a maxHeart flag and an upper heart rate. The setters accept any
     * value.
     */
    public static class SportHeartRate {

        private boolean maxHeart;
        private int upperHeartRate;

        public boolean isMaxHeart() {
            return maxHeart;
        }

        public void setMaxHeart(boolean maxHeart) {
            this.maxHeart = maxHeart;
        }

        public int getUpperHeartRate() {
            return upperHeartRate;
        }

        public void setUpperHeartRate(int upperHeartRate) {
            this.upperHeartRate = upperHeartRate;
        }
    }


    public static class SportReminder {

        private boolean turnOnReminder;

        /**
         * Kept as a String; no time format is enforced here.
         */
        private String reminderTime;

        private long currentDay;

        /**
         * The getter and setter pass this same list reference in and out, so changes made through
         * either side show up in this reminder.
         */
        private List<ReminderCycle> reminderCycle;

        public long getCurrentDay() {
            return currentDay;
        }

        public void setCurrentDay(long currentDay) {
            this.currentDay = currentDay;
        }

        public boolean isTurnOnReminder() {
            return turnOnReminder;
        }

        public void setTurnOnReminder(boolean turnOnReminder) {
            this.turnOnReminder = turnOnReminder;
        }

        public String getReminderTime() {
            return reminderTime;
        }

        public void setReminderTime(String reminderTime) {
            this.reminderTime = reminderTime;
        }

        public List<ReminderCycle> getReminderCycle() {
            return reminderCycle;
        }

        public void setReminderCycle(List<ReminderCycle> reminderCycle) {
            this.reminderCycle = reminderCycle;
        }
    }

    /**
     * One repeat entry with a selected flag and an int name. It is Serializable, and both of its
     * fields are primitives, so Java serialization can write it whole.
     */
    public static class ReminderCycle implements Serializable {

        /**
         * Leaves isSelect false and name 0, for code that builds the object first and sets its
         * fields afterwards.
         */
        public ReminderCycle() {
        }

        public ReminderCycle(boolean isSelect, int name) {
            this.isSelect = isSelect;
            this.name = name;
        }

        /**
         * Its accessors are isSelect and setSelect, so bean-style tools see a property named
         * select.
         */
        private boolean isSelect;

        private int name;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getName() {
            return name;
        }

        public void setName(int name) {
            this.name = name;
        }
    }
}
