/*
 * Maps watch languages to int codes; the codes are not contiguous, so the code must come from
 * getValue, never from ordinal().
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

/**
 * Watch language; the codes are the ones AiLanguage reads from the watch's language list.
 */
public enum LanguageType {
    default_type(0),
    english(1),
    chinese_simplifid(2),
    /**
     * No constant has code 3, so the codes jump from 2 to 4 here; korean has ordinal() 3 but
     * getValue 4.
     */
    korean(4),
    thai(5),
    japanese(6),
    spanish(7),
    francais(8),
    deutsch(9),
    italiano(10),
    polski(11),
    portuguese(12),
    russian(13),
    dutch(14),
    arabic(15),
    greek(16),
    hebrew(17),
    swedish(18),
    osmanli(19),
    czech(20),
    indonesia(21),
    melayu(22),
    farsi(23),
    vietnamese(24),
    belarusian(25),
    hungarian(26),
    hindi(27),
    ukrainian(28),
    romanian(29),
    /**
     * Code 30 is absent too: bengali is 31, and every later ordinal is two less than its code.
     */
    bengali(31),
    slovak(32),
    danish(33),
    norwegian(34),
    finnish(35);

    private int value;
    private LanguageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
