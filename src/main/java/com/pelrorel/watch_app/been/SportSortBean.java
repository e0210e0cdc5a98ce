/*
 * Pairs a sport id with a sort position. The two-argument constructor sets both at once, while the
 * no-argument one leaves both at 0 for setters or reflection to fill.
 */
package com.pelrorel.watch_app.been;

public class SportSortBean {
    public SportSortBean(int sportId,int typeSort) {
        this.sportId = sportId;
        this.typeSort = typeSort;
    }

    public SportSortBean() {
    }

    private int sportId;

    private int typeSort;

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getTypeSort() {
        return typeSort;
    }

    public void setTypeSort(int typeSort) {
        this.typeSort = typeSort;
    }


}
