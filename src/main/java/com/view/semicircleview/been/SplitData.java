/*
 * Describes one gauge segment: a value range from minValue to maxValue, and the color used for its
 * arc and marker outline. Instances are ordered by maxValue alone, which is the order
 * SplitCircleView's list sort relies on.
 */
package com.view.semicircleview.been;

public class SplitData implements Comparable<SplitData> {
    /**
     * 最大值
     */
    private float maxValue;
    /**
     * 最小值
     */
    private float minValue;
    /**
     * 分割标签的颜色
     */
    private int drawColor;

    public SplitData() {
    }

    /**
     * Takes max before min, so new SplitData(30, 0, color) covers 0 to 30.
     */
    public SplitData(float max, float min, int drawColor) {
        this.maxValue = max;
        this.minValue = min;
        this.drawColor = drawColor;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public float getMinValue() {
        return minValue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public int getDrawColor() {
        return drawColor;
    }

    public void setDrawColor(int drawColor) {
        this.drawColor = drawColor;
    }

    /**
     * minValue plays no part: ranges 0..50 and 40..50 compare as equal, and a null argument gives
     * 0.
     */
    @Override
    public int compareTo(SplitData splitData) {
        if (splitData != null) {
            if (this.maxValue > splitData.getMaxValue()) {
                return 1;
            } else if (splitData.getMaxValue() == this.maxValue) {
                return 0;
            } else
                return -1;
        }
        return 0;
    }
}
