/*
 * Holds one location sample (longitude, latitude, a China flag, a timestamp and a colour type) and
 * makes samples sortable by stampTime, oldest first, through compareTo.
 */
package com.pelrorel.watch_app.been;

public class LocateInfo implements Comparable<LocateInfo> {
    /**
     * 定位信息
     */
    private double longitude;//经度
    private double Latitude;//纬度
    private boolean isChina;
    private long stampTime;
    private int colorType;//状态类型

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public boolean isChina() {
        return isChina;
    }

    public void setChina(boolean china) {
        isChina = china;
    }

    public long getStampTime() {
        return stampTime;
    }

    public void setStampTime(long stampTime) {
        this.stampTime = stampTime;
    }

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    @Override
    public int compareTo(LocateInfo other) {
        // Orders by stampTime ascending. With this at 100 and other at 200 the result is -1, so
        // this sorts first, and equal stamps give 0. A null argument also gives 0 rather than an
        // exception, and no field other than stampTime affects the order.
        if (other != null) {

            if (other.getStampTime() > this.getStampTime()) {
                return -1;
            } else if (other.getStampTime() == this.getStampTime()) {
                return 0;
            }
            return 1;
        }
        return 0;
    }
}
