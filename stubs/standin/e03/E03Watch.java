// Stand-in for an APEX E03 watch, the device behind the YC band SDK stand-in (com.yc.pedometer), and
// for the firmware server of that SDK. A test puts a watch in range with E03Watch.add(name, address)
// (name e.g. "APEX E03 1A2B"); the app reaches it by address when it connects through
// BLEServiceOperate/BluetoothLeService. The fields are the watch's state: the SDK's commands set
// and read them, and every answer the SDK gives comes from them. Watch-side actions (buttons,
// shake, volume keys) are the methods near the end.
package standin.e03;

import com.yc.pedometer.info.ContactsInfo;
import com.yc.pedometer.info.OxygenInfo;
import com.yc.pedometer.info.Rate24HourDayInfo;
import com.yc.pedometer.info.SevenDayWeatherInfo;
import com.yc.pedometer.info.SleepTimeInfo;
import com.yc.pedometer.info.SportsModesInfo;
import com.yc.pedometer.info.StepOneDayAllInfo;
import com.yc.pedometer.utils.MusicPushInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class E03Watch {

    /** The SDK side of a live connection: how the watch reaches the phone. */
    public interface Link {
        /** The watch reports a status code of its own accord (ICallbackStatus numbers). */
        void watchEvent(int status);

        /** The radio link is gone (watch out of range, rebooted or powered off). */
        void lost();
    }

    private static final Map<String, E03Watch> IN_RANGE = new ConcurrentHashMap<>();
    /** How long a connect to an address that nothing answers waits before it reports a timeout. */
    public static volatile long connectTimeoutMs = 10000;

    /** Puts a watch in range (replacing one with the same address) and returns it. */
    public static E03Watch add(String name, String address) {
        E03Watch watch = new E03Watch(name, address);
        E03Watch old = IN_RANGE.put(address, watch);
        if (old != null) old.drop();
        return watch;
    }

    /** The watch in range at this address, or null. */
    public static E03Watch find(String address) {
        return address == null ? null : IN_RANGE.get(address);
    }

    /** Takes a watch out of range; a connection to it is lost. */
    public static void remove(String address) {
        E03Watch watch = IN_RANGE.remove(address);
        if (watch != null) watch.drop();
    }

    /** All watches out of range, and the firmware server emptied. */
    public static void clear() {
        for (String address : new ArrayList<>(IN_RANGE.keySet())) remove(address);
        FirmwareServer.version = null;
        FirmwareServer.image = null;
    }

    /** The firmware the maker's update server offers for this model (null: none listed). */
    public static class FirmwareServer {
        public static volatile String version;
        public static volatile byte[] image;
    }

    public static class Remind {
        public int status, intervalMinutes, startHour, startMinute, endHour, endMinute;
        public boolean lunchBreak;
    }

    public static class Alarm {
        public int hour, minute, cycle;
        public boolean open;
    }

    public static class Notification {
        public final int type;
        public final String text, number;

        public Notification(int type, String text, String number) {
            this.type = type;
            this.text = text;
            this.number = number;
        }
    }

    public final String name, address;
    volatile Link link;

    // What the watch is and what it can do.
    public int battery = 80;
    public String version = "E03V000010";
    /** The seven function-list words the SDK reads on connect (first .. seventh). */
    public int[] functions = {0, 0, 0x1 | 0x100, 0, 0x1 | 0x40 | 0x800 | 0x1000 | 0x2000 | 0x80000 | 0x200000, 1 << 18, 0};
    public int screenWidth = 240, screenHeight = 240, screenType = 1, screenCompatibleLevel = 1;
    /** Largest dial file the watch takes, in bytes. */
    public int dialCapacity = 512 * 1024;
    /** Apps whose pushes the watch shows, one bit each (two words). */
    public int pushDisplay1 = 0x3FFE, pushDisplay2 = 0x1;
    public String bt3Address = "00:00:00:00:00:00";
    public boolean bt3On, bt3Connected;

    // Settings the app writes.
    public long timeSyncedAt;
    public int language = -1, unit = 1, hourFormat = 1, accountId;
    public int heightCm, weightKg, offScreenSeconds, stepTask, age, highRate, lowRate, temperatureUnit;
    public boolean raiseToWake, highRateAlarm, lowRateAlarm, male, antiLost, chinese, smsReminder;
    public boolean heartRate24h;
    public Remind sedentary = new Remind(), drinkWater = new Remind();
    public boolean dndOn, dndMotor, dndTimed;
    public int dndStartHour, dndStartMinute, dndEndHour, dndEndMinute;
    /** Alarm slots 1 to 3 at index 0 to 2. */
    public Alarm[] alarms = {new Alarm(), new Alarm(), new Alarm()};
    public boolean periodOn;
    public String periodStart;
    public int periodDuration, periodCycle;
    /** Daily goals by goal type (2 exercise minutes, 3 kcal, 4 steps, 5 distance): {value, switch}. */
    public Map<Integer, int[]> goals = new TreeMap<>();
    public SevenDayWeatherInfo weather;
    public List<Notification> notifications = new ArrayList<>();
    public int vibrations, findBandCount;
    public int musicState, volume;
    public MusicPushInfo song;
    public boolean findPhoneRing, findPhoneMode, cameraMode;
    public List<ContactsInfo> contacts = new ArrayList<>();
    /** Dial files installed through the app, oldest first. */
    public List<byte[]> dials = new ArrayList<>();
    /** Between the app's "prepare" and the end of a dial file. */
    public boolean dialReceiving;

    // History recorded on the watch, handed over when the app syncs.
    public List<StepOneDayAllInfo> steps = new ArrayList<>();
    public List<SleepTimeInfo> sleep = new ArrayList<>();
    public List<Rate24HourDayInfo> rates = new ArrayList<>();
    public List<SportsModesInfo> sports = new ArrayList<>();
    public List<OxygenInfo> oxygen = new ArrayList<>();

    public E03Watch(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public boolean isConnected() {
        return link != null;
    }

    /** A phone takes the link; false if another one holds it. */
    public synchronized boolean attach(Link phone) {
        if (link != null && link != phone) return false;
        link = phone;
        return true;
    }

    /** The phone lets the link go. */
    public synchronized void detach(Link phone) {
        if (link == phone) link = null;
    }

    /** Factory reset: settings, history, contacts and dials go back to a new watch's. */
    public synchronized void factoryReset() {
        E03Watch fresh = new E03Watch(name, address);
        timeSyncedAt = 0;
        language = fresh.language; unit = fresh.unit; hourFormat = fresh.hourFormat; accountId = 0;
        heightCm = weightKg = offScreenSeconds = stepTask = age = highRate = lowRate = temperatureUnit = 0;
        raiseToWake = highRateAlarm = lowRateAlarm = male = antiLost = chinese = smsReminder = heartRate24h = false;
        sedentary = fresh.sedentary; drinkWater = fresh.drinkWater;
        dndOn = dndMotor = dndTimed = false;
        dndStartHour = dndStartMinute = dndEndHour = dndEndMinute = 0;
        alarms = fresh.alarms;
        periodOn = false; periodStart = null; periodDuration = periodCycle = 0;
        goals.clear(); weather = null; notifications.clear(); contacts.clear(); dials.clear(); dialReceiving = false;
        vibrations = findBandCount = musicState = volume = 0; song = null;
        findPhoneRing = findPhoneMode = cameraMode = false;
        steps.clear(); sleep.clear(); rates.clear(); sports.clear(); oxygen.clear();
    }

    /** Drops the link from the watch's side (reboot, power off, out of range). */
    public void drop() {
        Link l;
        synchronized (this) {
            l = link;
            link = null;
        }
        if (l != null) l.lost();
    }

    // Actions on the watch itself.
    public void findPhone() { event(62); }

    public void endCall() { event(59); }

    /** Shake/press to take a photo; the watch only does it in camera mode. */
    public void takePhoto() { if (cameraMode) event(60); }

    public void musicPlayPause() { event(52); }

    public void musicNext() { event(53); }

    public void musicPrevious() { event(54); }

    public void volumeUp() { event(155); }

    public void volumeDown() { event(156); }

    private void event(int status) {
        Link l = link;
        if (l != null) l.watchEvent(status);
    }
}
