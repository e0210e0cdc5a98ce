/*
 * Pairs a pressure reading with a weight record so both travel as one value; both fields stay null
 * until their setters are called.
 */
package com.common.lib.model;

import com.common.lib.green_db.pressure.PressData;
import com.common.lib.green_db.weight.WeightDataCache;

public class StressWeightData {

    public WeightDataCache getWeightDataCache() {
        return weightDataCache;
    }

    public void setWeightDataCache(WeightDataCache weightDataCache) {
        this.weightDataCache = weightDataCache;
    }

    public PressData getPressData() {
        return pressData;
    }

    public void setPressData(PressData pressData) {
        this.pressData = pressData;
    }

    private PressData pressData;

    private WeightDataCache weightDataCache;
}
