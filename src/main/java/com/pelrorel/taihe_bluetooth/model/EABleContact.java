/*
 * Holds a name and a number as two strings, each null until set and stored as given, with no
 * formatting or length check.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * A phone book entry on the watch.
 */
public class EABleContact {
    private String contactName;
    private String contactNum;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNum() {
        return contactNum;
    }

    public void setContactNum(String contactNum) {
        this.contactNum = contactNum;
    }
}
