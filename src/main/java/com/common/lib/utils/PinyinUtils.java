/*
 * Converts Chinese text to pinyin with pinyin4j, either as one lowercase initial per character or
 * as full uppercase syllables without tones. Each character with a code above 128 is looked up,
 * and the first reading is used. Other characters are copied unchanged. A character with no
 * reading, or whose lookup fails, is dropped. getFirstSpell builds on converterToFirstSpell and
 * returns the first letter of its result.
 */
package com.common.lib.utils;

import android.text.TextUtils;
import android.util.Log;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 拼音工具类
 */
public class PinyinUtils {

    /**
     * 获取字符串第一个字符的拼音首字母
     */
    public static String getFirstSpell(String text) {
        // Takes the first character of the converted string, not of the input. When earlier
        // characters are dropped, the letter comes from a later one: "★张" converts to "z".
        String pinyinName = converterToFirstSpell(text);
        // Returns null for null or empty input, and also when every character was dropped.
        return TextUtils.isEmpty(pinyinName) ? null : pinyinName.substring(0, 1);
    }

    /**
     * 汉字转换为汉语拼音首字母，英文字符不变
     *
     * @param chines 汉字
     * @return 拼音
     */
    public static String converterToFirstSpell(String chines) {
        if (TextUtils.isEmpty(chines)) {
            return null;
        }
        String pinyinName = "";
        char[] nameChar = chines.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < nameChar.length; i++) {
            // Only codes above 128 go to pinyin4j; code 128 and below, including ASCII, is
            // appended as it is, so "张a" becomes "za".
            if (nameChar[i] > 128) {
                try {
                    String[] strings = PinyinHelper.toHanyuPinyinStringArray(nameChar[i],
                            defaultFormat);
                    // A null result means the character has no pinyin, so it is skipped. A
                    // character with several readings gives only its first reading's first letter.
                    if (strings != null) {
                        pinyinName += strings[0].charAt(0);
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pinyinName += nameChar[i];
            }
        }
        return pinyinName;
    }


    /**
     * 汉字转换为汉语拼音，英文字符不变
     *
     * @param chines 汉字
     * @return 拼音
     */
    public static String converterToSpell(String chines) {
        String pinyinName = "";
        // There is no empty check here: a null argument throws NullPointerException at
        // toCharArray, while "" returns "".
        char[] nameChar = chines.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < nameChar.length; i++) {
            if (nameChar[i] > 128) {
                try {
                    String[] strings = PinyinHelper.toHanyuPinyinStringArray(nameChar[i], defaultFormat);
                    if (strings != null) {
                        // Appends the whole uppercase syllable while ASCII keeps its own case, so
                        // "张a" becomes "ZHANGa".
                        pinyinName += strings[0];
                    }
                } catch (Exception e) {
                    Log.e("PinyinUtils", "汉语转换时出现错误:" + e.getMessage());
                }
            } else {
                pinyinName += nameChar[i];
            }
        }
        return pinyinName;
    }
}
