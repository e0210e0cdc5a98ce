/*
 * Callback receiving the device's switch settings as an E03SwitchState.
 */
package com.e03.bluetooth.callback;

import com.e03.bluetooth.model.E03SwitchState;

public interface SwitchStateCallback extends E03ResultCallback{
    void success(E03SwitchState e03SwitchState);
}
