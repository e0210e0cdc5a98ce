/*
 * Holds a day's temperature range as two TempInfo values, Minimum and Maximum.
 */
package com.net.been;

public class HuaFengDailyTemp {

    /**
     * Nothing checks that Minimum's Value is at most Maximum's, or that both share a Unit.
     */
    private TempInfo Minimum;
    private TempInfo Maximum;

    public TempInfo getMinimum() {
        return Minimum;
    }

    public void setMinimum(TempInfo minimum) {
        Minimum = minimum;
    }

    public TempInfo getMaximum() {
        return Maximum;
    }

    public void setMaximum(TempInfo maximum) {
        Maximum = maximum;
    }

    /**
     * Has the same three fields as CurrentWeatherTemp.CurrentTemp but is a separate type, so
     * neither can be passed in place of the other.
     */
    public static class TempInfo{
        private int UnitType;
        private String Unit;
        private float Value;

        public int getUnitType() {
            return UnitType;
        }

        public void setUnitType(int unitType) {
            UnitType = unitType;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String unit) {
            Unit = unit;
        }

        public float getValue() {
            return Value;
        }

        public void setValue(float value) {
            Value = value;
        }
    }
}
