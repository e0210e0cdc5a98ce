/*
 * Reply codes for a reminder request, 0 to 3, read through getValue.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public enum  RemindRespondOps {

    success(0),  //成功
    fail(1),        /* 失败 */
    mem_full(2), //  超过数量
    time_conflict(3);  //时间冲突

    private int value;
    private RemindRespondOps(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
