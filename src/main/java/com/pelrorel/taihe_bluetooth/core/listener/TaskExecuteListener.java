/*
 * Single-method callback that passes one int, documented as a task count.
 */
package com.pelrorel.taihe_bluetooth.core.listener;

public interface TaskExecuteListener {
    /**
     * 记录任务个数
     * @param isChange
     */
    void taskChangeListener(int isChange);
}
