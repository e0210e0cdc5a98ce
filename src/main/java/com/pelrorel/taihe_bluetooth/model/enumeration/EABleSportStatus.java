/*
 * Sport session states coded 0 to 3: close, start, pause and processed, read through getValue.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public enum EABleSportStatus {
    close(0),
    start(1),
    pause(2),
    processed(3);

    int value;

    private EABleSportStatus(int value) {
        this.value = value;
    }

    public int getValue(){
        return value;
    }
}
