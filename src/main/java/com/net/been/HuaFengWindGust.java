/*
 * Mirrors the wind holder with its own nested Speed class, so a gust speed and a wind speed are
 * different types and cannot be assigned to each other.
 */
package com.net.been;

public class HuaFengWindGust {
    public HuaFengWindGust.Speed getSpeed() {
        return Speed;
    }

    public void setSpeed(HuaFengWindGust.Speed speed) {
        Speed = speed;
    }

    /**
     * Declared after its accessors, which Java allows because methods may use a field before its
     * textual declaration.
     */
    private Speed Speed;

    public static class Speed {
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
