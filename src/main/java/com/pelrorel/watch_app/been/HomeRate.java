/*
 * Holds resting and current rate values as private ints with plain getters and setters; both read
 * 0 until set.
 */
package com.pelrorel.watch_app.been;

public class HomeRate {
    private int restingRate;
    private int currentRate;

    public int getCurrentRate() {
        return currentRate;
    }

    public void setCurrentRate(int currentRate) {
        this.currentRate = currentRate;
    }

    public int getRestingRate() {
        return restingRate;
    }

    public void setRestingRate(int restingRate) {
        this.restingRate = restingRate;
    }
}
