/*
 * Four float durations for a sleep breakdown: deep, light, eye-movement and awake time. No unit is
 * fixed, and nothing here totals or scales them. Each getter returns just what its setter stored,
 * and all start at 0.
 */
package com.pelrorel.watch_app.been;

public class SleepCake {
    private float deepTime;//深睡时间
    private float lightTime;//浅睡时间
    private float blinkTime;//眼动时间
    private float soberTime;//清醒时间

    public float getDeepTime() {
        return deepTime;
    }

    public void setDeepTime(float deepTime) {
        this.deepTime = deepTime;
    }

    public float getLightTime() {
        return lightTime;
    }

    public void setLightTime(float lightTime) {
        this.lightTime = lightTime;
    }

    public float getBlinkTime() {
        return blinkTime;
    }

    public void setBlinkTime(float blinkTime) {
        this.blinkTime = blinkTime;
    }

    public float getSoberTime() {
        return soberTime;
    }

    public void setSoberTime(float soberTime) {
        this.soberTime = soberTime;
    }
}
