/*
 * Turns command models for a Bluetooth device into framed byte packets ready to send. Each public
 * method first checks its argument, usually returning null for a null model or a negative number,
 * then asks the shared PackageContentData instance for the command's content bytes and hands them
 * to packageFullOrder. That step puts a two-byte length in front of the content and then wraps the
 * result in the PREFIX and SUFFIX marker bytes, so each packet is four bytes longer than its
 * content. A null from the content builder passes through both framing steps and comes back to the
 * caller as null.
 */
package com.pelrorel.taihe_bluetooth.data_package;

import com.pelrorel.taihe_bluetooth.core.EABleBluetoothOption;
import com.pelrorel.taihe_bluetooth.model.AppLaunchSport;
import com.pelrorel.taihe_bluetooth.model.EABleAITxt;
import com.pelrorel.taihe_bluetooth.model.EABleAiDial;
import com.pelrorel.taihe_bluetooth.model.EABleAncsSw;
import com.pelrorel.taihe_bluetooth.model.EABleAppScreenSport;
import com.pelrorel.taihe_bluetooth.model.EABleAutoCheckSleep;
import com.pelrorel.taihe_bluetooth.model.EABleAutoMonitor;
import com.pelrorel.taihe_bluetooth.model.EABleAutoStressDetection;
import com.pelrorel.taihe_bluetooth.model.EABleBTStatus;
import com.pelrorel.taihe_bluetooth.model.EABleBatInfo;
import com.pelrorel.taihe_bluetooth.model.EABleBinding;
import com.pelrorel.taihe_bluetooth.model.EABleBloodPressure;
import com.pelrorel.taihe_bluetooth.model.EABleCombination;
import com.pelrorel.taihe_bluetooth.model.EABleContact;
import com.pelrorel.taihe_bluetooth.model.EABleCustom707Dial;
import com.pelrorel.taihe_bluetooth.model.EABleDailyGoal;
import com.pelrorel.taihe_bluetooth.model.EABleDataRespond;
import com.pelrorel.taihe_bluetooth.model.EABleDev;
import com.pelrorel.taihe_bluetooth.model.EABleDevUnit;
import com.pelrorel.taihe_bluetooth.model.EABleDeviceLanguage;
import com.pelrorel.taihe_bluetooth.model.EABleDevicePwd;
import com.pelrorel.taihe_bluetooth.model.EABleDistanceFormat;
import com.pelrorel.taihe_bluetooth.model.EABleGesturesBrightScreen;
import com.pelrorel.taihe_bluetooth.model.EABleHabit;
import com.pelrorel.taihe_bluetooth.model.EABleHomePage;
import com.pelrorel.taihe_bluetooth.model.EABleHomeTimeZone;
import com.pelrorel.taihe_bluetooth.model.EABleHr;
import com.pelrorel.taihe_bluetooth.model.EABleInfoPush;
import com.pelrorel.taihe_bluetooth.model.EABleMonitorReminder;
import com.pelrorel.taihe_bluetooth.model.EABleMotionParam;
import com.pelrorel.taihe_bluetooth.model.EABleMusicRespond;
import com.pelrorel.taihe_bluetooth.model.EABleMuslimCalendar;
import com.pelrorel.taihe_bluetooth.model.EABleMuslimTime;
import com.pelrorel.taihe_bluetooth.model.EABleNotDisturb;
import com.pelrorel.taihe_bluetooth.model.EABleOtaRequest;
import com.pelrorel.taihe_bluetooth.model.EABleOtaUserDial;
import com.pelrorel.taihe_bluetooth.model.EABlePeriod;
import com.pelrorel.taihe_bluetooth.model.EABlePeriodReminder;
import com.pelrorel.taihe_bluetooth.model.EABlePersonInfo;
import com.pelrorel.taihe_bluetooth.model.EABlePhoneRespond;
import com.pelrorel.taihe_bluetooth.model.EABlePhoneSeek;
import com.pelrorel.taihe_bluetooth.model.EABleReminder;
import com.pelrorel.taihe_bluetooth.model.EABleSedentariness;
import com.pelrorel.taihe_bluetooth.model.EABleSleepBloodSwitch;
import com.pelrorel.taihe_bluetooth.model.EABleSocialContact;
import com.pelrorel.taihe_bluetooth.model.EABleSosContact;
import com.pelrorel.taihe_bluetooth.model.EABleStartCheck;
import com.pelrorel.taihe_bluetooth.model.EABleStartMotion;
import com.pelrorel.taihe_bluetooth.model.EABleSyncTime;
import com.pelrorel.taihe_bluetooth.model.EABleTemplateCheckInfo;
import com.pelrorel.taihe_bluetooth.model.EABleUpload;
import com.pelrorel.taihe_bluetooth.model.EABleWatchFace;
import com.pelrorel.taihe_bluetooth.model.EABleWeather;
import com.pelrorel.taihe_bluetooth.model.EABleWeightFormat;
import com.pelrorel.taihe_bluetooth.model.enumeration.EABleDataType;
import com.pelrorel.taihe_bluetooth.model.enumeration.VibrationIntensity;

import java.util.List;

/**
 * Final, with no state of its own besides the builder field below.
 */
public final class PackageOrder {

    /**
     * Single content builder used by every packaging method; each call asks it for one command's
     * payload bytes, which this class only frames and never inspects.
     */
    private PackageContentData packageContentData = new PackageContentData();

    public PackageOrder() {

    }

    /**
     * A negative i_ops yields null before any content is built; i_new_old_protocol is passed
     * through without a check here, so any rule on its value is left to read_currency.
     */
    public byte[] packageReadCurrencyOrder(int i_ops, int i_new_old_protocol) {
        return i_ops < 0 ? null : packageFullOrder(packageContentData.read_currency(i_ops, i_new_old_protocol));
    }

    public byte[] packagePerson_infoOrder(EABlePersonInfo e_ble_person_info) {
        // The null checks in this and the following methods return null without calling the
        // content builder, so a caller can't tell a rejected argument from a builder that itself
        // returned null.
        return e_ble_person_info == null ? null : packageFullOrder(packageContentData.set_person_info(e_ble_person_info));
    }

    public byte[] packageSync_timeOrder(EABleSyncTime e_ble_sync_time) {
        return e_ble_sync_time == null ? null : packageFullOrder(packageContentData.set_sync_time(e_ble_sync_time));
    }

    public byte[] packageBinding_opsOrder(EABleBinding e_ble_binding) {
        return e_ble_binding == null ? null : packageFullOrder(packageContentData.set_binding_ops(e_ble_binding));
    }

    /**
     * Backlight level and timeout (next method) only reject negatives here; zero and large values
     * are passed on, and any upper bound is left to the content builder.
     */
    public byte[] packageBlack_light_levelOrder(int i) {
        return i < 0 ? null : packageFullOrder(packageContentData.set_black_light_level(i));
    }

    public byte[] packageBlack_light_timeoutOrder(int i) {
        return i < 0 ? null : packageFullOrder(packageContentData.set_black_light_timeout(i));
    }

    public byte[] packageBat_infoOrder(EABleBatInfo e_ble_bat_info) {
        return e_ble_bat_info == null ? null : packageFullOrder(packageContentData.set_bat_info(e_ble_bat_info));
    }

    public byte[] packageLanguageOrder(EABleDeviceLanguage e_ble_language) {
        return e_ble_language == null ? null : packageFullOrder(packageContentData.set_language(e_ble_language));
    }

    public byte[] packageUnit_formatOrder(EABleDevUnit e_ble_dev_unit) {
        return e_ble_dev_unit == null ? null : packageFullOrder(packageContentData.set_unit_format(e_ble_dev_unit));
    }

    public byte[] packageDev_opsOrder(EABleDev e_ble_dev) {
        return e_ble_dev == null ? null : packageFullOrder(packageContentData.set_dev_ops(e_ble_dev));
    }

    public byte[] packageNot_disturbOrder(EABleNotDisturb e_ble_not_disturb) {
        return e_ble_not_disturb == null ? null : packageFullOrder(packageContentData.set_not_disturb(e_ble_not_disturb));
    }

    public byte[] packageHome_time_zoneOrder(EABleHomeTimeZone e_ble_home_time_zone) {
        return e_ble_home_time_zone == null ? null : packageFullOrder(packageContentData.set_home_time_zone(e_ble_home_time_zone));
    }

    public byte[] packageDaily_goalOrder(EABleDailyGoal e_ble_daily_goal) {
        return e_ble_daily_goal == null ? null : packageFullOrder(packageContentData.set_daily_goal(e_ble_daily_goal));
    }

    public byte[] packageAuto_check_sleepOrder(EABleAutoCheckSleep e_ble_auto_check_sleep) {
        return e_ble_auto_check_sleep == null ? null : packageFullOrder(packageContentData.set_auto_check_sleep(e_ble_auto_check_sleep));
    }

    /**
     * Same negative guard as the backlight setters: -1 gives null, while 0 is framed like any
     * other value.
     */
    public byte[] packageAuto_check_hrOrder(int i_auto_check_hr) {
        return i_auto_check_hr < 0 ? null : packageFullOrder(packageContentData.set_auto_check_hr(i_auto_check_hr));
    }

    public byte[] packageAuto_check_sedentarinessOrder(EABleSedentariness e_ble_auto_check_sedentariness) {
        return e_ble_auto_check_sedentariness == null ? null : packageFullOrder(packageContentData.set_auto_check_sedentariness(e_ble_auto_check_sedentariness));
    }

    /**
     * The social-contact model goes to set_android_ancs; like the other model setters, only null
     * is rejected here and the fields inside the model are not checked.
     */
    public byte[] packageAndroid_ancsOrder(EABleSocialContact contact) {
        return contact == null ? null : packageFullOrder(packageContentData.set_android_ancs(contact));
    }

    public byte[] packageWeatherOrder(EABleWeather weather) {
        return weather == null ? null : packageFullOrder(packageContentData.set_weather(weather));
    }

    public byte[] packageAncs_swOrder(EABleAncsSw ancs_sw) {
        return ancs_sw == null ? null : packageFullOrder(packageContentData.set_ancs_sw(ancs_sw));
    }

    public byte[] packageReminderOrder(EABleReminder reminder) {
        return reminder == null ? null : packageFullOrder(packageContentData.set_reminder(reminder));
    }

    public byte[] packageDistance_formatOrder(EABleDistanceFormat distanceFormat) {
        return distanceFormat == null ? null : packageFullOrder(packageContentData.set_distance_format(distanceFormat));
    }

    public byte[] packageWeight_formatOrder(EABleWeightFormat weightFormat) {
        return weightFormat == null ? null : packageFullOrder(packageContentData.set_weight_format(weightFormat));
    }

    public byte[] packageHrOrder(EABleHr hr) {
        return hr == null ? null : packageFullOrder(packageContentData.set_hr(hr));
    }

    /**
     * Unlike most methods here, base_calories and the gestures model below are passed on with no
     * guard, so a negative count or a null model reaches the content builder; if it returns null,
     * packageFullOrder still returns null.
     */
    public byte[] packageBase_caloriesOrder(int base_calories) {
        return packageFullOrder(packageContentData.open_base_calories(base_calories));
    }

    public byte[] packageGesturesOrder(EABleGesturesBrightScreen gesturesBrightScreen) {
        return packageFullOrder(packageContentData.open_gestures(gesturesBrightScreen));
    }

    public byte[] packageUpload_dataOrder(EABleUpload upload) {
        return upload == null ? null : packageFullOrder(packageContentData.upload_data(upload));
    }

    public byte[] packageCombinationOrder(EABleCombination combination) {
        return combination == null ? null : packageFullOrder(packageContentData.combination(combination));
    }

    public byte[] packageHomepageOrder(EABleHomePage homePage) {
        return homePage == null ? null : packageFullOrder(packageContentData.homePage(homePage));
    }

    public byte[] packageMenstrualCycleOrder(EABlePeriod period) {
        return period == null ? null : packageFullOrder(packageContentData.menstrualCycle(period));
    }

    public byte[] packageWatchFaceOrder(EABleWatchFace watchFace) {
        return watchFace == null ? null : packageFullOrder(packageContentData.setWatchFace(watchFace));
    }

    public byte[] packagePushInfoOrder(EABleInfoPush infoPush) {
        return infoPush == null ? null : packageFullOrder(packageContentData.setInfoPush(infoPush));
    }

    public byte[] packageBloodPressure(EABleBloodPressure pressure) {
        return pressure == null ? null : packageFullOrder(packageContentData.setBlood_pressure(pressure));
    }

    public byte[] packageAutoMonitor(EABleAutoMonitor data) {
        return data == null ? null : packageFullOrder(packageContentData.setAuto_monitor(data));
    }

    public byte[] packageHabit(EABleHabit data) {
        return data == null ? null : packageFullOrder(packageContentData.setHabit(data));
    }

    /**
     * The contact list and op go to addBookList unchecked, so an empty or null list is handled
     * entirely by the builder, whose result is then framed like any other.
     */
    public byte[] packageBookList(List<EABleContact> data, int op) {
        return packageFullOrder(packageContentData.addBookList(data, op));
    }

    public byte[] packageMonitorReminder(EABleMonitorReminder data) {
        return data == null ? null : packageFullOrder(packageContentData.addMonitorReminder(data));
    }

    public byte[] packageStartMotion(EABleStartMotion motion) {
        return motion == null ? null : packageFullOrder(packageContentData.startMotion(motion));
    }


    public byte[] packageMotionParam(EABleMotionParam motionParam) {
        return motionParam == null ? null : packageFullOrder(packageContentData.setMotionParam(motionParam));
    }

    public byte[] packageStartCheck(EABleStartCheck startCheck) {
        return startCheck == null ? null : packageFullOrder(packageContentData.startCheck(startCheck));
    }

    /**
     * type is an enum constant, so the null check is the only guard; each non-null EABleDataType
     * is forwarded.
     */
    public byte[] packageMotionDataWithType(EABleDataType type) {
        return type == null ? null : packageFullOrder(packageContentData.motionDataWithType(type));
    }

    public byte[] packageSleepBloodSwitch(EABleSleepBloodSwitch sleepBloodSwitch) {
        return sleepBloodSwitch == null ? null : packageFullOrder(packageContentData.getSleepBloodSwitch(sleepBloodSwitch));
    }

    /**
     * No null check here or in the next method: the detection model and the flag go straight to
     * the builder.
     */
    public byte[] packageStressMonitor(EABleAutoStressDetection stressDetection) {
        return packageFullOrder(packageContentData.getStressSwitch(stressDetection));
    }

    public byte[] packageRealTimeDataReport(int flag) {
        return packageFullOrder(packageContentData.getRealTimeDataReport(flag));
    }

    /**
     * As with the other enum argument, only null is rejected; each intensity constant is forwarded
     * as is.
     */
    public byte[] packageVibrateMode(VibrationIntensity vibrationIntensity) {
        return vibrationIntensity == null ? null : packageFullOrder(packageContentData.getVibrateMode(vibrationIntensity));
    }

    public byte[] packageAppScreenSport(EABleAppScreenSport sport) {
        return sport == null ? null : packageFullOrder(packageContentData.getAppScreenSport(sport));
    }

    public byte[] packagePeriodReminder(EABlePeriodReminder reminder) {
        return reminder == null ? null : packageFullOrder(packageContentData.getPeriodReminder(reminder));
    }

    /**
     * From here to packageCustom707Dial each method follows the same steps: null guard, one
     * builder call, then framing, differing only in which builder method is called.
     */
    public byte[] packageSos(EABleSosContact sosContact) {
        return sosContact == null ? null : packageFullOrder(packageContentData.addSos(sosContact));
    }

    public byte[] packageBtSwitch(EABleBTStatus status) {
        return status == null ? null : packageFullOrder(packageContentData.switchBt(status));
    }

    public byte[] packageDevicePwd(EABleDevicePwd devicePwd) {
        return devicePwd == null ? null : packageFullOrder(packageContentData.addDevicePwd(devicePwd));
    }

    public byte[] packageMuslimTime(EABleMuslimTime muslimTime) {
        return muslimTime == null ? null : packageFullOrder(packageContentData.addMuslimTime(muslimTime));
    }

    public byte[] packageMuslimCalendar(EABleMuslimCalendar muslimCalendar) {
        return muslimCalendar == null ? null : packageFullOrder(packageContentData.addMuslimCalendar(muslimCalendar));
    }

    public byte[] packageVoiceTxt(EABleAITxt eable_ai_txt) {
        return eable_ai_txt == null ? null : packageFullOrder(packageContentData.voiceTxt(eable_ai_txt));
    }

    /**
     * latitude and longitude are doubles and are not range-checked here; any value, including NaN,
     * reaches sendLocation.
     */
    public byte[] packageLocation(double latitude, double longitude) {
        return packageFullOrder(packageContentData.sendLocation(latitude, longitude));
    }
    public byte[] packageCustom707Dial(EABleCustom707Dial eable_custom707Dial) {
        return eable_custom707Dial == null ? null : packageFullOrder(packageContentData.custom707Dial(eable_custom707Dial));
    }
    /**
     * Body and environment checks (next method) take the same model type but call different
     * builder methods, so one info object yields different content depending on which method is
     * called.
     */
    public byte[] packageBodyTemplateCheck(EABleTemplateCheckInfo eable_templateCheckInfo) {
        return eable_templateCheckInfo == null ? null : packageFullOrder(packageContentData.setBodyTemplateCheck(eable_templateCheckInfo));
    }

    public byte[] packageEnvironmentTemplateCheck(EABleTemplateCheckInfo eable_templateCheckInfo) {
        return eable_templateCheckInfo == null ? null : packageFullOrder(packageContentData.setEnvironmentTemplateCheck(eable_templateCheckInfo));
    }
    /**
     * Breaks the package-prefix naming used elsewhere, but the path is the same: null guard,
     * builder call, framing.
     */
    public byte[] addOrEditAiDial(EABleAiDial eable_aiDialData) {
        return eable_aiDialData == null ? null : packageFullOrder(packageContentData.addOrEditAiDial(eable_aiDialData));
    }

    public byte[] packagePhoneSeekOrder(EABlePhoneSeek e_ble_phone_seek) {
        // Two guards: a null seek model and a seek model whose ops status is null both yield null,
        // so phone_ops is only called when a status is present.
        if (e_ble_phone_seek == null || e_ble_phone_seek.getE_ops_status() == null) return null;
        return packageFullOrder(packageContentData.phone_ops(e_ble_phone_seek));
    }

    /**
     * The respond models here and in the next two methods are framed exactly like the setting
     * commands above.
     */
    public byte[] packageMusicResponseOrder(EABleMusicRespond e_ble_music_respond) {
        return e_ble_music_respond == null ? null : packageFullOrder(packageContentData.music_respond(e_ble_music_respond));
    }

    public byte[] packagePhoneResponse(EABlePhoneRespond respond) {
        return respond == null ? null : packageFullOrder(packageContentData.phone_respond(respond));
    }

    public byte[] packageDataResponse(EABleDataRespond respond) {
        return respond == null ? null : packageFullOrder(packageContentData.data_respond(respond));
    }

    /**
     * The two OTA methods differ only in the builder method called: ota_request for otaRequest,
     * ota_user_ui_request for the dial.
     */
    public byte[] packageOtaUpdateInfo(EABleOtaRequest otaRequest) {
        return otaRequest == null ? null : packageFullOrder(packageContentData.ota_request(otaRequest));
    }

    public byte[] packageOtaUserDialInfo(EABleOtaUserDial dial) {
        return dial == null ? null : packageFullOrder(packageContentData.ota_user_ui_request(dial));
    }

    public byte[] packageCheckSportStatus(AppLaunchSport sportStatus) {
        // Written as an explicit if, but it behaves like the ternary null guards above.
        if (sportStatus == null) return null;
        return packageFullOrder(packageContentData.setCheckSportStatus(sportStatus));
    }

    // Wraps the data between the start marker 0xEA and the end marker 0xEF.
    private byte[] packagePrefixSuffix(byte[] content_data_val) {
        // A null from the length step stops here as null; otherwise the new array is two bytes
        // longer, with content copied to start at index 1 so both marker slots stay free. Example:
        // five bytes in become seven out, with markers at index 0 and 6.
        if (content_data_val == null) return null;
        byte[] new_data = new byte[content_data_val.length + 2];
        new_data[0] = (byte) EABleBluetoothOption.PREFIX;
        new_data[new_data.length - 1] = (byte) EABleBluetoothOption.SUFFIX;
        System.arraycopy(content_data_val, 0, new_data, 1, content_data_val.length);
        return new_data;
    }

    // Prefixes the content with its length as two little-endian bytes.
    private byte[] packageContentLen(byte[] content_data_val) {
        if (content_data_val == null) return null;
        // len is the raw content size before any framing. Example: 300 bytes is 0x012C, giving
        // data_len[0] = 0x2C and data_len[1] = 0x01; 3 bytes gives 0x03, 0x00. Only the low 16
        // bits are kept, so a 65536-byte payload writes 0x00, 0x00.
        int len = content_data_val.length;
        byte[] data_len = new byte[len + 2];
        data_len[0] = (byte) (len & 0xff);
        data_len[1] = (byte) ((len >> 8) & 0xff);
        // Copying from index 2 keeps the two length bytes in front; the count written includes
        // neither those bytes nor the markers added later.
        System.arraycopy(content_data_val, 0, data_len, 2, len);
        return data_len;
    }

    /**
     * Order matters: length first, then markers, so the length sits just after PREFIX and counts
     * only the payload. Example: content {a,b,c} becomes {03,00,a,b,c} and then
     * {PREFIX,03,00,a,b,c,SUFFIX}, seven bytes. Swapping the steps would put PREFIX after the
     * length bytes and count both markers in the length.
     */
    private byte[] packageFullOrder(byte[] content_data_val) {
        content_data_val = packageContentLen(content_data_val);
        content_data_val = packagePrefixSuffix(content_data_val);
        return content_data_val;
    }
}
