/*
 * Reply shape: a top-level code, message, request id and audio duration, then FlashResult
 * channels. Each channel holds text and a list of DetailsResult sentences with start and end
 * times, a speaker id and two float measures.
 */
package com.pelrorel.watch_app.been;

import java.util.List;

public class VoiceTxt {


    public long code;
    public String message;
    public String request_id;
    public double audio_duration;
    public List<FlashResult> flash_result;

    public static class FlashResult {

        public long channel_id;
        public String text;
        public List<DetailsResult> sentence_list;
    }

    public static class DetailsResult {


        public String text;
        public int start_time;
        public int end_time;
        public int speaker_id;
        public float emotional_energy;
        public float speech_speed;

    }

}
