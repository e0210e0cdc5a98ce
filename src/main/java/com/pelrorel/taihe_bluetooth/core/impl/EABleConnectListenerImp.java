/*
 * Fans each connection event out to two optional listeners, each set through its own setter and
 * skipped while null. BleConnectStatusListener receives the event as is, with its mac and any
 * error details, and within each method it is told first. JieliConnectListener only gets an
 * integer state through connectStateUpdate. A connect yields 1, a disconnect 0, and every failure
 * kind, refusePair included, collapses into 2.
 */
package com.pelrorel.taihe_bluetooth.core.impl;

import com.pelrorel.taihe_bluetooth.api.BleConnectStatusListener;
import com.pelrorel.taihe_bluetooth.api.JieliConnectListener;
import com.pelrorel.taihe_bluetooth.core.listener.EABleConnectListener;

public class EABleConnectListenerImp implements EABleConnectListener {

    /**
     * Receives the detailed event; the setter may replace it at any time, and a null value
     * silences it.
     */
    BleConnectStatusListener bleConnectStatusListener;

    public void setBleConnectStatusListener(BleConnectStatusListener bleConnectStatusListener) {
        this.bleConnectStatusListener = bleConnectStatusListener;
    }

    /**
     * Receives only the coarse state code, so it cannot tell one failure cause from another.
     */
    JieliConnectListener jieliConnectListener;

    public void setJieliConnectListener(JieliConnectListener jieliConnectListener) {
        this.jieliConnectListener = jieliConnectListener;
    }

    // connect state codes passed on: 1 connected, 0 disconnected, 2 failed
    @Override
    public void deviceConnected(String mac) {
        // Each event reads the field at call time, so a listener set partway through a connection
        // receives only the events that follow.
        if (bleConnectStatusListener != null) {
            bleConnectStatusListener.deviceConnected(mac);
        }
        if (jieliConnectListener != null) {
            jieliConnectListener.connectStateUpdate(1);
        }
    }

    @Override
    public void deviceDisconnect(String mac) {
        if (bleConnectStatusListener != null) {
            bleConnectStatusListener.deviceDisconnect(mac);
        }
        if (jieliConnectListener != null) {
            jieliConnectListener.connectStateUpdate(0);
        }
    }

    @Override
    public void connectTimeOut(String mac) {
        if (bleConnectStatusListener != null) {
            bleConnectStatusListener.connectTimeOut(mac);
        }
        if (jieliConnectListener != null) {
            // A timeout is reported as 2, the same code as deviceNotFind or connectError, so the
            // actual reason is only available through bleConnectStatusListener.
            jieliConnectListener.connectStateUpdate(2);
        }
    }

    @Override
    public void deviceNotFind(String mac) {
        if (bleConnectStatusListener != null) {
            bleConnectStatusListener.deviceNotFind(mac);
        }
        if (jieliConnectListener != null) {
            jieliConnectListener.connectStateUpdate(2);
        }
    }

    @Override
    public void unopenedBluetooth(String mac) {
        if (bleConnectStatusListener != null) {
            bleConnectStatusListener.unopenedBluetooth(mac);
        }
        if (jieliConnectListener != null) {
            jieliConnectListener.connectStateUpdate(2);
        }
    }

    @Override
    public void connectError(String mac, int errorCode, String errorMSG) {
        if (bleConnectStatusListener != null) {
            // errorCode and errorMSG reach only the detailed listener; the coarse one gets 2 with
            // no code attached.
            bleConnectStatusListener.connectError(mac, errorCode, errorMSG);
        }
        if (jieliConnectListener != null) {
            jieliConnectListener.connectStateUpdate(2);
        }
    }

    @Override
    public void unsupportedBLE(String mac) {
        if (bleConnectStatusListener != null) {
            bleConnectStatusListener.unsupportedBLE(mac);
        }
        if (jieliConnectListener != null) {
            jieliConnectListener.connectStateUpdate(2);
        }
    }

    @Override
    public void notOpenLocation(String mac) {
        if (bleConnectStatusListener != null) {
            bleConnectStatusListener.notOpenLocation(mac);
        }
        if (jieliConnectListener != null) {
            jieliConnectListener.connectStateUpdate(2);
        }
    }

    @Override
    public void unOpenBluetoothPermission(String mac) {
        if (bleConnectStatusListener != null) {
            bleConnectStatusListener.unOpenBluetoothPermission(mac);
        }
        if (jieliConnectListener != null) {
            jieliConnectListener.connectStateUpdate(2);
        }
    }

    @Override
    public void refusePair() {
        if (bleConnectStatusListener != null) {
            bleConnectStatusListener.refusePair();
        }
        if (jieliConnectListener != null) {
            jieliConnectListener.connectStateUpdate(2);
        }
    }
}
