package com.pelrorel.taihe_bluetooth.model;

/**
 * Voice assistant configuration of the watch.
 */
public class EABleVoiceConfig {
}
