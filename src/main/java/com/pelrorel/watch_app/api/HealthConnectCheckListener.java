/*
 * Callback delivering a single boolean enable flag through owerAllPermission.
 */
package com.pelrorel.watch_app.api;

public interface HealthConnectCheckListener {
    void owerAllPermission(boolean enable);
}
