/*
 * Delivers the sedentary reminder settings as an EABleSedentariness object.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleSedentariness;

/**
 * 获取久坐
 */
public interface SedentaryCheckCallback extends EABleResponse {
    void sedentaryInfo(EABleSedentariness eaBleSedentariness);
}
