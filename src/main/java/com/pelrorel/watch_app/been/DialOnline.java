package com.pelrorel.watch_app.been;

/**
 * An online watch face in the dial list: its name, preview and download/install state.
 */
public class DialOnline {

    private String name;
    /** preview image URL */
    private String thumbnial;
    private int dialState;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnial() {
        return thumbnial;
    }

    public void setThumbnial(String thumbnial) {
        this.thumbnial = thumbnial;
    }

    public int getDialState() {
        return dialState;
    }

    public void setDialState(int dialState) {
        this.dialState = dialState;
    }
}
