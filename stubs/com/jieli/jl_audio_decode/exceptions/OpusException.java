/*
 * Stand-in for OpusException of the JieLi audio decode AAR (jl_audio_decode), which no registry
 * serves: the checked error of OpusManager.
 */
package com.jieli.jl_audio_decode.exceptions;

public class OpusException extends Exception {
    public OpusException(String message) {
        super(message);
    }
}
