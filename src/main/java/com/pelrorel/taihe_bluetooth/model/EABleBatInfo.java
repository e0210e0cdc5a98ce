/*
 * Holds a BatInfoStatus and an int level with accessors. e_status stays null and level stays 0
 * until they are set, and neither setter validates its input.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.BatInfoStatus;

public class EABleBatInfo {
    private BatInfoStatus e_status;
    private int  level;

    public BatInfoStatus getE_status() {
        return e_status;
    }

    public void setE_status(BatInfoStatus e_status) {
        this.e_status = e_status;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
