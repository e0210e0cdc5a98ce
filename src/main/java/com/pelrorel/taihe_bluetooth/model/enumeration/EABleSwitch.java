/*
 * A two-state switch: off codes to 0 and on codes to 1.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public enum EABleSwitch {
    off(0),
    on(1);


   int value;

    private EABleSwitch(int value){
        this.value=value;
    }

    public  int getValue(){
        return  value;
    }

}
