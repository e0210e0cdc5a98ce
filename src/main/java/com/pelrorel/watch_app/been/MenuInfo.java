package com.pelrorel.watch_app.been;

/**
 * One entry of the watch menu list: the string and icon resources shown for it, its kind, its place
 * and whether it can be dragged.
 */
public class MenuInfo {

    /** 1 a menu page, 2 a fixed row */
    private int type;
    private int order;
    private boolean drag;
    private int menuIcon;
    private int menuTitle;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isDrag() {
        return drag;
    }

    public void setDrag(boolean drag) {
        this.drag = drag;
    }

    public int getMenuIcon() {
        return menuIcon;
    }

    public void setMenuIcon(int menuIcon) {
        this.menuIcon = menuIcon;
    }

    public int getMenuTitle() {
        return menuTitle;
    }

    public void setMenuTitle(int menuTitle) {
        this.menuTitle = menuTitle;
    }
}
