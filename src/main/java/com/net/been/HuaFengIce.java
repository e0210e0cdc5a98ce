/*
 * Carries one ice amount as a float value plus unit text and an int unit type, each set separately
 * with no conversion or check between them.
 */
package com.net.been;

public class HuaFengIce {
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
