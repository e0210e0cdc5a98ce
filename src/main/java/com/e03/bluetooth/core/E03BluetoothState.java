package com.e03.bluetooth.core;

/**
 * Connection state of one E03 watch connection: 100 connecting, 99 connected, 101 disconnected.
 * A new connection starts disconnected.
 */
public class E03BluetoothState {

    /**
     * Written by the binding and command callbacks on their own threads.
     */
    private volatile int currentState = 101;

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }
}
