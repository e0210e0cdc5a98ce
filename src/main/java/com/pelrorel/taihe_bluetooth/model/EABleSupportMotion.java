/*
 * Holds the list of sport type codes the watch reports; the getter returns the stored list itself,
 * and it is null until set.
 */
package com.pelrorel.taihe_bluetooth.model;

import java.util.List;

/**
 * Sport types the watch can record (read 68).
 */
public class EABleSupportMotion {
    private List<Integer> sportTypeList;

    public List<Integer> getSportTypeList() {
        return sportTypeList;
    }

    public void setSportTypeList(List<Integer> sportTypeList) {
        this.sportTypeList = sportTypeList;
    }
}
