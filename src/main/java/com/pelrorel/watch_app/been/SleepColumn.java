/*
 * Holds one column's sleep values: an int interval used for ordering, a long time flag, and four
 * long durations for deep, light, blink and sober time, each read and written through plain
 * accessors.
 */
package com.pelrorel.watch_app.been;

public class SleepColumn implements Comparable<SleepColumn>{

    private int interval;


    private long timeFlag;


    private long deepTime;


    private long lightTime;

    private long blinkTime;

    private long soberTime;


    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public long getTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(long timeFlag) {
        this.timeFlag = timeFlag;
    }

    public long getDeepTime() {
        return deepTime;
    }

    public void setDeepTime(long deepTime) {
        this.deepTime = deepTime;
    }

    public long getLightTime() {
        return lightTime;
    }

    public void setLightTime(long lightTime) {
        this.lightTime = lightTime;
    }

    public long getBlinkTime() {
        return blinkTime;
    }

    public void setBlinkTime(long blinkTime) {
        this.blinkTime = blinkTime;
    }

    public long getSoberTime() {
        return soberTime;
    }

    public void setSoberTime(long soberTime) {
        this.soberTime = soberTime;
    }

    /**
     * Sorts by interval ascending and ignores every other field, so sorting columns with intervals
     * [3, 1, 2] gives [1, 2, 3]. Two columns with equal intervals compare as 0. It compares the
     * values with greater-than and equals checks rather than subtracting them, so extreme ints
     * cannot overflow. A null argument returns 0.
     */
    @Override
    public int compareTo(SleepColumn o) {
        if(o!=null){
            if(this.interval > o.interval ){
                return 1;
            }else if(this.interval == o.interval){
                return 0;
            }else{
                return -1;
            }
        }
        return 0;
    }
}
