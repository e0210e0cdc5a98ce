/*
 * Music source codes 0 to 3, one per constant in declaration order, with default_type as 0.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public enum MusicQueryType {
    default_type(0),
    apple_music(1),
    deeze(2),
    spotify(3);

    private int value;
    private MusicQueryType(int value) {
        this.value = value;
    }

    public int getValue(){
        return value;
    }
}
