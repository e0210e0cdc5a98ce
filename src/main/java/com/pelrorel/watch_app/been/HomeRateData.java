/*
 * Pairs one RestingRateCache and one HeartDataCache behind plain getters and setters, with no
 * logic of its own.
 */
package com.pelrorel.watch_app.been;

import com.common.lib.green_db.hr.HeartDataCache;
import com.common.lib.green_db.resting.RestingRateCache;

public class HomeRateData {
    private RestingRateCache restingRateCache;
    private HeartDataCache heartDataCache;

    /**
     * The getters hand back the stored references unchanged, or null when the matching setter was
     * never called.
     */
    public HeartDataCache getHeartDataCache() {
        return heartDataCache;
    }

    public void setHeartDataCache(HeartDataCache heartDataCache) {
        this.heartDataCache = heartDataCache;
    }

    public RestingRateCache getRestingRateCache() {
        return restingRateCache;
    }

    public void setRestingRateCache(RestingRateCache restingRateCache) {
        this.restingRateCache = restingRateCache;
    }
}
