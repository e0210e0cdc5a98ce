/*
 * Holds a pair of public UUID fields, sUUID and cUUID, with no behaviour.
 */
package com.pelrorel.taihe_bluetooth.core.been;

import java.util.UUID;

public class BlueCharacteristic {
    public UUID sUUID;
    public UUID cUUID;
}
