package com.pelrorel.taihe_bluetooth.model.enumeration;

/**
 * What a reminder command does; codes 0 to 7 as AlarmActivity reads them, unknown is 8.
 */
public enum ReminderOps {
    add(0),
    edit(1),
    del(2),
    del_remind(3),
    del_alarm(4),
    del_remind_alarm(5),
    replace_type(6),
    all_in(7),
    unknown(8);

    private int value;
    private ReminderOps(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
