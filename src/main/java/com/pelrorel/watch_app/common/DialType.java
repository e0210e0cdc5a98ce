/*
 * Names the kinds of dial layout, one of them for layouts the user makes.
 */
package com.pelrorel.watch_app.common;

/**
 *表盘的布局结构
 */
public enum DialType {
    systematic,
    on_line,
    /* 用户自己制作的表盘布局样式 */
    user;
}
