/*
 * Describes one built-in dial with a drawable resource id and two display strings, each with a
 * plain getter and setter.
 */
package com.pelrorel.watch_app.been;

/**
 * A built-in watch face: its preview resource, name and style.
 */
public class MyDialInfo {

    /**
     * An Android resource id; 0 until set.
     */
    private int resId;
    private String name;
    private String styleName;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }
}
