// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: result of a self-test on the band (only named in a callback this app leaves empty).
package com.yc.pedometer.info;

public class CustomTestStatusInfo {
}
