/*
 * Wearing hand: left codes to 0, right codes to 1.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public enum PersonHand {
  left(0),right(1);
    private  int value;
    private PersonHand(int v) {
        value = v;
    }
    public int getValue() {
        return value;
    }
}
