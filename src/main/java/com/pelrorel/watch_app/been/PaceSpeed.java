/*
 * A pace point like a time-keyed one, but ordered by stepPace rather than by time.
 */
package com.pelrorel.watch_app.been;

public class PaceSpeed implements Comparable<PaceSpeed> {
    private String numTxt;
    private long time;
    private int totalPaceTime;
    private int stepPace;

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

    @Override
    public int compareTo(PaceSpeed other) {
        // Ascending by stepPace: 300 against 280 returns 1, so the 280 entry sorts first. Entries
        // with equal stepPace tie even if their times differ, and a null argument compares as 0.
        if (other != null) {
            if (this.stepPace > other.getStepPace()) {
                return 1;
            } else if (this.stepPace == other.getStepPace()) {
                return 0;
            }
            return -1;
        }
        return 0;
    }

    public String getNumTxt() {
        return numTxt;
    }

    public void setNumTxt(String numTxt) {
        this.numTxt = numTxt;
    }

    public int getTotalPaceTime() {
        return totalPaceTime;
    }

    public void setTotalPaceTime(int totalPaceTime) {
        this.totalPaceTime = totalPaceTime;
    }
}
