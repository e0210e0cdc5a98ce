// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: the SDK's store on the phone (SharedPreferences "SettingSP") of what it
// last read from the watch and of a few app values it keeps for the app.
package com.yc.pedometer.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {
    private static SPUtil instance;
    private final Context context;
    private final SharedPreferences sp;

    private SPUtil(Context context) {
        this.context = context;
        sp = context.getSharedPreferences(GlobalVariable.SettingSP, Context.MODE_PRIVATE);
    }

    /** One store per application (a new application, as in each test, gets its own). */
    public static synchronized SPUtil getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new SPUtil(app);
        }
        return instance;
    }

    private static final String[] FUNCTION_KEYS = {GlobalVariable.CHARACTERISTIC_FUNCTION_LIST_SP,
            GlobalVariable.CHARACTERISTIC_FUNCTION_LIST_SP_2, GlobalVariable.CHARACTERISTIC_FUNCTION_LIST_SP_3,
            GlobalVariable.CHARACTERISTIC_FUNCTION_LIST_SP_4, GlobalVariable.CHARACTERISTIC_FUNCTION_LIST_SP_5,
            GlobalVariable.CHARACTERISTIC_FUNCTION_LIST_SP_6, GlobalVariable.CHARACTERISTIC_FUNCTION_LIST_SP_7};

    /** Function-list word 1 (first) to 7 (seventh) as the watch reported it. */
    public int getFunctionList(int number) {
        return sp.getInt(FUNCTION_KEYS[number - 1], 0);
    }

    public void setFunctionList(int number, int value) {
        sp.edit().putInt(FUNCTION_KEYS[number - 1], value).apply();
    }

    public int getBleBatteryValue() {
        return sp.getInt(GlobalVariable.BEL_BATTERY_VALUE_SP, -1);
    }

    public void setBleBatteryValue(int value) {
        sp.edit().putInt(GlobalVariable.BEL_BATTERY_VALUE_SP, value).apply();
    }

    /** Firmware version name the watch reported. */
    public String getImgLocalVersion() {
        return sp.getString(GlobalVariable.IMG_LOCAL_VERSION_NAME_SP, "");
    }

    public void setImgLocalVersion(String version) {
        sp.edit().putString(GlobalVariable.IMG_LOCAL_VERSION_NAME_SP, version).apply();
    }

    public String getSmsReceivedNumber() {
        return sp.getString(GlobalVariable.SMS_RECEIVED_NUMBER, "");
    }

    public void setSmsReceivedNumber(String number) {
        sp.edit().putString(GlobalVariable.SMS_RECEIVED_NUMBER, number).apply();
    }

    public boolean getBleConnectStatus() {
        return sp.getBoolean(GlobalVariable.BLE_CONNECTED_SP, false);
    }

    public void setBleConnectStatus(boolean connected) {
        sp.edit().putBoolean(GlobalVariable.BLE_CONNECTED_SP, connected).apply();
    }

    public String getLastConnectDeviceAddress() {
        return sp.getString(GlobalVariable.LAST_CONNECT_DEVICE_ADDRESS_SP, "");
    }

    public void setLastConnectDeviceAddress(String address) {
        sp.edit().putString(GlobalVariable.LAST_CONNECT_DEVICE_ADDRESS_SP, address).apply();
    }

    /** Installed dials as the app stored them (JSON list). */
    public String getLocalWatchList() {
        return sp.getString("local_watch_list", "");
    }

    public void setLocalWatchList(String json) {
        sp.edit().putString("local_watch_list", json).apply();
    }

    public int getResolutionWidth() {
        return sp.getInt("resolution_width", 0);
    }

    public int getResolutionHeight() {
        return sp.getInt("resolution_height", 0);
    }

    /** "width*height", the form the dial server uses. */
    public String getResolutionWidthHeight() {
        return sp.getString(GlobalVariable.RESOLUTION_WIDTH_HEIGHT, "");
    }

    public void setResolution(int width, int height) {
        sp.edit().putInt("resolution_width", width).putInt("resolution_height", height)
                .putString(GlobalVariable.RESOLUTION_WIDTH_HEIGHT, width + "*" + height).apply();
    }

    public String getDialMaxDataSize() {
        return sp.getString(GlobalVariable.DIAL_MAX_DATA_SIZE, "0");
    }

    public void setDialMaxDataSize(String size) {
        sp.edit().putString(GlobalVariable.DIAL_MAX_DATA_SIZE, size).apply();
    }

    public int getDialScreenType() {
        return sp.getInt(GlobalVariable.DIAL_SCREEN_TYPE, 0);
    }

    public void setDialScreenType(int type) {
        sp.edit().putInt(GlobalVariable.DIAL_SCREEN_TYPE, type).apply();
    }

    public int getDialScreenCompatibleLevel() {
        return sp.getInt("dial_screen_compatible_level", 0);
    }

    public void setDialScreenCompatibleLevel(int level) {
        sp.edit().putInt("dial_screen_compatible_level", level).apply();
    }

    public int getPushMessageDisplay1() {
        return sp.getInt("push_message_display_1", 0);
    }

    public int getPushMessageDisplay2() {
        return sp.getInt("push_message_display_2", 0);
    }

    public void setPushMessageDisplay(int display1, int display2) {
        sp.edit().putInt("push_message_display_1", display1).putInt("push_message_display_2", display2).apply();
    }

    /** The language code last chosen for the watch. */
    public void setBandLanguageTypeOnlyUseOnCommand(int language) {
        sp.edit().putInt(GlobalVariable.BAND_LANGUAGE_SP, language).apply();
    }

    // Masks of the languages and sports the band shows; the E03 stand-in reports none.
    public int getBandLanguageDisplay1() {
        return sp.getInt("band_language_display_1", 0);
    }

    public int getBandLanguageDisplay2() {
        return sp.getInt("band_language_display_2", 0);
    }

    public int getBandLanguageDisplay3() {
        return sp.getInt("band_language_display_3", 0);
    }

    public int getBandLanguageDisplay4() {
        return sp.getInt("band_language_display_4", 0);
    }

    public int getBandLanguageDisplay5() {
        return sp.getInt("band_language_display_5", 0);
    }

    public int getBandSupportSports1() {
        return sp.getInt("band_support_sports_1", 0);
    }

    public int getBandSupportSports2() {
        return sp.getInt("band_support_sports_2", 0);
    }

    public int getBandSupportSports3() {
        return sp.getInt("band_support_sports_3", 0);
    }

    public int getBandSupportSports4() {
        return sp.getInt("band_support_sports_4", 0);
    }

    public int getBandSupportSports5() {
        return sp.getInt("band_support_sports_5", 0);
    }
}
