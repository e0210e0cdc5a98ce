/*
 * Flat record of what the watch reports about itself: identity strings, firmware versions, binding
 * state, project settings, screen size and shape, preview size, extra dial count and an AGPS
 * update time. Its mixed camelCase and snake_case field names must stay as they are, because
 * renaming a field changes its key, and text stored under the old key would no longer fill it.
 * Every member is a plain getter or setter with no checks, so values are kept exactly as received.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * Watch information (read 3). Stored as JSON in Person.watch_info, so the names are the JSON keys.
 */
public class EABleWatchInfo {
    /**
     * The four id and version strings are null until set, so readers need a null check.
     */
    private String userId;
    private String watchId;
    private String watchType;
    private String firmwareVersion;
    private String custom_firmware_version;
    /**
     * Kept as an int, not a boolean; this class gives its values no meaning.
     */
    private int is_wait_for_binding;
    private int proj_settings;
    /**
     * Full screen and preview sizes are separate int pairs; nothing here keeps the preview within
     * the full size or rejects 0.
     */
    private int lcd_full_w;
    private int lcd_full_h;
    /**
     * lcd_full_type and lcd_pixel_type are codes passed through unchanged; this class does not map
     * them to an enum.
     */
    private int lcd_full_type;
    private int lcd_pixel_type;
    private int lcd_preview_w;
    private int lcd_preview_h;
    /**
     * Stored on its own beside the preview width and height, with no check against them.
     */
    private int lcd_preview_radius;
    private int ex_dial_num;
    /**
     * The only long field; it keeps whatever time count it is given and is 0 until set.
     */
    private long agps_update_timestamp;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWatchId() {
        return watchId;
    }

    public void setWatchId(String watchId) {
        this.watchId = watchId;
    }

    public String getWatchType() {
        return watchType;
    }

    public void setWatchType(String watchType) {
        this.watchType = watchType;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getCustom_firmware_version() {
        return custom_firmware_version;
    }

    public void setCustom_firmware_version(String custom_firmware_version) {
        this.custom_firmware_version = custom_firmware_version;
    }

    public int getIs_wait_for_binding() {
        return is_wait_for_binding;
    }

    public void setIs_wait_for_binding(int is_wait_for_binding) {
        this.is_wait_for_binding = is_wait_for_binding;
    }

    public int getProj_settings() {
        return proj_settings;
    }

    public void setProj_settings(int proj_settings) {
        this.proj_settings = proj_settings;
    }

    public int getLcd_full_w() {
        return lcd_full_w;
    }

    public void setLcd_full_w(int lcd_full_w) {
        this.lcd_full_w = lcd_full_w;
    }

    public int getLcd_full_h() {
        return lcd_full_h;
    }

    public void setLcd_full_h(int lcd_full_h) {
        this.lcd_full_h = lcd_full_h;
    }

    public int getLcd_full_type() {
        return lcd_full_type;
    }

    public void setLcd_full_type(int lcd_full_type) {
        this.lcd_full_type = lcd_full_type;
    }

    public int getLcd_pixel_type() {
        return lcd_pixel_type;
    }

    public void setLcd_pixel_type(int lcd_pixel_type) {
        this.lcd_pixel_type = lcd_pixel_type;
    }

    public int getLcd_preview_w() {
        return lcd_preview_w;
    }

    public void setLcd_preview_w(int lcd_preview_w) {
        this.lcd_preview_w = lcd_preview_w;
    }

    public int getLcd_preview_h() {
        return lcd_preview_h;
    }

    public void setLcd_preview_h(int lcd_preview_h) {
        this.lcd_preview_h = lcd_preview_h;
    }

    public int getLcd_preview_radius() {
        return lcd_preview_radius;
    }

    public void setLcd_preview_radius(int lcd_preview_radius) {
        this.lcd_preview_radius = lcd_preview_radius;
    }

    public int getEx_dial_num() {
        return ex_dial_num;
    }

    public void setEx_dial_num(int ex_dial_num) {
        this.ex_dial_num = ex_dial_num;
    }

    public long getAgps_update_timestamp() {
        return agps_update_timestamp;
    }

    public void setAgps_update_timestamp(long agps_update_timestamp) {
        this.agps_update_timestamp = agps_update_timestamp;
    }
}
