/*
 * Public string constants of watch Bluetooth names, with no logic. Each literal is exactly what a
 * comparison would have to match, spaces, underscores and case included.
 */
package com.common.lib;

public class BlueDeviceName {
    /**
     * Differs from G05 only by the underscore, and both forms are kept as separate constants.
     */
    public static final String G_05 = "G_05";
    public static final String G05A = "APEX G05A";
    public static final String G01 = "APEX G01";
    /**
     * The field name and its literal do not share the model code, so search by the literal when
     * tracing a device.
     */
    public static final String G17 = "HAYLOU Solar Neo";
    public static final String G06 = "APEX G06";
    public static final String G08L = "QCY Watch GTR";
    public static final String G10 = "APEX G10";
    public static final String G16 = "APEX_G16";//手表的广播名称
    public static final String G16_2 = "Apex Fit GPS Smart Watch";//手表蓝牙广播名
    public static final String G02 = "APEX G02";
    public static final String G02A = "APEX G02A";
    public static final String G04 = "APEX G04";
    public static final String G04A = "APEX G04A";
    public static final String G09 = "APEX G09";
    public static final String G07A = "APEX G07A";
    public static final String G08 = "G08";
    public static final String G06A = "APEX G06A";
    public static final String G07 = "APEX G07";
    /**
     * M53 through M57 are bare codes with no prefix.
     */
    public static final String M53 = "M53";
    public static final String M54 = "M54";
    public static final String M55 = "M55";
    public static final String M56 = "M56";
    public static final String M57 = "M57";

    public static final String M02L = "APEX M02L";
    public static final String LEAP_CALL = "LEAP CALL";
    public static final String M02 = "APEX M02";
    public static final String M52 = "APEX M52";
    public static final String G01A = "APEX G01A";
    public static final String G01C = "PARSONVER G01C";
    public static final String G02_3PLUS = "3PLUS G02";
    public static final String G03 = "APEX G03";
    public static final String G03A = "APEX G03A";
    public static final String G03W = "Ranger Smart";

    /**
     * Same code as G03A without its prefix, so the two literals never match each other exactly.
     */
    public static final String MG03A = "G03A";
    public static final String S53 = "S53";
    public static final String G03X = "Wanderer Smart";
    public static final String G06_3PLUS = "3PLUS G06";
    public static final String S51 = "S51";
    public static final String M51_3PLUS = "3PLUS M51";
    public static final String G06B = "APEX G06B";
    public static final String SMART = "Love & Sports Smartwatch";
    public static final String FIT = "Love & Sports Fit";
    /**
     * Underscore form; S01 below is the plain form.
     */
    public static final String S_01 = "S_01";
    public static final String S01 = "S01";//Love-s01手表
    public static final String A02 = "APEX A02";//A02手表
    public static final String S02 = "S02";//S02手表
    public static final String S52 = "S52";//S52手表
    public static final String G05 = "G05";//G05手表
    /**
     * Underscore form; E03W holds the space-separated form of the same name.
     */
    public static final String E03 = "APEX_E03";//E03手表
    public static final String E03W = "APEX E03";//E03手表
    public static final String A03 = "LAYERS SMART WATCH";//A03手表
    public static final String M51 ="APEX M51";
    public static final String SOLAR_LITE ="Solar Lite";
    public static final String FLEX = "iTouch Flex";//FLEX手表
    /**
     * FLEX_G06B and FLEX hold different literals even though the field names share a prefix.
     */
    public static final String FLEX_G06B = "FLEX CONNECT";//FLEX-G06B手表
    public static final String CTC = "Apex Fit Plus Smart Watch";
    public static final String LCALL_ACE = "LCALL ACE";
    public static final String STRIDE_VOICE = "STRIDE VOICE";
}
