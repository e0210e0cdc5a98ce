/*
 * Sex codes: male is 0 and female is 1, read through getValue.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public enum PersonSex {

    male(0),female(1);
    private  int value ;
    private PersonSex(int v) {
        value = v;
    }

    public int getValue() {
        return value;
    }
}
