/*
 * One pace point with label text, a time, a step pace, a running total and a max flag, sortable by
 * time in ascending order.
 */
package com.pelrorel.watch_app.been;

public class PaceBeen implements Comparable<PaceBeen> {
    private String numTxt;
    private long time;
    private int stepPace;
    private int totalPaceTime;
    /**
     * Set by callers to mark an entry; nothing in this class computes or reads it.
     */
    private boolean isMax;
    public int getTotalPaceTime() {
        return totalPaceTime;
    }

    public void setTotalPaceTime(int totalPaceTime) {
        this.totalPaceTime = totalPaceTime;
    }

    public String getNumTxt() {
        return numTxt;
    }

    public void setNumTxt(String numTxt) {
        this.numTxt = numTxt;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getStepPace() {
        return stepPace;
    }

    public void setStepPace(int stepPace) {
        this.stepPace = stepPace;
    }

    public boolean isMax() {
        return isMax;
    }

    public void setMax(boolean max) {
        isMax = max;
    }

    @Override
    public int compareTo(PaceBeen other) {
        // Compares time only: times 60 and 90 give -1, so the 60 entry sorts first. stepPace,
        // totalPaceTime and isMax never affect order, and a null argument compares as 0.
        if (other != null) {
            if (this.time < other.getTime()) {
                return -1;
            } else if (this.time == other.getTime()) {
                return 0;
            }
            return 1;
        }
        return 0;
    }
}
