package com.pelrorel.watch_app.been;

/**
 * A sport pinned to the top of the sport tabs. Cached as JSON under "fixed_sport".
 */
public class FixedSportBean {

    /** sport id */
    private int type;

    /** whether the user may remove it from the top list */
    private boolean edit;

    /** the group the sport is sorted under */
    private int sportType;

    public FixedSportBean(int type, boolean edit, int sportType) {
        this.type = type;
        this.edit = edit;
        this.sportType = sportType;
    }

    public int getType() {
        return type;
    }

    public boolean isEdit() {
        return edit;
    }

    public int getSportType() {
        return sportType;
    }
}
