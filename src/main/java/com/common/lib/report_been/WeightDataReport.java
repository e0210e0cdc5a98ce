package com.common.lib.report_been;

/**
 * A weighing to report: weight in grams and its unit (0 = metric).
 */
public class WeightDataReport {
    private float weight;
    private int unit;

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }
}
