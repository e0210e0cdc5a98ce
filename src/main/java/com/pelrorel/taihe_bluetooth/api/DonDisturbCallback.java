/*
 * Delivers the do-not-disturb settings as an EABleNotDisturb, plus inherited response hooks.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleNotDisturb;

/**
 * 勿扰模式
 */
public interface DonDisturbCallback extends EABleResponse {
    void donDisturbInfo(EABleNotDisturb eaBleNotDisturb);
}
