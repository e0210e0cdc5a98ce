/*
 * Delivers custom watch-face information for the 707 dial as an EABleCustom707Dial.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleCustom707Dial;

/**
 *  自定义表盘707
 */
public interface Custom707DialCallback extends EABleResponse {
    void customDialInfo(EABleCustom707Dial eaBleCustom707Dial);
}
