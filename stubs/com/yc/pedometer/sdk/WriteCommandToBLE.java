// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: the commands the app
// writes to the watch. Each one goes over the linked BluetoothLeService to its standin.e03.E03Watch,
// which applies it to its state; the answer (an ICallbackStatus code, data, or a listener call) is
// made from that state. History syncs copy the watch's records into the SDK database
// (UTESQLOperate) before they report success.
package com.yc.pedometer.sdk;

import android.content.Context;

import com.yc.pedometer.info.ContactsInfo;
import com.yc.pedometer.info.DeviceBt3StateInfo;
import com.yc.pedometer.info.OxygenInfo;
import com.yc.pedometer.info.Rate24HourDayInfo;
import com.yc.pedometer.info.SevenDayWeatherInfo;
import com.yc.pedometer.info.SleepTimeInfo;
import com.yc.pedometer.info.SportsModesInfo;
import com.yc.pedometer.info.StepOneDayAllInfo;
import com.yc.pedometer.listener.DeviceBt3Listener;
import com.yc.pedometer.listener.OnContactsListener;
import com.yc.pedometer.listener.WatchSyncProgressListener;
import com.yc.pedometer.utils.MusicPushInfo;
import com.yc.pedometer.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import standin.e03.E03Watch;

public class WriteCommandToBLE {
    private static WriteCommandToBLE instance;
    /** Whether the SDK syncs the watch clock by itself right after connecting. */
    static volatile boolean connectAutoSyncBleTime = true;
    /** Bytes per packet of a dial file. */
    private static final int DIAL_PACKET = 4096;

    private final Context context;
    private volatile WatchSyncProgressListener watchSyncProgressListener;
    private volatile DeviceBt3Listener deviceBt3Listener;
    private final AtomicInteger dialTransfer = new AtomicInteger();

    private WriteCommandToBLE(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized WriteCommandToBLE getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new WriteCommandToBLE(context);
        }
        return instance;
    }

    /**
     * Unlike the real SDK, which sends each command to the band over Bluetooth LE, this stub runs
     * the command against the fields of an in-memory E03Watch on the service's radio thread. With
     * no service bound, the command is dropped and no callback follows.
     */
    private static void command(BluetoothLeService.Command command) {
        BluetoothLeService service = BluetoothLeService.current;
        if (service != null) {
            service.command(command);
        }
    }

    private UTESQLOperate db() {
        return UTESQLOperate.getInstance(context);
    }

    /** True when a record of this day (yyyyMMdd) belongs to a sync starting at from (yyyyMMdd[HHmm], null: all). */
    private static boolean since(String calendar, String from) {
        if (from == null || from.length() < 8) return true;
        return calendar != null && calendar.compareTo(from.substring(0, 8)) >= 0;
    }

    public void setConnectAutoSyncBleTime(boolean auto) {
        connectAutoSyncBleTime = auto;
    }

    /**
     * This stub only records on the simulated watch the moment the command runs, whereas the SDK
     * sends the phone's current date and time to the band to set its clock.
     */
    public void syncBLETime() {
        command(w -> {
            w.timeSyncedAt = System.currentTimeMillis();
            return ICallbackStatus.SYNC_TIME_OK;
        });
    }

    public void sendToReadBLEBattery() {
        command(w -> {
            SPUtil.getInstance(context).setBleBatteryValue(w.battery);
            return ICallbackStatus.GET_BLE_BATTERY_OK;
        });
    }

    public void sendToReadBLEVersion() {
        command(w -> {
            SPUtil.getInstance(context).setImgLocalVersion(w.version);
            return ICallbackStatus.GET_BLE_VERSION_OK;
        });
    }

    /** Answers with the quick switches the watch has (status 118, one byte of bits). */
    public void queryQuickSwitchSupList() {
        BluetoothLeService service = BluetoothLeService.current;
        if (service == null) return;
        service.command(w -> {
            // This support byte is fixed in the stub, whereas the SDK reports the byte the band
            // sends back.
            service.dataResult(ICallbackStatus.QUICK_SWITCH_SURPPORT_COMMAND_OK, new byte[]{0x7E});
            return BluetoothLeService.NO_ANSWER;
        });
    }

    /**
     * Answers with the quick switch states (status 119): 0x02 raise to wake, 0x04 sedentary
     * reminder, 0x08 do not disturb, 0x10 anti-lost, 0x20 SMS reminder, 0x40 24-hour heart rate.
     */
    public void queryQuickSwitchSupListStatus() {
        BluetoothLeService service = BluetoothLeService.current;
        if (service == null) return;
        service.command(w -> {
            int bits = (w.raiseToWake ? 0x02 : 0) | (w.sedentary.status == 1 ? 0x04 : 0) | (w.dndOn || w.dndTimed ? 0x08 : 0)
                    | (w.antiLost ? 0x10 : 0) | (w.smsReminder ? 0x20 : 0) | (w.heartRate24h ? 0x40 : 0);
            service.dataResult(ICallbackStatus.QUICK_SWITCH_STATUS_COMMAND_OK, new byte[]{(byte) bits});
            return BluetoothLeService.NO_ANSWER;
        });
    }

    public void open24HourRate(boolean open) {
        command(w -> {
            w.heartRate24h = open;
            return open ? ICallbackStatus.SYNC_STATUS_24_HOUR_RATE_OPEN : ICallbackStatus.SYNC_STATUS_24_HOUR_RATE_CLOSE;
        });
    }

    public void syncBandLanguage(int language) {
        command(w -> {
            w.language = language;
            return ICallbackStatus.BAND_LANGUAGE_SYNC_OK;
        });
    }

    public void sendBandLanguageNumber(int language) {
        syncBandLanguage(language);
    }

    public void sendStepLenAndWeightToBLE(int height, int weight, int offScreenTime, int stepTask,
                                          boolean raiseBrightScreen, boolean highestRateOpen, int highestRate,
                                          boolean isMale, int age, boolean bandLostOpen, boolean lowestRateOpen,
                                          int lowestRate, int celsiusFahrenheitValue, boolean isChinese) {
        command(w -> {
            w.heightCm = height;
            w.weightKg = weight;
            w.offScreenSeconds = offScreenTime;
            w.stepTask = stepTask;
            w.raiseToWake = raiseBrightScreen;
            w.highRateAlarm = highestRateOpen;
            w.highRate = highestRate;
            w.male = isMale;
            w.age = age;
            w.antiLost = bandLostOpen;
            w.lowRateAlarm = lowestRateOpen;
            w.lowRate = lowestRate;
            w.temperatureUnit = celsiusFahrenheitValue;
            w.chinese = isChinese;
            return ICallbackStatus.SET_STEPLEN_WEIGHT_OK;
        });
    }

    public void sendUnitAndHourFormatToBLE(int unit, int hourFormat) {
        command(w -> {
            w.unit = unit;
            w.hourFormat = hourFormat;
            return ICallbackStatus.SET_METRICE_OK;
        });
    }

    public void syncAllStepData() {
        syncAllStepData(null);
    }

    public void syncAllStepData(String from) {
        command(w -> {
            for (StepOneDayAllInfo day : w.steps) {
                if (since(day.getCalendar(), from)) db().saveStepDay(day);
            }
            return ICallbackStatus.OFFLINE_STEP_SYNC_OK;
        });
    }

    public void syncAllSleepData() {
        syncAllSleepData(null);
    }

    public void syncAllSleepData(String from) {
        command(w -> {
            for (SleepTimeInfo day : w.sleep) {
                if (since(day.getCalendar(), from)) db().saveSleepDay(day);
            }
            return ICallbackStatus.OFFLINE_SLEEP_SYNC_OK;
        });
    }

    /** Hands over the watch's all-day heart rate records. */
    public void syncRateData() {
        syncRateData(null);
    }

    public void syncRateData(String from) {
        command(w -> {
            for (Rate24HourDayInfo rate : w.rates) {
                if (since(rate.getCalendar(), from)) db().saveRate(rate);
            }
            return ICallbackStatus.OFFLINE_24_HOUR_RATE_SYNC_OK;
        });
    }

    /** The E03 measures no blood pressure: the sync ends with nothing handed over. */
    public void syncAllBloodPressureData() {
        syncAllBloodPressureData(null);
    }

    public void syncAllBloodPressureData(String from) {
        command(w -> ICallbackStatus.OFFLINE_BLOOD_PRESSURE_SYNC_OK);
    }

    public void syncOxygenData() {
        command(w -> {
            for (OxygenInfo oxygen : w.oxygen) {
                db().saveOxygen(oxygen);
            }
            return ICallbackStatus.SYNC_OXYGEN_COMMAND_OK;
        });
    }

    public void syncMultipleSportsModes() {
        syncMultipleSportsModes(null);
    }

    /** Status 90 with the number of sessions, then 88 with each session once it is stored. */
    public void syncMultipleSportsModes(String from) {
        BluetoothLeService service = BluetoothLeService.current;
        if (service == null) return;
        service.command(w -> {
            List<SportsModesInfo> sessions = new ArrayList<>();
            for (SportsModesInfo session : w.sports) {
                if (since(session.getCalendar(), from)) sessions.add(session);
            }
            service.sportsResult(ICallbackStatus.SYNC_MULTIPLE_SPORTS_MODES_START, sessions.size(), null);
            for (SportsModesInfo session : sessions) {
                db().saveSportsModes(session);
                service.sportsResult(ICallbackStatus.SYNC_MULTIPLE_SPORTS_MODES, sessions.size(), session);
            }
            return BluetoothLeService.NO_ANSWER;
        });
    }

    public void syncSevenDayWeatherToBle(SevenDayWeatherInfo weather) {
        command(w -> {
            w.weather = weather;
            return ICallbackStatus.SEVEN_DAY_WEATHER_SYNC_SUCCESS;
        });
    }

    /** type 0: incoming call (text is the caller); 3: SMS from the number last stored; others: app messages. */
    public void sendTextToBle(String text, int type) {
        String number = type == 3 ? SPUtil.getInstance(context).getSmsReceivedNumber() : null;
        command(w -> {
            w.notifications.add(new E03Watch.Notification(type, text, number));
            return type == 0 ? ICallbackStatus.SEND_PHONE_NAME_NUMBER_OK : ICallbackStatus.SEND_QQ_WHAT_SMS_CONTENT_OK;
        });
    }

    public void sendQQWeChatVibrationCommand(int times) {
        command(w -> {
            w.vibrations += times;
            return ICallbackStatus.SENG_QQ_COMMAND_OK;
        });
    }

    public void sendOffHookCommand() {
        command(w -> ICallbackStatus.SENG_OFFHOOK_OK);
    }

    private static void setRemind(E03Watch.Remind remind, int status, int interval, int startHour, int startMinute,
                                  int endHour, int endMinute, boolean lunchBreak) {
        remind.status = status;
        remind.intervalMinutes = interval;
        remind.startHour = startHour;
        remind.startMinute = startMinute;
        remind.endHour = endHour;
        remind.endMinute = endMinute;
        remind.lunchBreak = lunchBreak;
    }

    /** status 1 on, 0 off. */
    public void sendSedentaryRemindCommand(int status, int interval, int startHour, int startMinute, int endHour,
                                           int endMinute, boolean lunchBreak) {
        command(w -> {
            setRemind(w.sedentary, status, interval, startHour, startMinute, endHour, endMinute, lunchBreak);
            return status == 1 ? ICallbackStatus.SEDENTARY_REMIND_OPEN : ICallbackStatus.SEDENTARY_REMIND_CLOSE;
        });
    }

    public void sendDrinkWaterRemindCommand(int status, int interval, int startHour, int startMinute, int endHour,
                                            int endMinute, boolean lunchBreak) {
        command(w -> {
            setRemind(w.drinkWater, status, interval, startHour, startMinute, endHour, endMinute, lunchBreak);
            return status == 1 ? ICallbackStatus.DRINK_WATER_REMIND_OPEN_OK : ICallbackStatus.DRINK_WATER_REMIND_CLOSE_OK;
        });
    }

    /** Sets alarm slot 1, 2 or 3; cycle has one bit per weekday. Other slots are refused. */
    public void sendToSetAlarmCommand(int whichClock, byte cycle, int hour, int minute, boolean open, int ringTimes) {
        command(w -> {
            if (whichClock < 1 || whichClock > w.alarms.length) return ICallbackStatus.WRITE_COMMAND_TO_BLE_FAIL;
            E03Watch.Alarm alarm = w.alarms[whichClock - 1];
            alarm.hour = hour;
            alarm.minute = minute;
            alarm.cycle = cycle & 0xFF;
            alarm.open = open;
            return ICallbackStatus.SET_FIRST_ALARM_CLOCK_OK + whichClock - 1;
        });
    }

    /** Do not disturb: answered with status 84 when it is on (all day or timed), 85 when off. */
    public void sendDisturbToBle(boolean on, boolean motorOn, boolean timed, int startHour, int startMinute,
                                 int endHour, int endMinute) {
        BluetoothLeService service = BluetoothLeService.current;
        if (service == null) return;
        service.command(w -> {
            w.dndOn = on;
            w.dndMotor = motorOn;
            w.dndTimed = timed;
            w.dndStartHour = startHour;
            w.dndStartMinute = startMinute;
            w.dndEndHour = endHour;
            w.dndEndMinute = endMinute;
            service.dataResult(on || timed ? ICallbackStatus.DO_NOT_DISTURB_OPEN : ICallbackStatus.DO_NOT_DISTURB_CLOSE, new byte[0]);
            return BluetoothLeService.NO_ANSWER;
        });
    }

    /** The watch vibrates so it can be found. */
    public void findBand(int times) {
        command(w -> {
            w.findBandCount++;
            w.vibrations += times;
            return ICallbackStatus.SYNC_AB_COMMAND_OK;
        });
    }

    public void queryPushMessageDisplay() {
        command(w -> {
            SPUtil.getInstance(context).setPushMessageDisplay(w.pushDisplay1, w.pushDisplay2);
            return ICallbackStatus.QUERY_PUSH_MESSAGE_DISPLAY_OK;
        });
    }

    public void sendAccountId(int accountId) {
        command(w -> {
            w.accountId = accountId;
            return ICallbackStatus.BIND_CONNECT_SEND_ACCOUNT_ID;
        });
    }

    public void setPhysiologicalPeriod(boolean open, String startCalendar, int duration, int cycle) {
        command(w -> {
            w.periodOn = open;
            w.periodStart = startCalendar;
            w.periodDuration = duration;
            w.periodCycle = cycle;
            return ICallbackStatus.SYNC_STATUS_PHYSIOLOGICAL;
        });
    }

    public void controlBandMusic(int playState) {
        command(w -> {
            w.musicState = playState;
            return ICallbackStatus.SYNC_MUSIC_PLAY_STATUS_OK;
        });
    }

    /** direction 0: volume went up, otherwise down; answered with 155 or 156. */
    public void controlBandMusicVolume(int volume, int direction) {
        command(w -> {
            w.volume = volume;
            return direction == 0 ? ICallbackStatus.SYNC_MUSIC_PLAY_VOLUME_UP : ICallbackStatus.SYNC_MUSIC_PLAY_VOLUME_DOWN;
        });
    }

    public void sendSongInformationToBle(MusicPushInfo song) {
        command(w -> {
            if (song == null) return ICallbackStatus.SEND_MUSIC_SONG_INFORMATION_CRC_FAIL;
            w.song = song;
            return ICallbackStatus.SEND_MUSIC_SONG_INFORMATION_OK;
        });
    }

    public void phoneRingStatus(boolean ring) {
        command(w -> {
            w.findPhoneRing = ring;
            return ICallbackStatus.PHONE_RING_STATUS;
        });
    }

    public void isOpenBandFindPhoneMode(boolean open) {
        command(w -> {
            w.findPhoneMode = open;
            return open ? ICallbackStatus.OPEN_FIND_PHONE_FUNCTION : ICallbackStatus.CLOSE_FIND_PHONE_FUNCTION;
        });
    }

    public void openShakeMode() {
        command(w -> {
            w.cameraMode = true;
            return ICallbackStatus.OPEN_CAMERA_OK;
        });
    }

    public void closeShakeMode() {
        command(w -> {
            w.cameraMode = false;
            return ICallbackStatus.CLOSE_CAMERA_OK;
        });
    }

    /** Replaces the watch's phone book; the contacts listener hears type 1 with the count stored. */
    public void sendContactStart(List<ContactsInfo> contacts) {
        BluetoothLeService service = BluetoothLeService.current;
        if (service == null) return;
        service.command(w -> {
            w.contacts = new ArrayList<>(contacts);
            OnContactsListener listener = service.contactsListener;
            if (listener != null) listener.onContactsStatusListener(1, contacts.size());
            return BluetoothLeService.NO_ANSWER;
        });
    }

    /** goalType 1 standing, 2 exercise minutes, 3 kcal, 4 steps, 5 distance; answered with 200-204. */
    public void sendTodayTargetCommand(int goalType, int goalValue, int switchStatus) {
        command(w -> {
            int status;
            switch (goalType) {
                case 1: status = ICallbackStatus.SET_TODAY_TARGET_STANDING_TIME_OK; break;
                case 2: status = ICallbackStatus.SET_TODAY_TARGET_EXERCISE_TIME_OK; break;
                case 3: status = ICallbackStatus.SET_TODAY_TARGET_CAL_OK; break;
                case 4: status = ICallbackStatus.SET_TODAY_TARGET_STEP_OK; break;
                case 5: status = ICallbackStatus.SET_TODAY_TARGET_DISTANCE_OK; break;
                default: return ICallbackStatus.WRITE_COMMAND_TO_BLE_FAIL;
            }
            w.goals.put(goalType, new int[]{goalValue, switchStatus});
            return status;
        });
    }

    /** Factory reset: the watch clears everything and reboots, which drops the link. */
    public void deleteDevicesAllData() {
        command(w -> {
            w.factoryReset();
            w.drop();
            return BluetoothLeService.NO_ANSWER;
        });
    }

    public void setDeviceBt3Listener(DeviceBt3Listener listener) {
        deviceBt3Listener = listener;
    }

    public void queryDeviceBt3State() {
        command(w -> {
            DeviceBt3Listener listener = deviceBt3Listener;
            if (listener != null) {
                listener.onDeviceBt3State(new DeviceBt3StateInfo(w.bt3Address, w.bt3On ? 1 : 0, w.bt3Connected ? 1 : 0));
            }
            return BluetoothLeService.NO_ANSWER;
        });
    }

    public void openDeviceBt3(boolean open) {
        command(w -> {
            w.bt3On = open;
            DeviceBt3Listener listener = deviceBt3Listener;
            if (listener != null) listener.onDeviceBt3Switch(true, open ? 1 : 0);
            return BluetoothLeService.NO_ANSWER;
        });
    }

    public void setWatchSyncProgressListener(WatchSyncProgressListener listener) {
        watchSyncProgressListener = listener;
    }

    /** Reads the watch's screen and dial limits into SPUtil, then the dial listener hears status 0. */
    public void readDeviceOnlineDialConfiguration() {
        BluetoothLeService service = BluetoothLeService.current;
        if (service == null) return;
        service.command(w -> {
            SPUtil sp = SPUtil.getInstance(context);
            sp.setResolution(w.screenWidth, w.screenHeight);
            sp.setDialMaxDataSize(String.valueOf(w.dialCapacity));
            sp.setDialScreenType(w.screenType);
            sp.setDialScreenCompatibleLevel(w.screenCompatibleLevel);
            service.dialStatus(0);
            return BluetoothLeService.NO_ANSWER;
        });
    }

    /** The watch gets ready to take a dial file; the dial listener hears status 1. */
    public void prepareSendOnlineDialData() {
        BluetoothLeService service = BluetoothLeService.current;
        if (service == null) return;
        service.command(w -> {
            w.dialReceiving = true;
            service.dialStatus(1);
            return BluetoothLeService.NO_ANSWER;
        });
    }

    /**
     * Sends a dial file packet by packet, reporting progress; the watch answers 2 when it has
     * stored it, 3 when it was not ready for it or the file is empty, 4 when it is too large.
     */
    public void sendOnlineDialData(byte[] data) {
        BluetoothLeService service = BluetoothLeService.current;
        if (service == null) return;
        int transfer = dialTransfer.incrementAndGet();
        service.later(() -> sendDialPacket(service, transfer, data, 0, -1), BluetoothLeService.LATENCY_MS);
    }

    private void sendDialPacket(BluetoothLeService service, int transfer, byte[] data, int sent, int lastProgress) {
        E03Watch w = service.watch;
        if (transfer != dialTransfer.get() || w == null) return;
        if (sent == 0) {
            int status = 0;
            synchronized (w) {
                if (!w.dialReceiving || data == null || data.length == 0) status = 3;
                else if (data.length > w.dialCapacity) status = 4;
                if (status != 0) w.dialReceiving = false;
            }
            if (status != 0) {
                service.dialStatus(status);
                return;
            }
        }
        // These packets only pace the progress reports on the radio thread, and the whole file is
        // stored on the simulated watch at the end. The SDK instead writes the file to the band
        // over Bluetooth LE.
        int next = Math.min(data.length, sent + DIAL_PACKET);
        int progress = (int) (next * 100L / data.length);
        WatchSyncProgressListener listener = watchSyncProgressListener;
        if (progress != lastProgress && listener != null) listener.WatchSyncProgress(progress);
        if (next < data.length) {
            service.later(() -> sendDialPacket(service, transfer, data, next, progress), BluetoothLeService.LATENCY_MS);
            return;
        }
        synchronized (w) {
            w.dials.add(data.clone());
            w.dialReceiving = false;
        }
        service.dialStatus(2);
    }

    /** Stops a dial file that is still going out. */
    public void stopOnlineDialData() {
        dialTransfer.incrementAndGet();
        E03Watch w = BluetoothLeService.current == null ? null : BluetoothLeService.current.watch;
        if (w != null) {
            synchronized (w) {
                w.dialReceiving = false;
            }
        }
    }
}
