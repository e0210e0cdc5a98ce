/*
 * Habit progress states coded 0 to 3: initial, in progress, completed and cancel.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public enum HabitState {
    initial(0),
    in_progress(1),
    completed(2),
    cancel(3);


    private int value;
    private HabitState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
