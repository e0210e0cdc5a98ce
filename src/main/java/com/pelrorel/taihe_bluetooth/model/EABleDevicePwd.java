/*
 * Holds a password string with an int length and an int switch, all set independently.
 */
package com.pelrorel.taihe_bluetooth.model;

public class EABleDevicePwd {
    /**
     * Stored separately and not derived from pwd.length().
     */
    private int pwdLen;
    private int sw;
    private String pwd;

    public int getPwdLen() {
        return pwdLen;
    }

    public void setPwdLen(int pwdLen) {
        this.pwdLen = pwdLen;
    }

    public int getSw() {
        return sw;
    }

    public void setSw(int sw) {
        this.sw = sw;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
