/*
 * Stand-in for the dial file-system part of the JieLi device SDK (the jl_fatfs / jl_rcsp AARs, which no
 * registry serves): the phone's side of the watch's file system reached over the watch's 0xae00 channel.
 * It is not the vendor's protocol but a plain one of this stand-in, which the watch stand-in
 * (standin.watch.JieliDialStore) answers. Each frame, either way: op (1 byte), payload length (4 bytes,
 * big-endian), payload. The watch answers every request with the same op and a status byte first
 * (0 done, 1 no such file, 2 not enough space, 3 refused) and what the op returns after it.
 *   1 LIST    -> lines "size\tpath" of the dial files
 *   2 OPEN    size (4) + path: a new file of that size
 *   3 DATA    the next bytes of the open file -> bytes received so far (4)
 *   4 CLOSE   ends the open file
 *   5 DELETE  path
 *   6 SELECT  path: the dial the watch shows
 *   7 CUSTOM  "background path\nstyle,color,realStyle,styleType": the shown dial's custom background
 *   8 CURRENT -> path of the dial the watch shows
 * Calls block until the watch answers (at most TIMEOUT_MS per frame); run them off the main thread.
 */
package com.jieli.jl_fatfs;

import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.model.base.BaseError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class FatFsClient {
    public static final int OP_LIST = 1, OP_OPEN = 2, OP_DATA = 3, OP_CLOSE = 4, OP_DELETE = 5, OP_SELECT = 6,
            OP_CUSTOM = 7, OP_CURRENT = 8;
    public static final int BLOCK = 4096;
    public static final long TIMEOUT_MS = 10000;

    /** Writes one frame to the watch. */
    public interface Link {
        void write(byte[] frame);
    }

    /** Percent of a file written. */
    public interface Progress {
        void onProgress(int percent);
    }

    /** A request the watch refused or did not answer. */
    public static class Failure extends Exception {
        public final BaseError error;

        Failure(int code, String message) {
            super(message);
            error = new BaseError(code, message);
        }
    }

    private final Link link;
    private final LinkedBlockingQueue<byte[]> replies = new LinkedBlockingQueue<>();
    private final ByteArrayOutputStream in = new ByteArrayOutputStream();

    public FatFsClient(Link link) {
        this.link = link;
    }

    public static byte[] frame(int op, byte[] payload) {
        return ByteBuffer.allocate(5 + payload.length).put((byte) op).putInt(payload.length).put(payload).array();
    }

    /** Bytes from the watch, in any pieces; each whole frame becomes a reply. */
    public void received(byte[] data) {
        synchronized (in) {
            in.write(data, 0, data.length);
            byte[] b = in.toByteArray();
            int pos = 0;
            while (b.length - pos >= 5) {
                int len = ByteBuffer.wrap(b, pos + 1, 4).getInt();
                if (b.length - pos - 5 < len) break;
                replies.add(Arrays.copyOfRange(b, pos, pos + 5 + len));
                pos += 5 + len;
            }
            in.reset();
            in.write(b, pos, b.length - pos);
        }
    }

    /** Sends one request and returns what follows the status byte of its answer. */
    private synchronized byte[] request(int op, byte[] payload) throws Failure {
        replies.clear();
        link.write(frame(op, payload));
        byte[] reply;
        try {
            reply = replies.poll(TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new Failure(-1, "interrupted");
        }
        if (reply == null) throw new Failure(-1, "the watch did not answer");
        if (reply[0] != op || reply.length < 6) throw new Failure(-1, "unexpected answer " + reply[0]);
        if (reply[5] != 0) throw new Failure(reply[5], "the watch refused op " + op + ": " + reply[5]);
        return Arrays.copyOfRange(reply, 6, reply.length);
    }

    public List<FatFile> list() throws Failure {
        List<FatFile> files = new ArrayList<>();
        for (String line : new String(request(OP_LIST, new byte[0]), StandardCharsets.UTF_8).split("\n")) {
            int tab = line.indexOf('\t');
            if (tab > 0) files.add(new FatFile(line.substring(tab + 1), Long.parseLong(line.substring(0, tab))));
        }
        return files;
    }

    public String current() throws Failure {
        return new String(request(OP_CURRENT, new byte[0]), StandardCharsets.UTF_8);
    }

    /** Writes the stream (size bytes) to a new file at path. */
    public void put(String path, InputStream data, int size, Progress progress) throws Failure, IOException {
        byte[] name = path.getBytes(StandardCharsets.UTF_8);
        request(OP_OPEN, ByteBuffer.allocate(4 + name.length).putInt(size).put(name).array());
        byte[] block = new byte[BLOCK];
        int sent = 0;
        while (sent < size) {
            int n = data.read(block, 0, Math.min(BLOCK, size - sent));
            if (n < 0) throw new IOException("the file ended early");
            sent = ByteBuffer.wrap(request(OP_DATA, Arrays.copyOf(block, n))).getInt();
            if (progress != null) progress.onProgress((int) (sent * 100L / size));
        }
        request(OP_CLOSE, new byte[0]);
    }

    public void delete(String path) throws Failure {
        request(OP_DELETE, path.getBytes(StandardCharsets.UTF_8));
    }

    public void select(String path) throws Failure {
        request(OP_SELECT, path.getBytes(StandardCharsets.UTF_8));
    }

    public void custom(String backgroundPath, int style, int color, int realStyle, int styleType) throws Failure {
        String text = backgroundPath + "\n" + style + "," + color + "," + realStyle + "," + styleType;
        request(OP_CUSTOM, text.getBytes(StandardCharsets.UTF_8));
    }
}
