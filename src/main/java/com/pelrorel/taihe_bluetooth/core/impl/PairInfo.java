/*
 * Plain holder pairing a string, bAddress, with an int count; no logic.
 */
package com.pelrorel.taihe_bluetooth.core.impl;

public class PairInfo {
    public String bAddress;
    public int count;
}
