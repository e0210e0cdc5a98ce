/*
 * Public-field holder for a byte array and its length, which are set independently.
 */
package com.pelrorel.taihe_bluetooth.model;

public class EABleAiVoice {
    public int voiceLen;
    public byte[] voiceByte;
}
