/*
 * Holds one emergency contact as a name string and a number string. It has plain accessors and no
 * checks, and both fields start as null.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * Emergency contact (ud8801_sos).
 */
public class EABleSosContact {
    private String cName;
    private String cNum;

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public String getcNum() {
        return cNum;
    }

    public void setcNum(String cNum) {
        this.cNum = cNum;
    }
}
