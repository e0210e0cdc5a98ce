/*
 * Hands the watch's AI voice configuration to the caller as an EABleVoiceConfig.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleVoiceConfig;

/**
 * AI语音配置
 */
public interface AiConfigCallback extends EABleResponse {
    void voiceConfig(EABleVoiceConfig eaBleVoiceConfig);
}
