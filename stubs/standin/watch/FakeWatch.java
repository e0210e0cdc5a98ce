// Stand-in for a watch of the 0x8800/0x9900 family, the device the EABle SDK (com.pelrorel.taihe_bluetooth)
// talks to. It speaks the SDK's frame protocol (EA len16 id16 <protobuf-lite> EF, ids little-endian) and
// keeps its own state: the settings the phone sends, reminders, habits, contacts, binding, the history
// it is loaded with and the files the phone transfers. Every reply is built from that state and the
// request. WatchRadio puts it on Robolectric's Bluetooth stack: FakeWatch.install(context) makes it
// advertise, so the app's scan finds it and connectGatt reaches it.
// Channels: 8801 commands (set -> id 1 u8801_respond, read index N -> id N with that index's message,
// reminders -> id 23, habits -> id 39), 8802 events the watch starts, 8803 history after the upload
// command (id 29), each batch waiting for the phone's id 3000 acknowledgement, 9901/9902 file transfers.
package standin.watch;

import android.content.Context;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.time.LocalDateTime;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;

import allatec.EastapexS8800C8801.d8801_binding_ops;
import allatec.EastapexS8800C8801.d8801_read;
import allatec.EastapexS8800C8801.u8801_bat_info;
import allatec.EastapexS8800C8801.u8801_bk_address;
import allatec.EastapexS8800C8801.u8801_features;
import allatec.EastapexS8800C8801.u8801_habit_respond;
import allatec.EastapexS8800C8801.u8801_max_min_hr;
import allatec.EastapexS8800C8801.u8801_pair_state;
import allatec.EastapexS8800C8801.u8801_reminder_respond;
import allatec.EastapexS8800C8801.u8801_respond;
import allatec.EastapexS8800C8801.u8801_support_motion;
import allatec.EastapexS8800C8801.u8801_today_data;
import allatec.EastapexS8800C8801.u8801_watch_info;
import allatec.EastapexS8800C8801.ud8801_habit_tracker;
import allatec.EastapexS8800C8801.ud8801_app_sw;
import allatec.EastapexS8800C8801.ud8801_dev_ops;
import allatec.EastapexS8800C8801.ud8801_home_page;
import allatec.EastapexS8800C8801.ud8801_language;
import allatec.EastapexS8800C8801.ud8801_monitor_reminder;
import allatec.EastapexS8800C8801.ud8801_phone_contact;
import allatec.EastapexS8800C8801.ud8801_reminder;
import allatec.EastapexS8800C8801.ud8801_sync_time;
import allatec.EastapexS8800C8802.d8802_music_respond;
import allatec.EastapexS8800C8802.u8802_ai_ops_data;
import allatec.EastapexS8800C8802.u8802_music_control;
import allatec.EastapexS8800C8802.u8802_music_request;
import allatec.EastapexS8800C8802.u8802_mtu;
import allatec.EastapexS8800C8802.u8802_real_time_data;
import allatec.EastapexS8800C8802.ud8802_phone_ops;
import allatec.EastapexS8800C8803;
import allatec.EastapexS8800C8803.d8803_data_respond;
import allatec.EastapexS9900C9901.d9901_ota_request;
import allatec.EastapexS9900C9901.d9901_ota_user_ui_request;
import allatec.EastapexS9900C9901.u9901_ota_respond;

public class FakeWatch {

    static final UUID S8800 = uuid(0x8800), C8801 = uuid(0x8801), C8802 = uuid(0x8802), C8803 = uuid(0x8803);
    static final UUID S9900 = uuid(0x9900), C9901 = uuid(0x9901), C9902 = uuid(0x9902);
    static final UUID SAE00 = uuid(0xae00), CAE01 = uuid(0xae01), CAE02 = uuid(0xae02), CCCD = uuid(0x2902);

    static UUID uuid(int short16) {
        return UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", short16));
    }

    // Identity: what it advertises.
    public final String name;
    public final String address;
    /** The 8 bytes of the manufacturer record; the app shows them as serialNumber(). */
    public final long serial;

    // Behaviour a test may change.
    /** Largest ATT MTU the watch agrees to. */
    public volatile int maxMtu = 247;
    /** Offers the Jieli service 0xae00 (ae01 write, ae02 notify). */
    public volatile boolean jieli;
    /** The wearer confirms a binding request on the watch. */
    public volatile boolean acceptBinding = true;
    /** The watch takes file transfers (9001/9002). */
    public volatile boolean acceptTransfers = true;
    /** Command ids (8801) the watch refuses with u8801_respond fail. */
    public final Set<Integer> refused = ConcurrentHashMap.newKeySet();
    /** Command ids (8801) the watch takes in but never answers, as when its replies are lost. */
    public final Set<Integer> unanswered = ConcurrentHashMap.newKeySet();
    /** Records per 8803 batch, and how long the watch waits for the phone's 3000 before it stops. */
    public volatile int batchSize = 10;
    public volatile long ackTimeoutMs = 5000;
    /** Bytes between progress replies of a transfer whose request names no wait_bytes. */
    public volatile int transferWindow = 2048;
    public volatile int maxReminders = 20, maxHabits = 10;

    // The watch's own values, read when the phone asks. Set them before connecting, or inside
    // synchronized (watch) while connected: the watch's thread reads them under that lock.
    public final u8801_watch_info.Builder info;
    public final u8801_features.Builder features;
    public final u8801_bat_info.Builder battery = u8801_bat_info.newBuilder().setLevel(80);
    public final u8801_today_data.Builder today = u8801_today_data.newBuilder();
    public final u8801_max_min_hr.Builder maxMinHr = u8801_max_min_hr.newBuilder();
    public final u8801_support_motion.Builder sportTypes = u8801_support_motion.newBuilder();
    public final List<Integer> languages = new ArrayList<>();
    public final List<ud8801_home_page.type> pages = new ArrayList<>();
    public String bkAddress;
    public int heartRate = 72;

    private String userId = "";
    private boolean pairing, ringing;
    private final Map<Integer, byte[]> settings = new HashMap<>();
    private long timeSetAt;
    private final Map<Integer, List<byte[]>> received = new TreeMap<>();
    private final Map<UUID, ByteArrayOutputStream> partial = new HashMap<>();
    private final List<ud8801_reminder.index> reminders = new ArrayList<>();
    private final List<ud8801_habit_tracker.index> habits = new ArrayList<>();
    private final List<ud8801_phone_contact.index> contacts = new ArrayList<>();
    private int nextId = 1;

    private final Map<Integer, List<MessageLite>> history = new TreeMap<>();
    private final Deque<Batch> upload = new ArrayDeque<>();
    private Batch waiting;
    private ScheduledFuture<?> ackTimer;

    private int transferId, transferType, transferSize, transferWait, sinceReply, rawTransferBytes;
    private String transferVersion;
    private ByteArrayOutputStream transfer;
    private final Map<Integer, byte[]> transferred = new HashMap<>();
    private final Map<Integer, String> versions = new HashMap<>();
    private final Map<Integer, byte[]> hisResources = new TreeMap<>();
    private int transferResId;
    private final List<byte[]> jieliIn = new ArrayList<>();
    /** The Jieli (707) dial store behind the ae00 channel. */
    public final JieliDialStore dials = new JieliDialStore(this);

    final WatchRadio radio = new WatchRadio(this);

    public FakeWatch() {
        this("Watch-8800", "C4:7A:10:88:00:01", 0x0000_1234_5678_9abcL);
    }

    public FakeWatch(String name, String address, long serial) {
        this.name = name;
        this.address = address;
        this.serial = serial;
        bkAddress = address;
        // proj_settings 1: the watch holds a features list (read 44), which the phone reads while connecting
        info = u8801_watch_info.newBuilder().setWatchId(serialNumber()).setWatchType(name).setFirmwareVersion("AP1.0B1.0R1.0").setProjSettings(1)
                .setLcdFullW(466).setLcdFullH(466).setLcdFullType(1).setLcdPreviewW(300).setLcdPreviewH(300)
                .setLcdPreviewRadius(150).setExDialNum(1);
        features = allFeatures();
        for (ud8801_language.type t : ud8801_language.type.values())
            if (t != ud8801_language.type.UNRECOGNIZED && t.getNumber() > 0) languages.add(t.getNumber());
        for (ud8801_home_page.type t : ud8801_home_page.type.values())
            if (t != ud8801_home_page.type.UNRECOGNIZED && t.getNumber() > 0) pages.add(t);
    }

    /** A watch with the default identity, advertising in range of the app. */
    public static FakeWatch install(Context context) {
        return new FakeWatch().putInRange(context);
    }

    /** Enables the phone's adapter, grants the Bluetooth permissions and starts advertising. */
    public FakeWatch putInRange(Context context) {
        radio.putInRange(context);
        return this;
    }

    /** The watch leaves: the link drops and connection attempts go unanswered. */
    public void outOfRange() {
        radio.outOfRange();
    }

    /** The watch drops the link (reboot, for example) and stays in range. */
    public void disconnect() {
        radio.disconnect();
    }

    public boolean isConnected() {
        return radio.isConnected();
    }

    /** The serial as the app's ScanFilterUtils reads it from the advertisement: 18 decimal digits. */
    public String serialNumber() {
        String s = new BigInteger(Long.toUnsignedString(serial)).toString();
        if (s.length() > 18) return s.substring(s.length() - 18);
        return "0".repeat(18 - s.length()) + s;
    }

    // ---- what the watch holds -------------------------------------------------------------------

    public synchronized String userId() {
        return userId;
    }

    /** Binds the watch to a user before a test (as if bound earlier); "" leaves it unbound. */
    public synchronized void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    /** The last value the phone set under this 8801 id, or null. */
    public synchronized byte[] setting(int id) {
        return settings.get(id);
    }

    public synchronized <T> T setting(int id, Parser<T> parser) {
        byte[] b = settings.get(id);
        try {
            return b == null ? null : parser.parseFrom(b);
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Payloads of every frame the phone sent with this id, on any channel, oldest first. */
    public synchronized List<byte[]> received(int id) {
        return new ArrayList<>(received.getOrDefault(id, List.of()));
    }

    /** Ringing to be found: from the phone's dev ops search_watch until its stop_search_watch or the wearer's stop. */
    public synchronized boolean ringing() {
        return ringing;
    }

    public synchronized List<ud8801_reminder.index> reminders() {
        return new ArrayList<>(reminders);
    }

    public synchronized List<ud8801_habit_tracker.index> habits() {
        return new ArrayList<>(habits);
    }

    public synchronized List<ud8801_phone_contact.index> contacts() {
        return new ArrayList<>(contacts);
    }

    /** The last completed transfer of this d9901_ota_request type (7 user dial, 0 firmware ...), or null. */
    public synchronized byte[] transferred(int type) {
        return transferred.get(type);
    }

    /** Raw bytes written to 9902 so far, whether or not a transfer was open. */
    public synchronized int rawTransferBytes() {
        return rawTransferBytes;
    }

    public synchronized List<byte[]> jieliReceived() {
        return new ArrayList<>(jieliIn);
    }

    /**
     * Adds records the watch will upload on the next upload command. id is the 8803 batch id
     * (3001-3015, 3996) and the entries are that batch message's index entries; for 3016 they are
     * u8803_ai_voice chunks.
     */
    public synchronized void loadHistory(int id, MessageLite... entries) {
        for (MessageLite e : entries) batch(id, 0, List.of(e));
        history.computeIfAbsent(id, k -> new ArrayList<>()).addAll(List.of(entries));
    }

    /** Records not yet acknowledged by the phone. */
    public synchronized int pendingHistory() {
        int n = 0;
        for (List<MessageLite> l : history.values()) n += l.size();
        return n;
    }

    // ---- events the watch starts (8802) ---------------------------------------------------------

    public void report(int id, MessageLite message) {
        radio.send(C8802, frame(id, message.toByteArray()));
    }

    public void phoneOps(ud8802_phone_ops.ops op) {
        report(2001, ud8802_phone_ops.newBuilder().setEOps(op).build());
    }

    public void findPhone() {
        phoneOps(ud8802_phone_ops.ops.search_phone);
    }

    public void stopFindPhone() {
        phoneOps(ud8802_phone_ops.ops.stop_search_phone);
    }

    /** The wearer stops the ringing on the watch. */
    public void stopFindWatch() {
        synchronized (this) {
            ringing = false;
        }
        phoneOps(ud8802_phone_ops.ops.stop_search_watch);
    }

    public void takePhoto() {
        phoneOps(ud8802_phone_ops.ops.start_taking_pictures);
    }

    public void requestWeather() {
        phoneOps(ud8802_phone_ops.ops.request_the_latest_weather);
    }

    public void requestAgps() {
        phoneOps(ud8802_phone_ops.ops.request_the_agps);
    }

    public void musicQuery(u8802_music_request.app app) {
        report(2002, u8802_music_request.newBuilder().setEApp(app).build());
    }

    /** A player key on the watch; position and volume come from the phone's last 2003 answer. */
    public void musicCommand(u8802_music_control.ops op) {
        d8802_music_respond now = last(2003, d8802_music_respond.parser());
        int volume = now == null ? 0 : now.getVolume();
        if (op == u8802_music_control.ops.volume_up) volume = Math.min(100, volume + 10);
        if (op == u8802_music_control.ops.volume_reduction) volume = Math.max(0, volume - 10);
        report(2004, u8802_music_control.newBuilder().setEOps(op).setVolume(volume)
                .setElapsedtime(now == null ? 0 : now.getElapsedtime()).build());
    }

    /** Live values from the watch's state (today's totals, battery, heart rate). */
    public void liveData() {
        u8802_real_time_data m;
        synchronized (this) {
            m = u8802_real_time_data.newBuilder().setSteps(today.getSteps()).setCalorie(today.getCalorie())
                    .setDistance(today.getDistance()).setDuration(today.getDuration()).setHr(heartRate)
                    .setBatLev(battery.getLevel()).build();
        }
        report(2007, m);
    }

    /** The check the phone started (8801 id 48, switch 1) ends with this reading: 2009 with its type, status 1 (done) and the value. */
    public void checkDone(int value) {
        allatec.EastapexS8800C8804.ud8801_app_ops started = setting(48, allatec.EastapexS8800C8804.ud8801_app_ops.parser());
        if (started == null || started.getSw() != 1) throw new IllegalStateException("no check running");
        report(2009, allatec.EastapexS8800C8802.u8802_app_ops_data.newBuilder().setEAppOpsTypeValue(started.getEAppOpsTypeValue())
                .setStatus(1).setValue(value).build());
    }

    public void aiEvent(u8802_ai_ops_data.ai_ops op, u8802_ai_ops_data.ai_func func) {
        report(2010, u8802_ai_ops_data.newBuilder().setEAiOps(op).setEAiFunc(func).build());
    }

    public void jieliNotify(byte[] data) {
        radio.send(CAE02, data.clone());
    }

    // ---- link events from WatchRadio (watch thread) ---------------------------------------------

    void mtuAgreed(int mtu) {
        report(2006, u8802_mtu.newBuilder().setMtuValue(mtu).build());
    }

    synchronized void linkLost() {
        partial.clear();
        stopUpload();
        transfer = null;
        pairing = false;
    }

    /** One write from the phone: 9902 and ae01 carry raw bytes, the rest carry frames. */
    synchronized void written(UUID c, byte[] v) {
        if (C9902.equals(c)) {
            transferData(v);
            return;
        }
        if (CAE01.equals(c)) {
            jieliIn.add(v);
            dials.written(v);
            return;
        }
        ByteArrayOutputStream buf = partial.computeIfAbsent(c, k -> new ByteArrayOutputStream());
        buf.write(v, 0, v.length);
        byte[] b = buf.toByteArray();
        int pos = 0;
        while (b.length - pos >= 6 && (b[pos] & 0xff) == 0xEA) {
            int end = pos + 4 + ((b[pos + 1] & 0xff) | (b[pos + 2] & 0xff) << 8);
            if (end > b.length) break;
            if ((b[end - 1] & 0xff) == 0xEF) {
                frame(c, (b[pos + 3] & 0xff) | (b[pos + 4] & 0xff) << 8, java.util.Arrays.copyOfRange(b, pos + 5, end - 1));
                pos = end;
            } else {
                pos = b.length;
            }
        }
        if (pos < b.length && (b[pos] & 0xff) != 0xEA) pos = b.length;
        buf.reset();
        buf.write(b, pos, b.length - pos);
    }

    private void frame(UUID c, int id, byte[] p) {
        received.computeIfAbsent(id, k -> new ArrayList<>()).add(p);
        try {
            if (C8801.equals(c)) command(id, p);
            else if (C8803.equals(c) && id == 3000) historyAck(d8803_data_respond.parseFrom(p));
            else if (C9901.equals(c)) transferRequest(id, p);
        } catch (InvalidProtocolBufferException e) {
            if (C8801.equals(c)) respond(id, false);
        }
    }

    // ---- 8801 -----------------------------------------------------------------------------------

    private void command(int id, byte[] p) throws InvalidProtocolBufferException {
        if (id == 2) {
            d8801_read r = d8801_read.parseFrom(p);
            radio.send(C8801, frame(r.getRequestId(), read(r.getRequestId(), r.getType())));
            return;
        }
        if (refused.contains(id)) {
            respond(id, false);
            return;
        }
        if (unanswered.contains(id)) return;
        switch (id) {
            case 6:
                respond(id, binding(d8801_binding_ops.parseFrom(p)));
                return;
            case 22:
                radio.send(C8801, frame(23, reminder(ud8801_reminder.parseFrom(p)).toByteArray()));
                return;
            case 38:
                radio.send(C8801, frame(39, habit(ud8801_habit_tracker.parseFrom(p)).toByteArray()));
                return;
            case 42: {
                ud8801_phone_contact list = ud8801_phone_contact.parseFrom(p);
                // The app writes its whole book each time: the first batch (list_part) starts it, a second (list_end) adds to it.
                if (list.getEFlag() == ud8801_phone_contact.flag.list_part) contacts.clear();
                contacts.addAll(list.getSIndexList());
                break;
            }
            case 12: {
                ud8801_dev_ops.ops op = ud8801_dev_ops.parseFrom(p).getEOps();
                if (op != ud8801_dev_ops.ops.stop_camera) ringing = op == ud8801_dev_ops.ops.search_watch;
                break;
            }
            case 45:
                settings.put(45_000 + ud8801_monitor_reminder.parseFrom(p).getEReminderTypeValue(), p);
                break;
            case 5:
                timeSetAt = System.currentTimeMillis();
                break;
            case 29:
                respond(id, true);
                startUpload();
                return;
            default:
        }
        settings.put(id, p);
        respond(id, true);
    }

    private void respond(int id, boolean ok) {
        radio.send(C8801, frame(1, u8801_respond.newBuilder().setRequestId(id).setEErrorCodeValue(ok ? 0 : 1).build().toByteArray()));
    }

    /** The message a read of this index answers with, from the watch's state. */
    private byte[] read(int index, int type) throws InvalidProtocolBufferException {
        switch (index) {
            case 3:
                return info.clone().setUserId(userId).setIsWaitForBinding(userId.isEmpty() ? 1 : 0).build().toByteArray();
            case 5:
                return clock();
            case 9:
                return battery.build().toByteArray();
            case 10: {
                byte[] set = settings.get(10);
                return (set == null ? ud8801_language.newBuilder().setEType(ud8801_language.type.english)
                        : ud8801_language.parseFrom(set).toBuilder()).clearNameList().addAllNameList(languages).build().toByteArray();
            }
            case 22:
                return ud8801_reminder.newBuilder().addAllSIndex(reminders).build().toByteArray();
            case 31: {
                byte[] set = settings.get(31);
                ud8801_home_page.Builder b = set == null ? ud8801_home_page.newBuilder() : ud8801_home_page.parseFrom(set).toBuilder();
                b.clearSSupportPage();
                for (ud8801_home_page.type t : pages) b.addSSupportPage(ud8801_home_page.page.newBuilder().setEType(t));
                return b.build().toByteArray();
            }
            case 34: {
                // the per-app notification switches: all on until the phone sets them
                if (settings.containsKey(34)) return settings.get(34);
                ud8801_app_sw.Builder b = ud8801_app_sw.newBuilder();
                for (int i = 0; i < 80; i++) b.addSAppSw(ud8801_app_sw.app_sw.newBuilder().setSw(1));
                return b.build().toByteArray();
            }
            case 38:
                return ud8801_habit_tracker.newBuilder().addAllSIndex(habits).build().toByteArray();
            case 40:
                return today.build().toByteArray();
            case 41:
                return u8801_pair_state.newBuilder().setState(userId.isEmpty() ? 0 : 1).build().toByteArray();
            case 43:
                return ud8801_phone_contact.newBuilder().addAllSIndex(contacts).setEFlag(ud8801_phone_contact.flag.list_end).build().toByteArray();
            case 44:
                return features.build().toByteArray();
            case 45:
                return settings.getOrDefault(45_000 + type, ud8801_monitor_reminder.newBuilder().setEReminderTypeValue(type).build().toByteArray());
            case 62:
                return u8801_bk_address.newBuilder().setMac(bkAddress).build().toByteArray();
            case 68:
                return sportTypes.build().toByteArray();
            case 69:
                return maxMinHr.build().toByteArray();
            default:
                return settings.getOrDefault(index, new byte[0]);
        }
    }

    /** The watch clock: the time the phone set, run on since then, or the host clock before that. */
    private byte[] clock() throws InvalidProtocolBufferException {
        byte[] set = settings.get(5);
        ud8801_sync_time.Builder b = set == null ? ud8801_sync_time.newBuilder().setEHourSystem(ud8801_sync_time.hour_system.hour_24)
                : ud8801_sync_time.parseFrom(set).toBuilder();
        LocalDateTime t = LocalDateTime.now();
        try {
            if (set != null) t = LocalDateTime.of(b.getYear(), b.getMonth(), b.getDay(), b.getHour(), b.getMinute(), b.getSecond())
                    .plusSeconds((System.currentTimeMillis() - timeSetAt) / 1000);
        } catch (RuntimeException badDate) {
            // a date the phone sent that the calendar rejects: the watch runs on the host clock
        }
        return b.setYear(t.getYear()).setMonth(t.getMonthValue()).setDay(t.getDayOfMonth()).setHour(t.getHour())
                .setMinute(t.getMinute()).setSecond(t.getSecond()).build().toByteArray();
    }

    private boolean binding(d8801_binding_ops b) {
        switch (b.getEOps()) {
            case normal_begin:
            case qr_code_begin:
                pairing = acceptBinding;
                return acceptBinding;
            case end:
                if (!pairing && !b.getUserId().equals(userId)) return false;
                userId = b.getUserId();
                pairing = false;
                return true;
            default:
                pairing = false;
                return true;
        }
    }

    private u8801_reminder_respond reminder(ud8801_reminder r) {
        int ops = r.getEOpsValue(), id = r.getId(), type = r.getETypeValue();
        boolean ok = true;
        if (ops == 0 || ops == 6 || ops == 7) {
            if (ops == 6) reminders.removeIf(i -> i.getETypeValue() == type);
            if (ops == 7) reminders.clear();
            if (reminders.size() + r.getSIndexCount() > maxReminders)
                return u8801_reminder_respond.newBuilder().setEOps(u8801_reminder_respond.ops.mem_full).build();
            for (ud8801_reminder.index i : r.getSIndexList()) reminders.add(i.toBuilder().setId(id = nextId++).build());
        } else if (ops == 1) {
            ok = false;
            for (int k = 0; k < reminders.size() && r.getSIndexCount() > 0; k++)
                if (reminders.get(k).getId() == id) {
                    reminders.set(k, r.getSIndex(0).toBuilder().setId(id).build());
                    ok = true;
                }
        } else if (ops == 2) {
            int target = id;
            ok = reminders.removeIf(i -> i.getId() == target);
        } else if (ops >= 3 && ops <= 5) {
            reminders.removeIf(i -> ops == 5 || (ops == 4) == (i.getETypeValue() == 0));
        } else {
            ok = false;
        }
        return u8801_reminder_respond.newBuilder().setEOpsValue(ok ? 0 : 1).setId(id).build();
    }

    private u8801_habit_respond habit(ud8801_habit_tracker h) {
        int id = h.getId();
        boolean ok = true;
        switch (h.getEOps()) {
            case add:
                if (habits.size() + h.getSIndexCount() > maxHabits)
                    return u8801_habit_respond.newBuilder().setEResult(u8801_habit_respond.result.mem_full).build();
                for (ud8801_habit_tracker.index i : h.getSIndexList()) habits.add(i.toBuilder().setId(id = nextId++).build());
                break;
            case edit:
                for (ud8801_habit_tracker.index i : h.getSIndexList()) {
                    int target = i.getId() > 0 ? i.getId() : id;
                    int k = 0;
                    while (k < habits.size() && habits.get(k).getId() != target) k++;
                    if (k == habits.size()) ok = false;
                    else habits.set(k, i.toBuilder().setId(target).build());
                }
                break;
            case del:
                for (ud8801_habit_tracker.del_index d : h.getSDelIndexList()) ok &= habits.removeIf(i -> i.getId() == d.getId());
                int target = id;
                if (target > 0) habits.removeIf(i -> i.getId() == target);
                break;
            case del_all:
                habits.clear();
                break;
            default:
                ok = false;
        }
        return u8801_habit_respond.newBuilder().setEResultValue(ok ? 0 : 1).setId(id).build();
    }

    // ---- 8803 history ---------------------------------------------------------------------------

    private static final class Batch {
        final int id, flag;
        final List<MessageLite> entries;

        Batch(int id, int flag, List<MessageLite> entries) {
            this.id = id;
            this.flag = flag;
            this.entries = entries;
        }
    }

    private void startUpload() {
        if (waiting != null) return;
        upload.clear();
        for (Map.Entry<Integer, List<MessageLite>> e : history.entrySet()) {
            List<MessageLite> all = e.getValue();
            int size = e.getKey() == 3016 ? 1 : Math.max(1, batchSize);
            for (int from = 0; from < all.size(); from += size) {
                boolean first = from == 0, last = from + size >= all.size();
                upload.add(new Batch(e.getKey(), first && last ? 3 : first ? 0 : last ? 2 : 1,
                        new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)))));
            }
        }
        nextBatch();
    }

    private void nextBatch() {
        Batch b = waiting = upload.poll();
        if (b == null) {
            phoneOps(ud8802_phone_ops.ops.big_8803data_update_finish);
            return;
        }
        radio.send(C8803, frame(b.id, batch(b.id, b.flag, b.entries).toByteArray()));
        ackTimer = radio.schedule(() -> {
            synchronized (this) {
                if (waiting == b) stopUpload();
            }
        }, ackTimeoutMs);
    }

    private void historyAck(d8803_data_respond a) {
        Batch b = waiting;
        if (b == null || a.getRequestId() != b.id || a.getECommonFlagValue() != b.flag) return;
        if (ackTimer != null) ackTimer.cancel(false);
        history.get(b.id).subList(0, b.entries.size()).clear();
        nextBatch();
    }

    /** The phone stopped acknowledging (or the link dropped): unacknowledged records stay for the next upload. */
    private void stopUpload() {
        if (ackTimer != null) ackTimer.cancel(false);
        waiting = null;
        upload.clear();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> as(List<MessageLite> l) {
        return (List<T>) (List<?>) l;
    }

    private static MessageLite batch(int id, int f, List<MessageLite> l) {
        switch (id) {
            case 3001: return EastapexS8800C8803.u8803_sport_data.newBuilder().setECommonFlagValue(f).addAllSIndex(as(l)).build();
            case 3002: return EastapexS8800C8803.u8803_sleep_data.newBuilder().setECommonFlagValue(f).addAllSIndex(as(l)).build();
            case 3003:
            case 3010:
            case 3013: return EastapexS8800C8803.u8803_heart_data.newBuilder().setECommonFlagValue(f).addAllSIndex(as(l)).build();
            case 3004: return EastapexS8800C8803.u8803_gps_data.newBuilder().setECommonFlagValue(f).addAllSIndex(as(l)).build();
            case 3005: return EastapexS8800C8803.u8803_multi_data.newBuilder().setECommonFlagValue(f).addAllSIndex(as(l)).build();
            case 3006: return EastapexS8800C8803.u8803_blood_oxygen_data.newBuilder().setECommonFlagValue(f).addAllSIndex(as(l)).build();
            case 3007: return EastapexS8800C8803.u8803_stress_data.newBuilder().setECommonFlagValue(f).addAllSIndex(as(l)).build();
            case 3008: return EastapexS8800C8803.u8803_step_freq_data.newBuilder().setECommonFlagValue(f).addAllSIndex(as(l)).build();
            case 3009: return EastapexS8800C8803.u8803_step_pace_data.newBuilder().setECommonFlagValue(f).addAllSIndex(as(l)).build();
            case 3011: return EastapexS8800C8803.u8803_habit_record.newBuilder().setECommonFlagValue(f).addAllSIndex(as(l)).build();
            case 3012: return EastapexS8800C8803.u8803_sleep_score.newBuilder().setECommonFlagValue(f).addAllSIndex(as(l)).build();
            case 3014: return EastapexS8800C8803.u8803_temperature.newBuilder().setECommonFlagValue(f).addAllSIndex(as(l)).build();
            case 3015: return EastapexS8800C8803.u8803_env_template.newBuilder().setECommonFlagValue(f).addAllSIndex(as(l)).build();
            case 3996: return EastapexS8800C8803.u8803_original_gps.newBuilder().setECommonFlagValue(f).addAllSIndex(as(l)).build();
            case 3016: return ((EastapexS8800C8803.u8803_ai_voice) l.get(0)).toBuilder().setECommonFlagValue(f).build();
            default: throw new IllegalArgumentException("no history batch " + id);
        }
    }

    // ---- 9901/9902 transfers --------------------------------------------------------------------

    private void transferRequest(int id, byte[] p) throws InvalidProtocolBufferException {
        int status;
        if (id == 9001) {
            d9901_ota_request r = d9901_ota_request.parseFrom(p);
            transferType = r.getETypeValue();
            transferSize = r.getCurrentSize() > 0 ? r.getCurrentSize() : r.getTotalSize();
            transferWait = r.getWaitBytes();
            transferVersion = r.getVersion();
            transferResId = r.getHisResId();
            status = !acceptTransfers ? 1 : !transferVersion.isEmpty() && transferVersion.equals(versions.get(transferType)) ? 2 : 0;
        } else if (id == 9002) {
            d9901_ota_user_ui_request r = d9901_ota_user_ui_request.parseFrom(p);
            transferType = d9901_ota_request.type.user_wf_VALUE;
            transferSize = r.getCurrentSize();
            transferWait = r.getWaitBytes();
            transferVersion = "";
            status = acceptTransfers ? 0 : 1;
        } else {
            return;
        }
        transferId = id;
        transfer = status == 0 ? new ByteArrayOutputStream() : null;
        sinceReply = 0;
        transferReply(status, 0);
    }

    private void transferData(byte[] v) {
        rawTransferBytes += v.length;
        if (transfer == null) return;
        transfer.write(v, 0, v.length);
        sinceReply += v.length;
        if (transfer.size() >= transferSize) {
            transferred.put(transferType, transfer.toByteArray());
            if (!transferVersion.isEmpty()) versions.put(transferType, transferVersion);
            if (transferType == d9901_ota_request.type.apollo_VALUE && !transferVersion.isEmpty()) info.setFirmwareVersion(transferVersion);
            if (transferType == d9901_ota_request.type.his_res_VALUE) hisResources.put(transferResId, transfer.toByteArray());
            if (transferType == d9901_ota_request.type.his_res_json_VALUE) hisResourcesWanted(transfer.toByteArray());
            else transferReply(5, transfer.size());
            transfer = null;
        } else if (sinceReply >= (transferWait > 0 ? transferWait : transferWindow)) {
            sinceReply = 0;
            transferReply(3, transfer.size());
        }
    }

    /** After a resource list (his_res_json): asks for the listed resources it does not hold (status 6), else completes. */
    private void hisResourcesWanted(byte[] json) {
        ByteArrayOutputStream ids = new ByteArrayOutputStream();
        for (String key : com.google.gson.JsonParser.parseString(new String(json, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject().keySet()) {
            if (!key.matches("\\d+") || hisResources.containsKey(Integer.parseInt(key))) continue;
            ids.write(Integer.parseInt(key) & 0xff);
            ids.write(Integer.parseInt(key) >> 8 & 0xff);
        }
        radio.send(C9901, frame(9000, u9901_ota_respond.newBuilder().setRequestId(transferId).setEStatusValue(ids.size() > 0 ? 6 : 5)
                .setReceiveBytes(transfer.size()).setHisJsonReqId(ByteString.copyFrom(ids.toByteArray())).build().toByteArray()));
    }

    /** A resource (his_res) the watch received under its id, or null. */
    public synchronized byte[] hisResource(int id) {
        return hisResources.get(id);
    }

    private void transferReply(int status, int receivedBytes) {
        radio.send(C9901, frame(9000, u9901_ota_respond.newBuilder().setRequestId(transferId).setEStatusValue(status)
                .setReceiveBytes(receivedBytes).setHisJsonReqId(ByteString.EMPTY).build().toByteArray()));
    }

    // ---- helpers --------------------------------------------------------------------------------

    private synchronized <T> T last(int id, Parser<T> parser) {
        List<byte[]> l = received.get(id);
        try {
            return l == null ? null : parser.parseFrom(l.get(l.size() - 1));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    /** EA, length of id + payload (LE16), id (LE16), payload, EF. */
    static byte[] frame(int id, byte[] payload) {
        int n = payload.length + 2;
        byte[] f = new byte[n + 4];
        f[0] = (byte) 0xEA;
        f[1] = (byte) n;
        f[2] = (byte) (n >> 8);
        f[3] = (byte) id;
        f[4] = (byte) (id >> 8);
        System.arraycopy(payload, 0, f, 5, payload.length);
        f[f.length - 1] = (byte) 0xEF;
        return f;
    }

    /**
     * The feature flags of u8801_features (fields 1-81) set to 1, except those that need another
     * device or service: classic Bluetooth (1, 3, 11), AI dials and text (6, 8), music transfer (13)
     * and the Jieli dial formats (22, 23).
     */
    private static u8801_features.Builder allFeatures() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            CodedOutputStream c = CodedOutputStream.newInstance(out);
            Set<Integer> off = Set.of(1, 3, 6, 8, 11, 13, 22, 23);
            for (int field = 1; field <= 81; field++) if (!off.contains(field)) c.writeUInt32(field, 1);
            c.flush();
            return u8801_features.parseFrom(out.toByteArray()).toBuilder();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
