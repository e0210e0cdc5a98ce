/*
 * Mutable carrier that bundles one command type with an untyped parameter, untyped extra data, a
 * result callback, a response flag and an int flag; it holds no logic, so each field stays null,
 * false or 0 until its setter runs.
 */
package com.e03.bluetooth.core.been;

import com.e03.bluetooth.callback.E03ResultCallback;
import com.e03.bluetooth.core.type.E03CommandType;

public class E03Command {
    private E03ResultCallback callBack;
    /**
     * Param and extra are plain Object, so a reader must cast them back to whatever type was
     * stored for the given command type.
     */
    private Object param;
    private Object extra;
    private E03CommandType e03CommandType;
    private boolean isResponse;
    private int typeFlag;

    public E03CommandType getE03CommandType() {
        return e03CommandType;
    }

    public void setE03CommandType(E03CommandType e03CommandType) {
        this.e03CommandType = e03CommandType;
    }

    public Object getParam() {
        return param;
    }

    public void setParam(Object param) {
        this.param = param;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public E03ResultCallback getCallBack() {
        return callBack;
    }

    public void setCallBack(E03ResultCallback callBack) {
        this.callBack = callBack;
    }

    public boolean isResponse() {
        return isResponse;
    }

    public void setResponse(boolean response) {
        isResponse = response;
    }

    public int getTypeFlag() {
        return typeFlag;
    }

    public void setTypeFlag(int typeFlag) {
        this.typeFlag = typeFlag;
    }
}
