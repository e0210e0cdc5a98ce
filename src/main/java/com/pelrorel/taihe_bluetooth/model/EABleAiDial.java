/*
 * Public-field holder for a dial setting: int type, position, and red, green, blue and alf
 * channels, plus a list of components that each carry their own channels.
 */
package com.pelrorel.taihe_bluetooth.model;

import java.util.List;

public class EABleAiDial {
    public int aiDialType;
    public int position;
    public int red;
    public int green;
    public int blue;
    public int alf;
    /**
     * Null until assigned; no default list is created.
     */
    public List<DialComponent> componentList;

    public static class DialComponent {
        public int componentType;
        public int componentPosition;
        public int isShow;
        public int red;
        public int green;
        public int blue;
        public int alf;
        public int reserve_0;
        public int reserve_1;
    }
}
