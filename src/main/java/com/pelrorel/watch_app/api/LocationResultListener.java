/*
 * Callback that hands a LocationResult object to its locationResult method.
 */
package com.pelrorel.watch_app.api;

import com.pelrorel.watch_app.been.LocationResult;

public interface LocationResultListener {
    public void locationResult(LocationResult locationResult);
}
