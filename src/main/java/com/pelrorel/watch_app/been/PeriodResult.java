/*
 * Bundles the lists a cycle calculation yields: ovulation days as Integers plus lists of
 * DangerousLevel, FirstSafeData, SecondSafeData and PeriodData entries. Every setter stores the
 * given list reference and every getter hands that same reference back, so a list changed after
 * being set is seen through this object.
 */
package com.pelrorel.watch_app.been;

import java.util.List;

public class PeriodResult {
    private List<Integer> ovulationList;//排卵日list
    private List<DangerousLevel> dangerousLevelList;
    private List<FirstSafeData> firstSafeDataList;
    private List<SecondSafeData> secondSafeDataList;
    private List<PeriodData> periodDataList;

    /**
     * Returns null until setOvulationList runs, as do the other getters for their own lists.
     */
    public List<Integer> getOvulationList() {
        return ovulationList;
    }

    public void setOvulationList(List<Integer> ovulationList) {
        this.ovulationList = ovulationList;
    }

    public List<DangerousLevel> getDangerousLevelList() {
        return dangerousLevelList;
    }

    public void setDangerousLevelList(List<DangerousLevel> dangerousLevelList) {
        this.dangerousLevelList = dangerousLevelList;
    }

    public List<FirstSafeData> getFirstSafeDataList() {
        return firstSafeDataList;
    }

    public void setFirstSafeDataList(List<FirstSafeData> firstSafeDataList) {
        this.firstSafeDataList = firstSafeDataList;
    }

    public List<SecondSafeData> getSecondSafeDataList() {
        return secondSafeDataList;
    }

    public void setSecondSafeDataList(List<SecondSafeData> secondSafeDataList) {
        this.secondSafeDataList = secondSafeDataList;
    }

    public List<PeriodData> getPeriodDataList() {
        return periodDataList;
    }

    public void setPeriodDataList(List<PeriodData> periodDataList) {
        this.periodDataList = periodDataList;
    }
}
