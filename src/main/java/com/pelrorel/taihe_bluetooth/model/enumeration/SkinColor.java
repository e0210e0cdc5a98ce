/*
 * Skin tone codes run from 0 for skin_white to 4 for skin_balck, in declaration order, and are
 * read through getValue.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public enum  SkinColor {
    skin_white(0),    /* 白 */
    skin_white_yellow(1), /* 白偏黄 */
    skin_yellow(2),   /* 黄 */
    skin_yellow_black(3),  /* 黄偏黑 */
    skin_balck(4);       /* 黑 */

    private int value;
    private SkinColor(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
