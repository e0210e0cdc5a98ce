/*
 * Stand-in for OnDecodeStreamCallback of the JieLi audio decode AAR (jl_audio_decode), which no
 * registry serves: the events of an OpusManager transcoding job.
 */
package com.jieli.jl_audio_decode.callback;

public interface OnDecodeStreamCallback {
    /** The job has started. */
    void onStart();

    /** Ogg bytes made from the Opus data written to a stream job. */
    void onDecodeStream(byte[] data);

    /** A file job has finished; the argument is the output path. */
    void onComplete(String path);

    /** The job failed; no other event follows. */
    void onError(int code, String message);
}
