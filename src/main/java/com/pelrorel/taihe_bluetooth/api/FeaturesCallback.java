/*
 * Delivers the watch's feature list as one EABleFeatures object.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleFeatures;

public interface FeaturesCallback extends EABleResponse {
    void featuresList(EABleFeatures eaBleFeatures);
}
