/*
 * Carries a location flag and an outdoor type value together, built either empty or with both
 * values at once.
 */
package com.pelrorel.watch_app.been;

public class LocationEvent {
    private boolean isLocation;//是否定位
    private int outDoorType;//运动类型

    /**
     * Leaves isLocation false and outDoorType 0 until the setters are called.
     */
    public LocationEvent() {
        super();
    }

    public LocationEvent(boolean isLocation, int outDoorType) {
        super();
        this.isLocation = isLocation;
        this.outDoorType = outDoorType;

    }

    public boolean isLocation() {
        return isLocation;
    }

    public void setLocation(boolean isLocation) {
        this.isLocation = isLocation;
    }

    public int getOutDoorType() {
        return outDoorType;
    }

    public void setOutDoorType(int outDoorType) {
        this.outDoorType = outDoorType;
    }
}
