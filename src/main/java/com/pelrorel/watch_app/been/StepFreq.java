package com.pelrorel.watch_app.been;

/**
 * One point of the step-frequency scatter chart.
 */
public class StepFreq {

    /** column index */
    private int interval;
    /** steps per minute */
    private int currentStepFreq;

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getCurrentStepFreq() {
        return currentStepFreq;
    }

    public void setCurrentStepFreq(int currentStepFreq) {
        this.currentStepFreq = currentStepFreq;
    }
}
