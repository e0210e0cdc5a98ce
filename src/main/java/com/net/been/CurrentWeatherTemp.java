/*
 * Wraps a single temperature reading under a Metric field; HuaFengCurrentTemp.Info uses it for its
 * Temperature.
 */
package com.net.been;

public class CurrentWeatherTemp {

    private CurrentTemp Metric;

    public CurrentTemp getMetric() {
        return Metric;
    }

    public void setMetric(CurrentTemp metric) {
        Metric = metric;
    }

    /**
     * Value is a bare float and Unit a separate string, so a reading needs both to be meaningful;
     * UnitType is an int kept alongside.
     */
    public static class CurrentTemp{
        private int UnitType;
        private float Value;
        private String Unit;

        public int getUnitType() {
            return UnitType;
        }

        public void setUnitType(int unitType) {
            UnitType = unitType;
        }

        public float getValue() {
            return Value;
        }

        public void setValue(float value) {
            Value = value;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String unit) {
            Unit = unit;
        }
    }
}
