package com.pelrorel.taihe_bluetooth;

/**
 * Connection state of one EABleBluetoothConnect: 100 connecting, 99 connected, 101 disconnected,
 * 103 Bluetooth off, 104 watch not found, 89 closed. A new connection starts disconnected, the
 * value EABleManager reports when there is no connection at all.
 */
public class EABleBluetoothState {

    /**
     * Written by the GATT callback and timer threads, read by the send loops.
     */
    private volatile int currentState = 101;

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }
}
