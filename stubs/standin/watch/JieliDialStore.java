// Stand-in for the dial store of a watch with the Jieli (707) dial system, behind FakeWatch's 0xae00 channel
// (ae01 written by the phone, ae02 notified back). It answers the frames of the file-system stand-in
// com.jieli.jl_fatfs.FatFsClient (see its top comment for the ops) from its own state: the files it holds,
// the dial it shows, the custom background and style of each dial, and the space it has.
package standin.watch;

import com.jieli.jl_fatfs.FatFsClient;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class JieliDialStore {
    static final int DONE = 0, NO_FILE = 1, NO_SPACE = 2, REFUSED = 3;

    private final FakeWatch watch;
    private final ByteArrayOutputStream in = new ByteArrayOutputStream();

    /** Bytes the store holds at most; a file that would pass it is refused. */
    public volatile long capacity = 2 * 1024 * 1024;
    /** The files, by path; dials sit at the root ("/NAME"). */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Custom background (path) and style ("style,color,realStyle,styleType") of a dial, by dial path. */
    public final Map<String, String> background = new LinkedHashMap<>(), style = new LinkedHashMap<>();
    /** The dial the watch shows. */
    public volatile String current;

    private String openPath;
    private int openSize;
    private ByteArrayOutputStream open;

    JieliDialStore(FakeWatch watch) {
        this.watch = watch;
        files.put("/WATCH1", new byte[1024]);
        current = "/WATCH1";
    }

    /** One write on ae01 (watch thread). */
    synchronized void written(byte[] v) {
        in.write(v, 0, v.length);
        byte[] b = in.toByteArray();
        int pos = 0;
        while (b.length - pos >= 5) {
            int len = ByteBuffer.wrap(b, pos + 1, 4).getInt();
            if (b.length - pos - 5 < len) break;
            int op = b[pos];
            byte[] reply = request(op, Arrays.copyOfRange(b, pos + 5, pos + 5 + len));
            watch.jieliNotify(FatFsClient.frame(op, reply));
            pos += 5 + len;
        }
        in.reset();
        in.write(b, pos, b.length - pos);
    }

    private byte[] request(int op, byte[] p) {
        String text = new String(p, StandardCharsets.UTF_8);
        switch (op) {
            case FatFsClient.OP_LIST: {
                StringBuilder lines = new StringBuilder();
                for (Map.Entry<String, byte[]> f : files.entrySet()) {
                    if (f.getKey().lastIndexOf('/') == 0) lines.append(f.getValue().length).append('\t').append(f.getKey()).append('\n');
                }
                return answer(DONE, lines.toString().getBytes(StandardCharsets.UTF_8));
            }
            case FatFsClient.OP_CURRENT:
                return answer(DONE, current == null ? new byte[0] : current.getBytes(StandardCharsets.UTF_8));
            case FatFsClient.OP_OPEN: {
                ByteBuffer b = ByteBuffer.wrap(p);
                int size = b.getInt();
                String path = new String(p, 4, p.length - 4, StandardCharsets.UTF_8);
                long used = 0;
                for (Map.Entry<String, byte[]> f : files.entrySet()) if (!f.getKey().equals(path)) used += f.getValue().length;
                if (used + size > capacity) return answer(NO_SPACE, new byte[0]);
                openPath = path;
                openSize = size;
                open = new ByteArrayOutputStream();
                return answer(DONE, new byte[0]);
            }
            case FatFsClient.OP_DATA:
                if (open == null || open.size() + p.length > openSize) return answer(REFUSED, new byte[0]);
                open.write(p, 0, p.length);
                return answer(DONE, ByteBuffer.allocate(4).putInt(open.size()).array());
            case FatFsClient.OP_CLOSE: {
                if (open == null || open.size() != openSize) {
                    open = null;
                    return answer(REFUSED, new byte[0]);
                }
                files.put(openPath, open.toByteArray());
                open = null;
                return answer(DONE, new byte[0]);
            }
            case FatFsClient.OP_DELETE:
                if (files.remove(text) == null) return answer(NO_FILE, new byte[0]);
                background.remove(text);
                style.remove(text);
                if (text.equals(current)) current = files.keySet().stream().filter(k -> k.lastIndexOf('/') == 0).findFirst().orElse(null);
                return answer(DONE, new byte[0]);
            case FatFsClient.OP_SELECT:
                if (!files.containsKey(text)) return answer(NO_FILE, new byte[0]);
                current = text;
                return answer(DONE, new byte[0]);
            case FatFsClient.OP_CUSTOM: {
                int nl = text.indexOf('\n');
                if (nl < 0 || current == null || !files.containsKey(text.substring(0, nl))) return answer(NO_FILE, new byte[0]);
                background.put(current, text.substring(0, nl));
                style.put(current, text.substring(nl + 1));
                return answer(DONE, new byte[0]);
            }
            default:
                return answer(REFUSED, new byte[0]);
        }
    }

    private static byte[] answer(int status, byte[] rest) {
        return ByteBuffer.allocate(1 + rest.length).put((byte) status).put(rest).array();
    }
}
