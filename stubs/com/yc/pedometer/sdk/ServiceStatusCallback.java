// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: state of the SDK's Bluetooth service.
package com.yc.pedometer.sdk;

public interface ServiceStatusCallback {
    /** ICallbackStatus.BLE_SERVICE_START_OK (39) once the service is up. */
    void OnServiceStatuslt(int status);
}
