/*
 * Mutable holder for eight int dial settings: a dial style, an OTA style, a time style, a point
 * style and four colour channels, each with a plain getter and setter. All of them start at 0, and
 * no setter validates its input, so the caller must supply values the receiver accepts.
 */
package com.pelrorel.taihe_bluetooth.model;

public class EABleCustom707Dial {
    private int dialStyle;
    private int otaStyle;
    /**
     * The four channel ints are independent; nothing packs them into one colour value or limits
     * them to 0-255.
     */
    private int green;
    private int alf;
    private int red;
    private int blue;
    /**
     * timeStyle and pointStyle are plain ints with no range checks.
     */
    private int timeStyle;
    private int pointStyle;

    public int getTimeStyle() {
        return timeStyle;
    }

    public void setTimeStyle(int timeStyle) {
        this.timeStyle = timeStyle;
    }

    public int getPointStyle() {
        return pointStyle;
    }

    public void setPointStyle(int pointStyle) {
        this.pointStyle = pointStyle;
    }

    public int getAlf() {
        return alf;
    }

    public void setAlf(int alf) {
        this.alf = alf;
    }

    public int getRed() {
        return red;
    }

    public void setRed(int red) {
        this.red = red;
    }

    public int getBlue() {
        return blue;
    }

    public void setBlue(int blue) {
        this.blue = blue;
    }

    public int getGreen() {
        return green;
    }

    public void setGreen(int green) {
        this.green = green;
    }

    public int getOtaStyle() {
        return otaStyle;
    }

    public void setOtaStyle(int otaStyle) {
        this.otaStyle = otaStyle;
    }

    public int getDialStyle() {
        return dialStyle;
    }

    public void setDialStyle(int dialStyle) {
        this.dialStyle = dialStyle;
    }
}
