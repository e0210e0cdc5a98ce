/*
 * Stand-in for OpusManager of the JieLi audio decode AAR (jl_audio_decode), which no registry
 * serves. It wraps the Opus packets that the watch records into an Ogg Opus stream (RFC 7845:
 * an OpusHead page, an OpusTags page, then the packets as they are, with granule positions taken
 * from each packet's TOC byte). Nothing is decoded or encoded again.
 *
 * Input framing: the watch's voice upload is a run of Opus packets, each led by its length as
 * 2 bytes big-endian, the same framing the agent SDK uses for Opus packets. The upload may be cut
 * anywhere; the stream job keeps an unfinished packet until the rest is written.
 */
package com.jieli.jl_audio_decode.opus;

import com.jieli.jl_audio_decode.callback.OnDecodeStreamCallback;
import com.jieli.jl_audio_decode.exceptions.OpusException;
import com.jieli.jl_audio_decode.opus.model.OggConfigure;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OpusManager {
    /** The input file cannot be read or the output file cannot be written. */
    private static final int ERR_IO = 1;
    /** The input holds no Opus packets, or a length prefix runs past the data. */
    private static final int ERR_DATA = 2;

    /** Sample rate the watch records at, stored in OpusHead. */
    private static final int INPUT_SAMPLE_RATE = 16000;
    /** Packets per audio page; about one second of 20 ms frames. */
    private static final int PACKETS_PER_PAGE = 50;

    private boolean released;
    private volatile boolean fileJob;
    private OnDecodeStreamCallback streamCallback;
    private OggWriter streamWriter;
    private final ByteArrayOutputStream streamBuffer = new ByteArrayOutputStream();

    public boolean isTranscoding() {
        return fileJob || streamCallback != null;
    }

    /**
     * Starts a stream job: each later writeTransCodingStream call gives its Ogg bytes to
     * onDecodeStream; the first call's bytes begin with the two header pages.
     */
    public synchronized void startTranscodingStream(OggConfigure configure, OnDecodeStreamCallback callback)
            throws OpusException {
        if (released) throw new OpusException("OpusManager has been released");
        if (streamCallback != null) throw new OpusException("A stream is already being transcoded");
        streamCallback = callback;
        streamWriter = null;
        streamBuffer.reset();
        if (callback != null) callback.onStart();
    }

    public void writeTransCodingStream(byte[] data) {
        OnDecodeStreamCallback callback;
        byte[] ogg;
        String error = null;
        synchronized (this) {
            callback = streamCallback;
            if (callback == null || data == null) return;
            streamBuffer.write(data, 0, data.length);
            byte[] buffered = streamBuffer.toByteArray();
            List<byte[]> packets = new ArrayList<>();
            int used = readPackets(buffered, packets);
            streamBuffer.reset();
            streamBuffer.write(buffered, used, buffered.length - used);
            if (packets.isEmpty()) return;
            if (streamWriter == null) streamWriter = new OggWriter(channelsOf(packets.get(0)));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                streamWriter.writeAudio(out, packets, false);
                ogg = out.toByteArray();
            } catch (IOException e) {
                ogg = null;
                error = e.getMessage();
            }
        }
        if (ogg != null) {
            callback.onDecodeStream(ogg);
        } else {
            callback.onError(ERR_DATA, error);
        }
    }

    /** Ends the stream job; Opus data still buffered is dropped and no event follows. */
    public synchronized void stopTranscodingStream() {
        streamCallback = null;
        streamWriter = null;
        streamBuffer.reset();
    }

    /**
     * Reads the watch's Opus packets from inPath and writes them to outPath as an Ogg Opus file.
     * Runs on the calling thread: onStart, then onComplete(outPath) or onError(code, message).
     */
    public void transcodingOggFile(String inPath, String outPath, OggConfigure configure,
                                   OnDecodeStreamCallback callback) {
        if (callback != null) callback.onStart();
        int errorCode = 0;
        String error = null;
        fileJob = true;
        try {
            byte[] input = Files.readAllBytes(new File(inPath).toPath());
            List<byte[]> packets = new ArrayList<>();
            int used = readPackets(input, packets);
            if (used != input.length) {
                errorCode = ERR_DATA;
                error = "Opus packet length runs past the end of the data at offset " + used;
            } else if (packets.isEmpty()) {
                errorCode = ERR_DATA;
                error = "No Opus packets in " + inPath;
            } else {
                try (OutputStream out = new FileOutputStream(outPath)) {
                    new OggWriter(channelsOf(packets.get(0))).writeAudio(out, packets, true);
                }
            }
        } catch (IOException | RuntimeException e) {
            errorCode = ERR_IO;
            error = e.toString();
        } finally {
            fileJob = false;
        }
        if (callback == null) return;
        if (error != null) {
            callback.onError(errorCode, error);
        } else {
            callback.onComplete(outPath);
        }
    }

    public synchronized void release() {
        stopTranscodingStream();
        released = true;
    }

    /**
     * Adds every whole length-prefixed packet of data to packets and returns the number of bytes
     * they take; a zero length ends the data.
     */
    private static int readPackets(byte[] data, List<byte[]> packets) {
        int pos = 0;
        while (pos + 2 <= data.length) {
            int len = ((data[pos] & 0xFF) << 8) | (data[pos + 1] & 0xFF);
            if (len == 0 || pos + 2 + len > data.length) break;
            byte[] packet = new byte[len];
            System.arraycopy(data, pos + 2, packet, 0, len);
            packets.add(packet);
            pos += 2 + len;
        }
        return pos;
    }

    /** The stereo flag of the TOC byte (RFC 6716, 3.1). */
    private static int channelsOf(byte[] packet) {
        return (packet[0] & 0x04) != 0 ? 2 : 1;
    }

    /**
     * Samples at 48 kHz that a packet decodes to, from its TOC byte and, for code 3 packets, the
     * frame count byte (RFC 6716, 3.1 and 3.2.5).
     */
    private static int samplesOf(byte[] packet) {
        int toc = packet[0] & 0xFF;
        int config = toc >> 3;
        int frameSamples;
        if (config < 12) {
            frameSamples = new int[]{480, 960, 1920, 2880}[config & 3];
        } else if (config < 16) {
            frameSamples = (config & 1) == 0 ? 480 : 960;
        } else {
            frameSamples = 120 << (config & 3);
        }
        int frames;
        switch (toc & 3) {
            case 0:
                frames = 1;
                break;
            case 3:
                frames = packet.length > 1 ? packet[1] & 0x3F : 0;
                break;
            default:
                frames = 2;
        }
        return frameSamples * frames;
    }

    /** One logical Ogg Opus stream: header pages first, then audio pages. */
    private static final class OggWriter {
        private final int channels;
        private final int serial = new Random().nextInt();
        private int sequence;
        private long granule;

        OggWriter(int channels) {
            this.channels = channels;
        }

        /**
         * Writes the packets as audio pages of at most PACKETS_PER_PAGE packets and 255 lacing
         * values each; with last the final page carries the end-of-stream flag.
         */
        void writeAudio(OutputStream out, List<byte[]> packets, boolean last) throws IOException {
            if (sequence == 0) writeHeaders(out);
            int start = 0;
            while (start < packets.size()) {
                int end = start;
                int segments = 0;
                while (end < packets.size() && end - start < PACKETS_PER_PAGE
                        && (end == start || segments + packets.get(end).length / 255 + 1 <= 255)) {
                    segments += packets.get(end).length / 255 + 1;
                    granule += samplesOf(packets.get(end));
                    end++;
                }
                writePage(out, packets.subList(start, end), granule, last && end == packets.size() ? 0x04 : 0);
                start = end;
            }
        }

        private void writeHeaders(OutputStream out) throws IOException {
            byte[] head = new byte[19];
            System.arraycopy("OpusHead".getBytes(StandardCharsets.US_ASCII), 0, head, 0, 8);
            head[8] = 1;
            head[9] = (byte) channels;
            // pre-skip 0: the packets come as the watch made them, its encoder delay is unknown
            putLe(head, 12, INPUT_SAMPLE_RATE, 4);
            // output gain 0, channel mapping family 0
            List<byte[]> one = new ArrayList<>();
            one.add(head);
            writePage(out, one, 0, 0x02);

            byte[] vendor = "OpusManager stand-in".getBytes(StandardCharsets.UTF_8);
            byte[] tags = new byte[8 + 4 + vendor.length + 4];
            System.arraycopy("OpusTags".getBytes(StandardCharsets.US_ASCII), 0, tags, 0, 8);
            putLe(tags, 8, vendor.length, 4);
            System.arraycopy(vendor, 0, tags, 12, vendor.length);
            // no user comments
            one.set(0, tags);
            writePage(out, one, 0, 0);
        }

        /** Writes the packets as one page; each needs len / 255 + 1 lacing values. */
        private void writePage(OutputStream out, List<byte[]> packets, long granulePos, int flags)
                throws IOException {
            ByteArrayOutputStream lacing = new ByteArrayOutputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (byte[] packet : packets) {
                int rest = packet.length;
                while (rest >= 255) {
                    lacing.write(255);
                    rest -= 255;
                }
                lacing.write(rest);
                body.write(packet, 0, packet.length);
            }
            if (lacing.size() > 255) throw new IOException("Too many segments for one Ogg page");
            byte[] page = new byte[27 + lacing.size() + body.size()];
            System.arraycopy("OggS".getBytes(StandardCharsets.US_ASCII), 0, page, 0, 4);
            page[5] = (byte) flags;
            putLe(page, 6, granulePos, 8);
            putLe(page, 14, serial, 4);
            putLe(page, 18, sequence++, 4);
            page[26] = (byte) lacing.size();
            System.arraycopy(lacing.toByteArray(), 0, page, 27, lacing.size());
            System.arraycopy(body.toByteArray(), 0, page, 27 + lacing.size(), body.size());
            putLe(page, 22, crc(page), 4);
            out.write(page);
        }

        private static void putLe(byte[] b, int off, long value, int len) {
            for (int i = 0; i < len; i++) b[off + i] = (byte) (value >>> (8 * i));
        }

        /** Ogg page checksum: CRC-32, polynomial 0x04C11DB7, no reflection, initial value 0. */
        private static int crc(byte[] page) {
            int crc = 0;
            for (byte b : page) {
                crc ^= (b & 0xFF) << 24;
                for (int i = 0; i < 8; i++) {
                    crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
                }
            }
            return crc;
        }
    }
}
