package com.pelrorel.taihe_bluetooth.model.enumeration;

/**
 * Kind of reminder; codes 0 to 5 as AlarmActivity reads them, user is 6.
 */
public enum ReminderType {
    alarm(0),
    sleep(1),
    sport(2),
    drink(3),
    medicine(4),
    meeting(5),
    user(6);

    private int value;
    private ReminderType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
