package com.pelrorel.watch_app.been;

/**
 * A style preview in the custom dial screens: its image resource, whether it is the selected one
 * and its position, which tells the screen which style was picked.
 */
public class ZodiacInfo {

    private String name;

    private boolean check;

    private int resId;

    private int sort;

    public ZodiacInfo() {
    }

    public ZodiacInfo(String name, boolean check, int resId, int sort) {
        this.name = name;
        this.check = check;
        this.resId = resId;
        this.sort = sort;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
