/*
 * Monitor reminder kinds coded 0 to 2: drinking, hand washing and sedentary.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public enum EABleMonitorType {
    drink(0),
    washHands(1),
    sedentary(2);

    private int value;
    private  EABleMonitorType(int value){
        this.value = value;
    }

    public int getValue(){
        return value;
    }
}
