/*
 * Stand-in for OggConfigure of the JieLi audio decode AAR (jl_audio_decode), which no registry
 * serves. The app only passes a default instance, so it holds no settings: OpusManager uses its
 * defaults (16 kHz input rate, Ogg Opus output).
 */
package com.jieli.jl_audio_decode.opus.model;

public class OggConfigure {
}
