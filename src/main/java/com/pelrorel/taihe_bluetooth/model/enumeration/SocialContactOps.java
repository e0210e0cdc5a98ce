/*
 * Contact list operations: add 0, edit 1, delete one 2, delete by type 3, delete all 4.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public enum SocialContactOps {

    add(0),
    edit(1),
    del(2),
    del_type(3),
    del_all(4);

    private int value;
    private SocialContactOps(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
