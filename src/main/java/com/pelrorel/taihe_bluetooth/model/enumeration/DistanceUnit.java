/*
 * Distance units as integer codes: 0 for kilometre, 1 for mile.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public enum  DistanceUnit {
    kilometre(0),
    mile(1);


    private int value;

    private  DistanceUnit(int value){
        this.value=value;

    }
    public  int getValue (){
        return value;
    }

}
