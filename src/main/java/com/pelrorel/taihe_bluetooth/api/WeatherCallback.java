/*
 * Callback interface that extends EABleResponse and receives weather information as an
 * EABleWeather.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleWeather;

/**
 * Weather information callback
 */
public interface WeatherCallback extends EABleResponse {

    void weatherInfo(EABleWeather data);

}
