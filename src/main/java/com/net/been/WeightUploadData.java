/*
 * Holds one weight entry as a float weight and a float height with a long report time; no units
 * are converted and nothing checks the values.
 */
package com.net.been;

public class WeightUploadData {
    /**
     * Float fields read as 0.0 when unset.
     */
    private float height;
    private long reportDatetime;
    private float weight;

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public long getReportDatetime() {
        return reportDatetime;
    }

    public void setReportDatetime(long reportDatetime) {
        this.reportDatetime = reportDatetime;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
