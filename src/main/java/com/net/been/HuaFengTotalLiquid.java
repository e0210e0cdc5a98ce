/*
 * Groups a unit type, a float value and unit text in private fields only.
 */
package com.net.been;

public class HuaFengTotalLiquid {
    private int UnitType;
    private float Value;
    private String Unit;
}
