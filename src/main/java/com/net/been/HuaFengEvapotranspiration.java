/*
 * Pairs a float value with a unit string and an int unit type for evapotranspiration. The setters
 * store each part independently, so nothing keeps Unit and UnitType in agreement.
 */
package com.net.been;

public class HuaFengEvapotranspiration {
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
