package com.pelrorel.watch_app.been;

import java.util.List;

/**
 * A watch reminder (alarm or event) as the UI and the Bluetooth service exchange it as JSON. The
 * enum values of the SDK model are carried as their int codes.
 */
public class Alarm {
    /** reminder id */
    public int id;
    /** operation code (ReminderOps value) */
    public int e_ops;
    /** reminder kind (ReminderType value) */
    public int e_type;
    /** the reminder entries */
    public List<AlarmItem> s_index;

    /**
     * One reminder entry.
     */
    public static class AlarmItem {
        public int id;
        public int alarmName;
        public String content;
        public int year;
        public int month;
        public int day;
        public int hour;
        public int minute;
        public int week_cycle_bit;
        public int sw;
        public int sec_sw;
        public int sleep_duration;
        /** reminder kind (ReminderType value) */
        public int e_type;
        /** how the watch reminds (CommonAction value) */
        public int e_action;
    }
}
