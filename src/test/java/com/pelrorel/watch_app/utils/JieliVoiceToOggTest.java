/*
 * Feeds length-prefixed Opus packets into AiManager and runs AiUtils.withData. It waits for the
 * trans_source file under the app's Downloads folder, then parses that file page by page as an Ogg
 * stream. Each page's header fields and CRC are checked, and the first two pages must be the
 * OpusHead and OpusTags headers. The bodies of the audio pages, joined, must equal the packets
 * that were sent, minus their prefixes. The CloudServer started first only sets the watch.server
 * property.
 */
package com.pelrorel.watch_app.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.pelrorel.watch_app.ai.AiManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import standin.cloud.CloudServer;

/** The watch's Opus voice, as AiUtils.withData hands it to the Jieli transcoder, comes out as an Ogg Opus file. */
@RunWith(RobolectricTestRunner.class)
public class JieliVoiceToOggTest {

    @BeforeClass
    public static void startServers() throws Exception {
        System.setProperty("watch.server", CloudServer.start(0).baseUrl());
    }

    @Test
    public void watchVoiceIsTranscodedToAnOggOpusFile() throws Exception {
        // Three 20 ms mono SILK-NB frames (TOC 0x08), each led by its length, 2 bytes big-endian.
        byte[][] packets = {{0x08, 1, 2, 3}, {0x08, 4, 5}, {0x08, 6, 7, 8, 9}};
        ByteArrayOutputStream upload = new ByteArrayOutputStream();
        for (byte[] p : packets) {
            // Each packet is led by its length in two bytes, high then low; write keeps only the
            // low 8 bits, so the 4-byte first packet is prefixed 0x00 0x04.
            upload.write(p.length >> 8);
            upload.write(p.length);
            upload.write(p);
        }
        // Earlier voice data is cleared so only these three packets are transcoded.
        AiManager.getInstance().clearData();
        AiManager.getInstance().addVoiceData(upload.toByteArray());
        File downloads = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File ogg = new File(downloads.getAbsolutePath() + File.separator + "ai" + File.separator + "trans_source"); // beside the recording
        // Any file left from an earlier run is deleted, so the file appearing below means this run
        // wrote it.
        ogg.delete();

        new AiUtils().withData();
        long end = System.currentTimeMillis() + 15000;
        // The transcoding finishes asynchronously, so the loop idles the main looper in 100 ms
        // steps for up to 15 s until the file exists and is non-empty, then waits 200 ms more for
        // the write to finish.
        while (!ogg.exists() || ogg.length() == 0) {
            assertTrue("no Ogg file", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        Thread.sleep(200);

        // Ogg header fields are little-endian, hence the byte order.
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(ogg.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        ByteArrayOutputStream audio = new ByteArrayOutputStream();
        int page = 0, lastFlags = 0;
        long lastGranule = 0;
        while (b.hasRemaining()) {
            int start = b.position();
            byte[] magic = new byte[4];
            b.get(magic);
            assertEquals("OggS", new String(magic, StandardCharsets.US_ASCII));
            // After the capture pattern come version 0, the header-type flags, the 64-bit granule
            // position, the serial number (skipped), the page sequence number, which must equal
            // the page index, and the CRC.
            assertEquals(0, b.get());
            lastFlags = b.get();
            lastGranule = b.getLong();
            b.getInt();
            assertEquals(page, b.getInt());
            int crc = b.getInt();
            int segments = b.get() & 0xff, bodyLength = 0;
            // The body length is the sum of the segment table's lacing values, read without moving
            // the position; the position is then moved past the table.
            for (int i = 0; i < segments; i++) bodyLength += b.get(b.position() + i) & 0xff;
            b.position(b.position() + segments);
            byte[] body = new byte[bodyLength];
            b.get(body);
            byte[] whole = new byte[b.position() - start];
            System.arraycopy(b.array(), start, whole, 0, whole.length);
            // Bytes 22 to 25 hold the CRC and count as zero when it is computed.
            whole[22] = whole[23] = whole[24] = whole[25] = 0;
            assertEquals("page " + page + " CRC", crc, oggCrc(whole));
            if (page == 0) {
                // Flag 2 marks the beginning of the stream, and flag 4, checked after the loop,
                // marks its end.
                assertEquals("first page begins the stream", 2, lastFlags & 2);
                assertEquals("OpusHead", new String(body, 0, 8, StandardCharsets.US_ASCII));
                // Byte 8 of OpusHead is the version, 1, and byte 9 is the channel count.
                assertEquals(1, body[8]);
                assertEquals("mono", 1, body[9]);
            } else if (page == 1) {
                assertEquals("OpusTags", new String(body, 0, 8, StandardCharsets.US_ASCII));
            } else {
                audio.write(body);
            }
            page++;
        }
        assertEquals("last page ends the stream", 4, lastFlags & 4);
        // The final granule counts samples at 48 kHz: each 20 ms frame is 960 samples, so three
        // frames end at 2880.
        assertEquals("three 20 ms frames at 48 kHz", 3 * 960, lastGranule);
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        for (byte[] p : packets) expected.write(p);
        assertArrayEquals(expected.toByteArray(), audio.toByteArray());
    }

    /**
     * Ogg's CRC-32 uses polynomial 0x04c11db7, taken most significant bit first, starting from 0
     * with no final inversion, so an empty array gives 0.
     */
    private static int oggCrc(byte[] data) {
        int crc = 0;
        for (byte d : data) {
            crc ^= (d & 0xff) << 24;
            for (int i = 0; i < 8; i++) crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04c11db7 : crc << 1;
        }
        return crc;
    }
}
