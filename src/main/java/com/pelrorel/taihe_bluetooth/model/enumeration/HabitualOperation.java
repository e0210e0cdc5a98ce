/*
 * Operations on habits coded 0 to 3: add, edit, delete one, and delete all.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public enum HabitualOperation {
    add(0),
    edit(1),
    del(2),
    del_all(3);


    private int value;
    private HabitualOperation(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
