// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: sport data of a heart-rate strap (only named in a callback this app leaves empty).
package com.yc.pedometer.info;

public class HeartRateHeadsetSportModeInfo {
}
