package com.pelrorel.watch_app.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Pattern checks for account names, passwords and contact group letters.
 */
public class MatchesUtils {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * Mainland China mobile number: 11 digits starting with 1 and a second digit of 3 to 9.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && EMAIL.matcher(text).matches();
    }

    public static boolean isPhone(String text) {
        return !TextUtils.isEmpty(text) && PHONE.matcher(text).matches();
    }

    /**
     * True when the text holds at least one digit 0-9.
     */
    public static boolean isContainsDigit(String text) {
        return !TextUtils.isEmpty(text) && Pattern.compile("[0-9]").matcher(text).find();
    }

    /**
     * True when the text holds at least one Latin letter.
     */
    public static boolean isContainsLetter(String text) {
        return !TextUtils.isEmpty(text) && Pattern.compile("[A-Za-z]").matcher(text).find();
    }

    /**
     * True when the text starts with a Latin letter, so it can head a letter group.
     */
    public static boolean isFirstLetter(String text) {
        return !TextUtils.isEmpty(text) && Pattern.compile("^[A-Za-z]").matcher(text).find();
    }
}
