/*
 * Wraps a wind speed in a static nested Speed class that holds a value, a unit and a unit type.
 * The outer object only stores and returns that one reference, which is null until set.
 */
package com.net.been;

public class HuaFengWind {

    /**
     * Java keeps type names and field names apart, so this field named Speed does not hide the
     * nested Speed type in these signatures.
     */
    private Speed Speed;

    public Speed getSpeed() {
        return Speed;
    }

    public void setSpeed(Speed speed) {
        Speed = speed;
    }

    public static class Speed {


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
