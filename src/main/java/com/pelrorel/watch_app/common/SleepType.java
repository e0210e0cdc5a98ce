/*
 * Names the sleep states, two of them the deep and light sleep stages.
 */
package com.pelrorel.watch_app.common;

/**
 *当前所处的睡眠情况
 */
public enum SleepType {
    /* 表示当前睡眠在深度睡眠阶段 */
    deepSleep,
    /* 表示当前睡眠在浅度睡眠阶段 */
    lightSleep,
    blink,
    sober;
}
