/*
 * Works out which language number a connected band should use, then either sends that number to
 * the band over BLE or returns the matching array of localized names. getBandLanguageArray takes a
 * requested number; if it is outside 1..101 it derives one from the phone's default locale. On
 * that path it can also require the band's stored support bitmasks, which the static
 * isBandLanguageDisplay1..5 checks read through SPUtil and test against the
 * IS_DISPLAY_BAND_LANGUAGE_* bits. Every path saves the chosen number via SPUtil before branching
 * on a feature flag. The static checks use the shared static context, so an instance must be
 * created before they run.
 */
package com.yc.pedometer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.yc.peddemo1.R;
import com.yc.pedometer.sdk.WriteCommandToBLE;

import java.util.Locale;

/**
 * Offers a lazily created shared instance, but the constructor is public too. Each construction
 * overwrites the static context that the static support checks read.
 */
public class BandLanguageUtil {
    /**
     * Static, so the last constructed instance decides which Context every isBandLanguageDisplayN
     * call passes to SPUtil. It stays null until the first constructor call, so those checks need
     * an instance to exist first.
     */
    private static Context context;

    /**
     * Preferences file named by GlobalVariable.SettingSP, opened in private mode, with an editor
     * created once per instance. No method shown in this class reads or writes through them.
     */
    private SharedPreferences settingsPrefs;
    private SharedPreferences.Editor settingsEditor;

    /**
     * Assigns the instance parameter to the static field, so any later construction redirects the
     * static checks to the newer Context.
     */
    public BandLanguageUtil(Context context) {
        this.context = context;
        settingsPrefs = context.getSharedPreferences(GlobalVariable.SettingSP, Context.MODE_PRIVATE);
        settingsEditor = settingsPrefs.edit();
    }

    /**
     * Created on the first getInstance call and then kept for the life of the process.
     */
    private static BandLanguageUtil instance;

    /**
     * Only the first call's context is used to build the instance; later calls return that same
     * object and ignore their argument. The check is not synchronized, so two threads racing on
     * the first call could each construct one.
     */
    public static BandLanguageUtil getInstance(Context context) {
        if (instance == null) {
            instance = new BandLanguageUtil(context);
        }
        return instance;
    }

    /**
     * These codes are matched by String.contains against Locale.getDefault().toString(), such as
     * "ar_EG" or "zh_CN". Any locale whose text contains the code as a substring matches, and the
     * first branch that matches in getBandLanguageArray wins.
     */
    public final static String PHONE_LOCALE_AR = "ar";//Arabic : ar
    /**
     * The full "zh_CN" is needed because the traditional variants also start with "zh". Testing
     * only "zh" would make zh_TW, zh_HK and zh_MO pick the simplified branch, which comes first.
     */
    public final static String PHONE_LOCALE_CN = "zh_CN";//Chinese : zh， zh_CN, zh_TW, zh_HK, zh_MO
    public final static String PHONE_LOCALE_BG = "bg";//Bulgarian : bg
    public final static String PHONE_LOCALE_HR = "hr";//Croatian : hr
    public final static String PHONE_LOCALE_CS = "cs";//Czech : cs
    public final static String PHONE_LOCALE_DA = "da";//Danish : da
    public final static String PHONE_LOCALE_NL = "nl";//Dutch : nl
    public final static String PHONE_LOCALE_EN = "en";//Englis : en
    public final static String PHONE_LOCALE_FI = "fi";//Finnish : fi
    public final static String PHONE_LOCALE_FR = "fr";//French : fr
    public final static String PHONE_LOCALE_DE = "de";//German : de
    public final static String PHONE_LOCALE_EL = "el";//Greek : el
    public final static String PHONE_LOCALE_HI = "hi";//Hindi : hi
    public final static String PHONE_LOCALE_HU = "hu";//Hungarian : hu
    public final static String PHONE_LOCALE_ID = "id";//Indonesian : id
    /**
     * Both "in" and "id" get their own branches, with different band numbers. A locale such as
     * "in_ID" contains lowercase "in" but not lowercase "id", so it reaches BAND_LANGUAGE_IN. A
     * locale starting with "id" reaches BAND_LANGUAGE_ID only if no earlier branch matched.
     */
    public final static String PHONE_LOCALE_IN = "in";//Indonesian (legacy code) : in
    public final static String PHONE_LOCALE_IT = "it";//Italian ： it
    public final static String PHONE_LOCALE_IW = "iw";//Hebrew : iw
    public final static String PHONE_LOCALE_JA = "ja";//Japanese : ja
    public final static String PHONE_LOCALE_KO = "ko";//Korean : ko
    public final static String PHONE_LOCALE_FA = "fa";//Persian : fa
    public final static String PHONE_LOCALE_PL = "pl";//Polish : pl
    public final static String PHONE_LOCALE_PT = "pt";//Portuguese, including Brazilian : pt, pt_BR
    public final static String PHONE_LOCALE_RO = "ro";//Romanian : ro
    public final static String PHONE_LOCALE_RU = "ru";//Russian : ru
    public final static String PHONE_LOCALE_SK = "sk";//Slovak : sk
    public final static String PHONE_LOCALE_ES = "es";//Spanish : es
    public final static String PHONE_LOCALE_SV = "sv";//Swedish : sv
    public final static String PHONE_LOCALE_TH = "th";//Thai : th
    public final static String PHONE_LOCALE_TR = "tr";//Turkish : tr
    public final static String PHONE_LOCALE_UK = "uk";//Ukrainian : uk
    public final static String PHONE_LOCALE_VI = "vi";//Vietnamese : vi
    /**
     * These further codes are tested only on the path where the band reports per-language support
     * bits. The shorter chain used without that feature never looks at them.
     */
    public final static String PHONE_LOCALE_AM = "am";
    public final static String PHONE_LOCALE_AZ = "az";
    public final static String PHONE_LOCALE_BE = "be";
    public final static String PHONE_LOCALE_BN = "bn";
    public final static String PHONE_LOCALE_BS = "bs";
    public final static String PHONE_LOCALE_CA = "ca";
    public final static String PHONE_LOCALE_CEB = "ceb";
    public final static String PHONE_LOCALE_EU = "eu";
    public final static String PHONE_LOCALE_FIL = "fil";
    public final static String PHONE_LOCALE_GA = "ga";
    public final static String PHONE_LOCALE_GU = "gu";
    public final static String PHONE_LOCALE_GV = "gv";
    public final static String PHONE_LOCALE_HA = "ha";
    public final static String PHONE_LOCALE_HT = "ht";
    public final static String PHONE_LOCALE_IG = "ig";
    public final static String PHONE_LOCALE_ILO = "ilo";
    public final static String PHONE_LOCALE_KK = "kk";
    public final static String PHONE_LOCALE_KM = "km";
    public final static String PHONE_LOCALE_KN = "kn";
    public final static String PHONE_LOCALE_KU = "ku";
    public final static String PHONE_LOCALE_LA = "la";
    public final static String PHONE_LOCALE_LB = "lb";
    public final static String PHONE_LOCALE_MAI = "mai";
    public final static String PHONE_LOCALE_MG = "mg";
    public final static String PHONE_LOCALE_MK = "mk";
    public final static String PHONE_LOCALE_ML = "ml";
    public final static String PHONE_LOCALE_MN = "mn";
    public final static String PHONE_LOCALE_MR = "mr";
    public final static String PHONE_LOCALE_MS = "ms";
    public final static String PHONE_LOCALE_MY = "my";
    public final static String PHONE_LOCALE_NAP = "nap";
    public final static String PHONE_LOCALE_NB = "nb";
    public final static String PHONE_LOCALE_NE = "ne";
    /**
     * Both "no" and "nb" are tested in one branch and mapped to BAND_LANGUAGE_NO, so either form
     * of the Norwegian locale code selects the same band language.
     */
    public final static String PHONE_LOCALE_NO = "no";
    public final static String PHONE_LOCALE_NY = "ny";
    public final static String PHONE_LOCALE_OC = "oc";
    public final static String PHONE_LOCALE_OM = "om";
    public final static String PHONE_LOCALE_OR = "or";
    public final static String PHONE_LOCALE_PA = "pa";
    public final static String PHONE_LOCALE_PS = "ps";
    public final static String PHONE_LOCALE_QU = "qu";
    public final static String PHONE_LOCALE_RM = "rm";
    public final static String PHONE_LOCALE_RW = "rw";
    public final static String PHONE_LOCALE_SD = "sd";
    public final static String PHONE_LOCALE_SI = "si";
    public final static String PHONE_LOCALE_SL = "sl";
    public final static String PHONE_LOCALE_SM = "sm";
    public final static String PHONE_LOCALE_SO = "so";
    public final static String PHONE_LOCALE_SQ = "sq";
    public final static String PHONE_LOCALE_SR = "sr";
    public final static String PHONE_LOCALE_SW = "sw";
    public final static String PHONE_LOCALE_SYR = "syr";
    public final static String PHONE_LOCALE_TA = "ta";
    public final static String PHONE_LOCALE_TE = "te";
    public final static String PHONE_LOCALE_TG = "tg";
    public final static String PHONE_LOCALE_TI = "ti";
    public final static String PHONE_LOCALE_TK = "tk";
    public final static String PHONE_LOCALE_TL = "tl";
    public final static String PHONE_LOCALE_UR = "ur";
    public final static String PHONE_LOCALE_UZ = "uz";
    public final static String PHONE_LOCALE_XH = "xh";
    public final static String PHONE_LOCALE_YO = "yo";
    /**
     * The chain tests the same three strings as literals rather than through these constants. All
     * three go to BAND_LANGUAGE_HK.
     */
    public final static String PHONE_LOCALE_ZH_HK = "zh_HK";
    public final static String PHONE_LOCALE_ZH_MO = "zh_MO";
    public final static String PHONE_LOCALE_ZH_TW = "zh_TW";
    public final static String PHONE_LOCALE_ZU = "zu";

    /**
     * Numbers stored through SPUtil and either sent to the band or used to pick a name array. The
     * value 0 lies outside 1..101, so getBandLanguageArray treats it as a request to derive the
     * language from the phone locale. Values are not contiguous; for example, no constant here has
     * value 11, 30 or 47.
     */
    public static final int BAND_LANGUAGE_SYSTEM = 0;
    public static final int BAND_LANGUAGE_CN = 1;
    public static final int BAND_LANGUAGE_EN = 2;
    public static final int BAND_LANGUAGE_KO = 3;
    public static final int BAND_LANGUAGE_JA = 4;
    public static final int BAND_LANGUAGE_DE = 5;
    public static final int BAND_LANGUAGE_ES = 6;
    public static final int BAND_LANGUAGE_FR = 7;
    public static final int BAND_LANGUAGE_IT = 8;
    public static final int BAND_LANGUAGE_PT = 9;
    public static final int BAND_LANGUAGE_AR = 10;
    public static final int BAND_LANGUAGE_HI = 12;
    public static final int BAND_LANGUAGE_PL = 13;
    public static final int BAND_LANGUAGE_RU = 14;
    public static final int BAND_LANGUAGE_NL = 15;
    public static final int BAND_LANGUAGE_TR = 16;
    public static final int BAND_LANGUAGE_BN = 17;
    public static final int BAND_LANGUAGE_UR = 18;
    public static final int BAND_LANGUAGE_IN = 19;
    public static final int BAND_LANGUAGE_PA = 20;
    public static final int BAND_LANGUAGE_CS = 22;
    public static final int BAND_LANGUAGE_HK = 23;
    public static final int BAND_LANGUAGE_IW = 24;
    public static final int BAND_LANGUAGE_SK = 25;
    public static final int BAND_LANGUAGE_HU = 26;
    public static final int BAND_LANGUAGE_RO = 27;
    /**
     * Declared after RO (27) but valued 21; the declaration order does not follow the numbers, so
     * look up a value by its constant rather than by its position.
     */
    public static final int BAND_LANGUAGE_TH = 21;
    public static final int BAND_LANGUAGE_BE = 28;
    public static final int BAND_LANGUAGE_SQ = 29;
    public static final int BAND_LANGUAGE_AM = 31;
    public static final int BAND_LANGUAGE_AZ = 32;
    public static final int BAND_LANGUAGE_GA = 33;
    public static final int BAND_LANGUAGE_OC = 34;
    public static final int BAND_LANGUAGE_OR = 35;
    public static final int BAND_LANGUAGE_OM = 36;
    public static final int BAND_LANGUAGE_EU = 37;
    public static final int BAND_LANGUAGE_BG = 38;
    public static final int BAND_LANGUAGE_BS = 39;
    public static final int BAND_LANGUAGE_FA = 40;
    public static final int BAND_LANGUAGE_FIL = 41;
    public static final int BAND_LANGUAGE_KM = 42;
    public static final int BAND_LANGUAGE_GU = 43;
    public static final int BAND_LANGUAGE_KK = 44;
    public static final int BAND_LANGUAGE_HT = 45;
    public static final int BAND_LANGUAGE_HA = 46;
    public static final int BAND_LANGUAGE_CA = 48;
    public static final int BAND_LANGUAGE_KN = 49;
    public static final int BAND_LANGUAGE_XH = 50;
    public static final int BAND_LANGUAGE_HR = 51;
    public static final int BAND_LANGUAGE_QU = 52;
    public static final int BAND_LANGUAGE_KU = 53;
    public static final int BAND_LANGUAGE_LA = 54;
    public static final int BAND_LANGUAGE_LB = 55;
    public static final int BAND_LANGUAGE_RW = 56;
    public static final int BAND_LANGUAGE_DA = 57;
    public static final int BAND_LANGUAGE_RM = 59;
    public static final int BAND_LANGUAGE_MG = 60;
    public static final int BAND_LANGUAGE_MR = 61;
    public static final int BAND_LANGUAGE_MS = 64;
    public static final int BAND_LANGUAGE_ML = 63;
    public static final int BAND_LANGUAGE_MK = 65;
    public static final int BAND_LANGUAGE_MAI = 66;
    public static final int BAND_LANGUAGE_GV = 67;
    public static final int BAND_LANGUAGE_MY = 68;
    public static final int BAND_LANGUAGE_NAP = 69;
    public static final int BAND_LANGUAGE_NE = 70;
    public static final int BAND_LANGUAGE_NO = 71;
    public static final int BAND_LANGUAGE_PS = 72;
    public static final int BAND_LANGUAGE_NY = 73;
    public static final int BAND_LANGUAGE_SV = 74;
    public static final int BAND_LANGUAGE_SR = 75;
    public static final int BAND_LANGUAGE_SI = 76;
    public static final int BAND_LANGUAGE_SL = 77;
    public static final int BAND_LANGUAGE_SW = 78;
    public static final int BAND_LANGUAGE_CEB = 79;
    public static final int BAND_LANGUAGE_SO = 80;
    public static final int BAND_LANGUAGE_SM = 81;
    public static final int BAND_LANGUAGE_TL = 82;
    public static final int BAND_LANGUAGE_TG = 83;
    public static final int BAND_LANGUAGE_TE = 84;
    public static final int BAND_LANGUAGE_TA = 85;
    public static final int BAND_LANGUAGE_TI = 86;
    public static final int BAND_LANGUAGE_TK = 87;
    public static final int BAND_LANGUAGE_UK = 88;
    public static final int BAND_LANGUAGE_UZ = 89;
    public static final int BAND_LANGUAGE_EL = 90;
    public static final int BAND_LANGUAGE_SD = 91;
    public static final int BAND_LANGUAGE_SYR = 93;
    public static final int BAND_LANGUAGE_IG = 94;
    public static final int BAND_LANGUAGE_ILO = 95;
    public static final int BAND_LANGUAGE_ID = 96;
    public static final int BAND_LANGUAGE_YO = 97;
    public static final int BAND_LANGUAGE_FI = 98;
    public static final int BAND_LANGUAGE_VI = 99;
    public static final int BAND_LANGUAGE_ZU = 100;
    public static final int BAND_LANGUAGE_MN = 101;

    /**
     * Instance field holding the last array returned by the name-array path. The BLE-number path
     * returns null and leaves it unchanged.
     */
    private String[] bandLanguageNames;

    /**
     * Returns null when the band accepts a language number, or else a String[] of names for the
     * resolved language. Callers must handle both results. As side effects it saves the resolved
     * number and, on the number path, writes a BLE command.
     */
    public String[] getBandLanguageArray(int language) {

        // Inputs from 1 to 101 are used as given. For example, 0 (BAND_LANGUAGE_SYSTEM), -3 or 150
        // are all replaced by a locale-derived value. 101 is the highest constant,
        // BAND_LANGUAGE_MN.
        if (language <= 0 || language > 101) {
            // Produces text such as "ko_KR" or "pt_BR", which the branches below search for
            // substrings.
            String phoneLanguageLocale = Locale.getDefault().toString();
            // When this feature test passes, each language also needs its bit in one of five
            // stored support words, so a language the band lacks falls through to the next branch.
            // When it fails, the shorter chain below applies with no bit checks.
            if (GetFunctionList.isSupportFunction_Fifth(context, 256)) {
                // The order of branches decides ties. With "ko_KR" and the KO bit (0x4) set in
                // word 1, the result is 3. If that bit is clear, the chain continues; "ko_KR"
                // contains no later code, so it ends at BAND_LANGUAGE_EN.
                if (phoneLanguageLocale.contains(PHONE_LOCALE_CN) && isBandLanguageDisplay1(IS_DISPLAY_BAND_LANGUAGE_CN)) {
                    language = BAND_LANGUAGE_CN;
                } else if ((phoneLanguageLocale.contains("zh_TW") || phoneLanguageLocale.contains("zh_MO") || phoneLanguageLocale.contains("zh_HK")) && isBandLanguageDisplay1(IS_DISPLAY_BAND_LANGUAGE_HK)) {
                    language = BAND_LANGUAGE_HK;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_KO) && isBandLanguageDisplay1(IS_DISPLAY_BAND_LANGUAGE_KO)) {
                    language = BAND_LANGUAGE_KO;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_JA) && isBandLanguageDisplay1(IS_DISPLAY_BAND_LANGUAGE_JA)) {
                    language = BAND_LANGUAGE_JA;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_DE) && isBandLanguageDisplay1(IS_DISPLAY_BAND_LANGUAGE_DE)) {
                    language = BAND_LANGUAGE_DE;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_ES) && isBandLanguageDisplay1(IS_DISPLAY_BAND_LANGUAGE_ES)) {
                    language = BAND_LANGUAGE_ES;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_FR) && isBandLanguageDisplay1(IS_DISPLAY_BAND_LANGUAGE_FR)) {
                    language = BAND_LANGUAGE_FR;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_IT) && isBandLanguageDisplay1(IS_DISPLAY_BAND_LANGUAGE_IT)) {
                    language = BAND_LANGUAGE_IT;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_PT) && isBandLanguageDisplay1(IS_DISPLAY_BAND_LANGUAGE_PT)) {
                    language = BAND_LANGUAGE_PT;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_AR) && isBandLanguageDisplay1(IS_DISPLAY_BAND_LANGUAGE_AR)) {
                    language = BAND_LANGUAGE_AR;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_RU) && isBandLanguageDisplay1(IS_DISPLAY_BAND_LANGUAGE_RU)) {
                    language = BAND_LANGUAGE_RU;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_NL) && isBandLanguageDisplay1(IS_DISPLAY_BAND_LANGUAGE_NL)) {
                    language = BAND_LANGUAGE_NL;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_HI) && isBandLanguageDisplay1(IS_DISPLAY_BAND_LANGUAGE_HI)) {
                    language = BAND_LANGUAGE_HI;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_PL) && isBandLanguageDisplay1(IS_DISPLAY_BAND_LANGUAGE_PL)) {
                    language = BAND_LANGUAGE_PL;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_TR) && isBandLanguageDisplay1(IS_DISPLAY_BAND_LANGUAGE_TR)) {
                    language = BAND_LANGUAGE_TR;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_BN) && isBandLanguageDisplay1(IS_DISPLAY_BAND_LANGUAGE_BN)) {
                    language = BAND_LANGUAGE_BN;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_UR) && isBandLanguageDisplay1(IS_DISPLAY_BAND_LANGUAGE_UR)) {
                    language = BAND_LANGUAGE_UR;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_IN) && isBandLanguageDisplay1(IS_DISPLAY_BAND_LANGUAGE_IN)) {
                    language = BAND_LANGUAGE_IN;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_PA) && isBandLanguageDisplay1(IS_DISPLAY_BAND_LANGUAGE_PA)) {
                    language = BAND_LANGUAGE_PA;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_CS) && isBandLanguageDisplay1(IS_DISPLAY_BAND_LANGUAGE_CS)) {
                    language = BAND_LANGUAGE_CS;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_IW) && isBandLanguageDisplay1(IS_DISPLAY_BAND_LANGUAGE_IW)) {
                    language = BAND_LANGUAGE_IW;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_SK) && isBandLanguageDisplay2(IS_DISPLAY_BAND_LANGUAGE_SK)) {
                    language = BAND_LANGUAGE_SK;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_HU) && isBandLanguageDisplay2(IS_DISPLAY_BAND_LANGUAGE_HU)) {
                    language = BAND_LANGUAGE_HU;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_RO) && isBandLanguageDisplay2(IS_DISPLAY_BAND_LANGUAGE_RO)) {
                    language = BAND_LANGUAGE_RO;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_TH) && isBandLanguageDisplay1(IS_DISPLAY_BAND_LANGUAGE_TH)) {
                    language = BAND_LANGUAGE_TH;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_BE) && isBandLanguageDisplay2(IS_DISPLAY_BAND_LANGUAGE_BE)) {
                    language = BAND_LANGUAGE_BE;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_SQ) && isBandLanguageDisplay2(IS_DISPLAY_BAND_LANGUAGE_SQ)) {
                    language = BAND_LANGUAGE_SQ;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_AM) && isBandLanguageDisplay2(IS_DISPLAY_BAND_LANGUAGE_AM)) {
                    language = BAND_LANGUAGE_AM;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_AZ) && isBandLanguageDisplay2(IS_DISPLAY_BAND_LANGUAGE_AZ)) {
                    language = BAND_LANGUAGE_AZ;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_GA) && isBandLanguageDisplay2(IS_DISPLAY_BAND_LANGUAGE_GA)) {
                    language = BAND_LANGUAGE_GA;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_OC) && isBandLanguageDisplay2(IS_DISPLAY_BAND_LANGUAGE_OC)) {
                    language = BAND_LANGUAGE_OC;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_OR) && isBandLanguageDisplay2(IS_DISPLAY_BAND_LANGUAGE_OR)) {
                    language = BAND_LANGUAGE_OR;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_OM) && isBandLanguageDisplay2(IS_DISPLAY_BAND_LANGUAGE_OM)) {
                    language = BAND_LANGUAGE_OM;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_EU) && isBandLanguageDisplay2(IS_DISPLAY_BAND_LANGUAGE_EU)) {
                    language = BAND_LANGUAGE_EU;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_BG) && isBandLanguageDisplay2(IS_DISPLAY_BAND_LANGUAGE_BG)) {
                    language = BAND_LANGUAGE_BG;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_BS) && isBandLanguageDisplay2(IS_DISPLAY_BAND_LANGUAGE_BS)) {
                    language = BAND_LANGUAGE_BS;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_FA) && isBandLanguageDisplay2(IS_DISPLAY_BAND_LANGUAGE_FA)) {
                    language = BAND_LANGUAGE_FA;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_FIL) && isBandLanguageDisplay2(IS_DISPLAY_BAND_LANGUAGE_FIL)) {
                    language = BAND_LANGUAGE_FIL;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_KM) && isBandLanguageDisplay2(IS_DISPLAY_BAND_LANGUAGE_KM)) {
                    language = BAND_LANGUAGE_KM;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_GU) && isBandLanguageDisplay2(IS_DISPLAY_BAND_LANGUAGE_GU)) {
                    language = BAND_LANGUAGE_GU;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_KK) && isBandLanguageDisplay2(IS_DISPLAY_BAND_LANGUAGE_KK)) {
                    language = BAND_LANGUAGE_KK;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_HT) && isBandLanguageDisplay2(IS_DISPLAY_BAND_LANGUAGE_HT)) {
                    language = BAND_LANGUAGE_HT;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_HA) && isBandLanguageDisplay2(IS_DISPLAY_BAND_LANGUAGE_HA)) {
                    language = BAND_LANGUAGE_HA;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_CA) && isBandLanguageDisplay2(IS_DISPLAY_BAND_LANGUAGE_CA)) {
                    language = BAND_LANGUAGE_CA;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_KN) && isBandLanguageDisplay3(IS_DISPLAY_BAND_LANGUAGE_KN)) {
                    language = BAND_LANGUAGE_KN;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_XH) && isBandLanguageDisplay3(IS_DISPLAY_BAND_LANGUAGE_XH)) {
                    language = BAND_LANGUAGE_XH;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_HR) && isBandLanguageDisplay3(IS_DISPLAY_BAND_LANGUAGE_HR)) {
                    language = BAND_LANGUAGE_HR;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_QU) && isBandLanguageDisplay3(IS_DISPLAY_BAND_LANGUAGE_QU)) {
                    language = BAND_LANGUAGE_QU;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_KU) && isBandLanguageDisplay3(IS_DISPLAY_BAND_LANGUAGE_KU)) {
                    language = BAND_LANGUAGE_KU;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_LA) && isBandLanguageDisplay3(IS_DISPLAY_BAND_LANGUAGE_LA)) {
                    language = BAND_LANGUAGE_LA;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_LB) && isBandLanguageDisplay3(IS_DISPLAY_BAND_LANGUAGE_LB)) {
                    language = BAND_LANGUAGE_LB;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_RW) && isBandLanguageDisplay3(IS_DISPLAY_BAND_LANGUAGE_RW)) {
                    language = BAND_LANGUAGE_RW;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_DA) && isBandLanguageDisplay3(IS_DISPLAY_BAND_LANGUAGE_DA)) {
                    language = BAND_LANGUAGE_DA;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_RM) && isBandLanguageDisplay3(IS_DISPLAY_BAND_LANGUAGE_RM)) {
                    language = BAND_LANGUAGE_RM;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_MG) && isBandLanguageDisplay3(IS_DISPLAY_BAND_LANGUAGE_MG)) {
                    language = BAND_LANGUAGE_MG;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_MR) && isBandLanguageDisplay3(IS_DISPLAY_BAND_LANGUAGE_MR)) {
                    language = BAND_LANGUAGE_MR;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_ML) && isBandLanguageDisplay3(IS_DISPLAY_BAND_LANGUAGE_ML)) {
                    language = BAND_LANGUAGE_ML;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_MS) && isBandLanguageDisplay3(IS_DISPLAY_BAND_LANGUAGE_MS)) {
                    language = BAND_LANGUAGE_MS;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_MK) && isBandLanguageDisplay3(IS_DISPLAY_BAND_LANGUAGE_MK)) {
                    language = BAND_LANGUAGE_MK;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_MAI) && isBandLanguageDisplay3(IS_DISPLAY_BAND_LANGUAGE_MAI)) {
                    language = BAND_LANGUAGE_MAI;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_GV) && isBandLanguageDisplay3(IS_DISPLAY_BAND_LANGUAGE_GV)) {
                    language = BAND_LANGUAGE_GV;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_MY) && isBandLanguageDisplay3(IS_DISPLAY_BAND_LANGUAGE_MY)) {
                    language = BAND_LANGUAGE_MY;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_NAP) && isBandLanguageDisplay3(IS_DISPLAY_BAND_LANGUAGE_NAP)) {
                    language = BAND_LANGUAGE_NAP;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_NE) && isBandLanguageDisplay3(IS_DISPLAY_BAND_LANGUAGE_NE)) {
                    language = BAND_LANGUAGE_NE;
                } else if ((phoneLanguageLocale.contains(PHONE_LOCALE_NO) || phoneLanguageLocale.contains(PHONE_LOCALE_NB)) && isBandLanguageDisplay3(IS_DISPLAY_BAND_LANGUAGE_NO)) {
                    language = BAND_LANGUAGE_NO;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_PS) && isBandLanguageDisplay3(IS_DISPLAY_BAND_LANGUAGE_PS)) {
                    language = BAND_LANGUAGE_PS;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_NY) && isBandLanguageDisplay4(IS_DISPLAY_BAND_LANGUAGE_NY)) {
                    language = BAND_LANGUAGE_NY;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_SV) && isBandLanguageDisplay4(IS_DISPLAY_BAND_LANGUAGE_SV)) {
                    language = BAND_LANGUAGE_SV;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_SR) && isBandLanguageDisplay4(IS_DISPLAY_BAND_LANGUAGE_SR)) {
                    language = BAND_LANGUAGE_SR;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_SI) && isBandLanguageDisplay4(IS_DISPLAY_BAND_LANGUAGE_SI)) {
                    language = BAND_LANGUAGE_SI;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_SL) && isBandLanguageDisplay4(IS_DISPLAY_BAND_LANGUAGE_SL)) {
                    language = BAND_LANGUAGE_SL;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_SW) && isBandLanguageDisplay4(IS_DISPLAY_BAND_LANGUAGE_SW)) {
                    language = BAND_LANGUAGE_SW;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_CEB) && isBandLanguageDisplay4(IS_DISPLAY_BAND_LANGUAGE_CEB)) {
                    language = BAND_LANGUAGE_CEB;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_SO) && isBandLanguageDisplay4(IS_DISPLAY_BAND_LANGUAGE_SO)) {
                    language = BAND_LANGUAGE_SO;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_SM) && isBandLanguageDisplay4(IS_DISPLAY_BAND_LANGUAGE_SM)) {
                    language = BAND_LANGUAGE_SM;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_TL) && isBandLanguageDisplay4(IS_DISPLAY_BAND_LANGUAGE_TL)) {
                    language = BAND_LANGUAGE_TL;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_TG) && isBandLanguageDisplay4(IS_DISPLAY_BAND_LANGUAGE_TG)) {
                    language = BAND_LANGUAGE_TG;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_TE) && isBandLanguageDisplay4(IS_DISPLAY_BAND_LANGUAGE_TE)) {
                    language = BAND_LANGUAGE_TE;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_TA) && isBandLanguageDisplay4(IS_DISPLAY_BAND_LANGUAGE_TA)) {
                    language = BAND_LANGUAGE_TA;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_TI) && isBandLanguageDisplay4(IS_DISPLAY_BAND_LANGUAGE_TI)) {
                    language = BAND_LANGUAGE_TI;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_TK) && isBandLanguageDisplay4(IS_DISPLAY_BAND_LANGUAGE_TK)) {
                    language = BAND_LANGUAGE_TK;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_UK) && isBandLanguageDisplay4(IS_DISPLAY_BAND_LANGUAGE_UK)) {
                    language = BAND_LANGUAGE_UK;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_UZ) && isBandLanguageDisplay4(IS_DISPLAY_BAND_LANGUAGE_UZ)) {
                    language = BAND_LANGUAGE_UZ;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_EL) && isBandLanguageDisplay4(IS_DISPLAY_BAND_LANGUAGE_EL)) {
                    language = BAND_LANGUAGE_EL;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_SD) && isBandLanguageDisplay4(IS_DISPLAY_BAND_LANGUAGE_SD)) {
                    language = BAND_LANGUAGE_SD;
                } else if (phoneLanguageLocale.contains("syr") && isBandLanguageDisplay4(IS_DISPLAY_BAND_LANGUAGE_SYR)) {
                    language = BAND_LANGUAGE_SYR;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_IG) && isBandLanguageDisplay4(IS_DISPLAY_BAND_LANGUAGE_IG)) {
                    language = BAND_LANGUAGE_IG;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_ILO) && isBandLanguageDisplay4(IS_DISPLAY_BAND_LANGUAGE_ILO)) {
                    language = BAND_LANGUAGE_ILO;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_ID) && isBandLanguageDisplay4(IS_DISPLAY_BAND_LANGUAGE_ID)) {
                    language = BAND_LANGUAGE_ID;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_YO) && isBandLanguageDisplay5(IS_DISPLAY_BAND_LANGUAGE_YO)) {
                    language = BAND_LANGUAGE_YO;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_FI) && !phoneLanguageLocale.contains(PHONE_LOCALE_FIL) && isBandLanguageDisplay5(IS_DISPLAY_BAND_LANGUAGE_FI)) {
                    language = BAND_LANGUAGE_FI;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_VI) && isBandLanguageDisplay5(IS_DISPLAY_BAND_LANGUAGE_VI)) {
                    language = BAND_LANGUAGE_VI;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_ZU) && isBandLanguageDisplay5(IS_DISPLAY_BAND_LANGUAGE_ZU)) {
                    language = BAND_LANGUAGE_ZU;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_MN) && isBandLanguageDisplay5(IS_DISPLAY_BAND_LANGUAGE_MN)) {
                    language = BAND_LANGUAGE_MN;
                } else {
                    language = BAND_LANGUAGE_EN;
                }
            } else {
                // Fallback chain for bands without the feature above. It covers only 18 languages,
                // and SK, HU, RO and IW are absent, so a locale such as "sk_SK" resolves to
                // BAND_LANGUAGE_EN here.
                if (phoneLanguageLocale.contains(PHONE_LOCALE_CN)) {
                    language = BAND_LANGUAGE_CN;
                } else if (phoneLanguageLocale.contains("zh_TW") || phoneLanguageLocale.contains("zh_MO") || phoneLanguageLocale.contains("zh_HK")) {
                    language = BAND_LANGUAGE_HK;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_KO)) {
                    language = BAND_LANGUAGE_KO;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_JA)) {
                    language = BAND_LANGUAGE_JA;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_DE)) {
                    language = BAND_LANGUAGE_DE;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_ES)) {
                    language = BAND_LANGUAGE_ES;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_FR)) {
                    language = BAND_LANGUAGE_FR;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_IT)) {
                    language = BAND_LANGUAGE_IT;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_PT)) {
                    language = BAND_LANGUAGE_PT;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_AR)) {
                    language = BAND_LANGUAGE_AR;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_RU)) {
                    language = BAND_LANGUAGE_RU;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_NL)) {
                    language = BAND_LANGUAGE_NL;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_HI)) {
                    language = BAND_LANGUAGE_HI;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_PL)) {
                    language = BAND_LANGUAGE_PL;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_TR)) {
                    language = BAND_LANGUAGE_TR;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_IN)) {
                    language = BAND_LANGUAGE_IN;
                } else if (phoneLanguageLocale.contains(PHONE_LOCALE_CS)) {
                    language = BAND_LANGUAGE_CS;
                } else {
                    language = BAND_LANGUAGE_EN;
                }
            }
        }
        // Saved before the branch so the number path and the array path both store the resolved
        // value. A caller passing 5 stores 5 even when no locale lookup happened.
        SPUtil.getInstance(context).setBandLanguageTypeOnlyUseOnCommand(language);
        // When this feature test passes, the band takes a number. Any value in 1..101, including
        // numbers with no case in the switch below, is sent unchanged.
        if (GetFunctionList.isSupportFunction_Fourth(context, 1048576)) {
            // the band takes the language number directly, no name array is needed
            WriteCommandToBLE.getInstance(context).sendBandLanguageNumber(language);
            // null tells the caller there is no name array to show or send.
            return null;
        } else {
            // Only some numbers have their own resource array; every other number, including
            // values resolved above such as BAND_LANGUAGE_TH (21), goes to the default case.
            switch (language) {
                case BAND_LANGUAGE_CN:
                    bandLanguageNames = context.getResources().getStringArray(R.array.cn_band_language);
                    break;
                case BAND_LANGUAGE_EN:
                    bandLanguageNames = context.getResources().getStringArray(R.array.en_band_language);
                    break;
                case BAND_LANGUAGE_KO:
                    bandLanguageNames = context.getResources().getStringArray(R.array.ko_band_language);
                    break;
                case BAND_LANGUAGE_JA:
                    bandLanguageNames = context.getResources().getStringArray(R.array.ja_band_language);
                    break;
                case BAND_LANGUAGE_DE:
                    bandLanguageNames = context.getResources().getStringArray(R.array.de_band_language);
                    break;
                case BAND_LANGUAGE_ES:
                    bandLanguageNames = context.getResources().getStringArray(R.array.es_band_language);
                    break;
                case BAND_LANGUAGE_FR:
                    bandLanguageNames = context.getResources().getStringArray(R.array.fr_band_language);
                    break;
                case BAND_LANGUAGE_IT:
                    bandLanguageNames = context.getResources().getStringArray(R.array.it_band_language);
                    break;
                case BAND_LANGUAGE_PT:
                    bandLanguageNames = context.getResources().getStringArray(R.array.pt_band_language);
                    break;
                case BAND_LANGUAGE_AR:
                    bandLanguageNames = context.getResources().getStringArray(R.array.ar_band_language);
                    break;
                case BAND_LANGUAGE_RU:
                    bandLanguageNames = context.getResources().getStringArray(R.array.ru_band_language);
                    break;
                case BAND_LANGUAGE_NL:
                    bandLanguageNames = context.getResources().getStringArray(R.array.nl_band_language);
                    break;
                case BAND_LANGUAGE_HI:
                    bandLanguageNames = context.getResources().getStringArray(R.array.hi_band_language);
                    break;
                case BAND_LANGUAGE_PL:
                    bandLanguageNames = context.getResources().getStringArray(R.array.pl_band_language);
                    break;
                case BAND_LANGUAGE_TR:
                    bandLanguageNames = context.getResources().getStringArray(R.array.tr_band_language);
                    break;
                case BAND_LANGUAGE_IN:
                    bandLanguageNames = context.getResources().getStringArray(R.array.in_band_language);
                    break;
                case BAND_LANGUAGE_CS:
                    bandLanguageNames = context.getResources().getStringArray(R.array.cs_band_language);
                    break;
                // Used for zh_TW, zh_MO and zh_HK, which all resolve to BAND_LANGUAGE_HK.
                case BAND_LANGUAGE_HK:
                    bandLanguageNames = context.getResources().getStringArray(R.array.hk_band_language);
                    break;
                case BAND_LANGUAGE_IW:
                    bandLanguageNames = context.getResources().getStringArray(R.array.iw_band_language);
                    break;
                case BAND_LANGUAGE_SK:
                    bandLanguageNames = context.getResources().getStringArray(R.array.sk_band_language);
                    break;
                case BAND_LANGUAGE_HU:
                    bandLanguageNames = context.getResources().getStringArray(R.array.hu_band_language);
                    break;
                case BAND_LANGUAGE_RO:
                    bandLanguageNames = context.getResources().getStringArray(R.array.ro_band_language);
                    break;
                // For example, 21 (TH) or 96 (ID) arrives here and is turned into
                // BAND_LANGUAGE_EN, which the next line stores.
                default:
                    language = BAND_LANGUAGE_EN;
                    // Overwrites the value saved at the top so the stored number matches the
                    // English array returned.
                    SPUtil.getInstance(context).setBandLanguageTypeOnlyUseOnCommand(language);
                    bandLanguageNames = context.getResources().getStringArray(R.array.en_band_language);
                    break;
            }
        }
        // Holds the array chosen by the switch; the number path has already returned.
        return bandLanguageNames;
    }

    //<editor-fold desc="多语言">
    public static final int IS_DISPLAY_BAND_LANGUAGE_KN = 0x0000_0001;
    /**
     * Each mask is a single bit in one of five support words read through SPUtil. Which word
     * applies is fixed by the isBandLanguageDisplayN call in the chain, so the same value repeats
     * across languages, such as 0x1 for KN (word 3) and NY (word 4).
     */
    public static final int IS_DISPLAY_BAND_LANGUAGE_NY = 0x0000_0001;
    public static final int IS_DISPLAY_BAND_LANGUAGE_HR = 0x0000_0004;
    public static final int IS_DISPLAY_BAND_LANGUAGE_SR = 0x0000_0004;
    public static final int IS_DISPLAY_BAND_LANGUAGE_RO = 0x0000_0004;
    public static final int IS_DISPLAY_BAND_LANGUAGE_VI = 0x0000_0004;
    public static final int IS_DISPLAY_BAND_LANGUAGE_KO = 0x0000_0004;
    /**
     * Java allows underscores between hex digits anywhere, so 0x00_00_0_002 is just 0x2; the
     * grouping carries no meaning.
     */
    public static final int IS_DISPLAY_BAND_LANGUAGE_XH = 0x00_00_0_002;
    public static final int IS_DISPLAY_BAND_LANGUAGE_FI = 0x00_00_0_002;
    public static final int IS_DISPLAY_BAND_LANGUAGE_SV = 0x00_00_0_002;
    public static final int IS_DISPLAY_BAND_LANGUAGE_HU = 0x00_00_0_002;
    public static final int IS_DISPLAY_BAND_LANGUAGE_ZU = 0x00_00_0_008;
    public static final int IS_DISPLAY_BAND_LANGUAGE_QU = 0x00_00_0_008;
    public static final int IS_DISPLAY_BAND_LANGUAGE_JA = 0x0000_0008;
    public static final int IS_DISPLAY_BAND_LANGUAGE_SI = 0x0000_0008;
    public static final int IS_DISPLAY_BAND_LANGUAGE_CEB = 0x0000_0040;
    public static final int IS_DISPLAY_BAND_LANGUAGE_FR = 0x000_0_004_0;
    public static final int IS_DISPLAY_BAND_LANGUAGE_LB = 0x000_0_004_0;
    public static final int IS_DISPLAY_BAND_LANGUAGE_MN = 0x000_0_010;
    public static final int IS_DISPLAY_BAND_LANGUAGE_LA = 0x000_0_020;
    public static final int IS_DISPLAY_BAND_LANGUAGE_ES = 0x000_0_0020;
    public static final int IS_DISPLAY_BAND_LANGUAGE_SW = 0x00_00_00_20;
    public static final int IS_DISPLAY_BAND_LANGUAGE_AM = 0x0000_0040;
    public static final int IS_DISPLAY_BAND_LANGUAGE_CN = 0x0000_0001;
    public static final int IS_DISPLAY_BAND_LANGUAGE_SK = 0x0000_0001;
    public static final int IS_DISPLAY_BAND_LANGUAGE_YO = 0x0000_0001;
    public static final int IS_DISPLAY_BAND_LANGUAGE_BE = 0x0000_0008;
    public static final int IS_DISPLAY_BAND_LANGUAGE_SQ = 0x0000_0010;
    public static final int IS_DISPLAY_BAND_LANGUAGE_DE = 0x0000_0010;
    public static final int IS_DISPLAY_BAND_LANGUAGE_KU = 0x0000_0010;
    public static final int IS_DISPLAY_BAND_LANGUAGE_SL = 0x0000_0010;
    public static final int IS_DISPLAY_BAND_LANGUAGE_TK = 0x0000_4000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_ML = 0x0000_4000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_BS = 0x0000_4000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_FA = 0x0000_8000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_TR = 0x0000_8000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_UK = 0x0000_8000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_MS = 0x0000_8000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_AR = 0x000_0_02_00;
    public static final int IS_DISPLAY_BAND_LANGUAGE_PT = 0x000_0_01_00;
    public static final int IS_DISPLAY_BAND_LANGUAGE_DA = 0x000_0_0100;
    public static final int IS_DISPLAY_BAND_LANGUAGE_NL = 0x000_0_4000;
    /**
     * 0x0000_10000 has five digits after the underscore and equals 0x10000, the bit just above
     * 0x8000.
     */
    public static final int IS_DISPLAY_BAND_LANGUAGE_MK = 0x0000_10000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_BN = 0x0000_10000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_UZ = 0x0000_10000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_FIL = 0x0000_10000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_EL = 0x0002_0000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_MAI = 0x0002_0000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_UR = 0x0002_0000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_KM = 0x0002_0000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_GU = 0x0004_0000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_GV = 0x0004_0000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_IN = 0x0004_0000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_SD = 0x0004_0000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_KK = 0x0008_0000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_PA = 0x0008_0000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_MY = 0x0008_0000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_NAP = 0x0010_0000;
    /**
     * TH, SYR, NAP and HT all use 0x100000, but they are tested in words 1, 4, 3 and 2
     * respectively, so they do not clash.
     */
    public static final int IS_DISPLAY_BAND_LANGUAGE_TH = 0x0010_0000;// 0b0001_0000_0000_0000_0000_0000
    public static final int IS_DISPLAY_BAND_LANGUAGE_SYR = 0x0010_0000;// 0b0001_0000_0000_0000_0000_0000
    public static final int IS_DISPLAY_BAND_LANGUAGE_HT = 0x0010_0000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_CA = 0x0080_0000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_IW = 0x0080_0000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_PS = 0x0080_0000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_CS = 0x0020_0000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_HA = 0x0020_0000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_NE = 0x0020_0000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_IG = 0x0020_0000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_HK = 0x0040_0000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_NO = 0x0040_0000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_ILO = 0x0040_0000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_ID = 0x0080_0000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_AZ = 0x0000_0080;// 0b0000_0000_0000_0000_0000_0000_1000_0000
    public static final int IS_DISPLAY_BAND_LANGUAGE_IT = 0x0000_0080;
    public static final int IS_DISPLAY_BAND_LANGUAGE_SO = 0x0000_0080;
    public static final int IS_DISPLAY_BAND_LANGUAGE_RW = 0x0000_0080;
    public static final int IS_DISPLAY_BAND_LANGUAGE_BG = 0x0000_2000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_RU = 0x0000_2000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_TI = 0x0000_2000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_GA = 0x0000_0100;
    public static final int IS_DISPLAY_BAND_LANGUAGE_SM = 0x0000_0100;
    public static final int IS_DISPLAY_BAND_LANGUAGE_TL = 0x0000_0200;
    public static final int IS_DISPLAY_BAND_LANGUAGE_OC = 0x0000_0200;
    /**
     * Defined with the same bit as used in word 1, though the method above reaches English without
     * testing it.
     */
    public static final int IS_DISPLAY_BAND_LANGUAGE_EN = 0x0000_0002;// 0b0000_0000_0000_0000_0000_0000_0000_0010
    public static final int IS_DISPLAY_BAND_LANGUAGE_OR = 0x0000_0400;
    public static final int IS_DISPLAY_BAND_LANGUAGE_TG = 0x0000_0400;
    public static final int IS_DISPLAY_BAND_LANGUAGE_RM = 0x0000_0400;
    public static final int IS_DISPLAY_BAND_LANGUAGE_HI = 0x0000_0800;
    /**
     * Has the same value as IS_DISPLAY_BAND_LANGUAGE_HI; the chain in this class refers only to
     * the HI name.
     */
    public static final int IS_DISPLAY_BAND_LANGUAGE_IN_HI = 0x0000_0800;
    public static final int IS_DISPLAY_BAND_LANGUAGE_OM = 0x0000_0800;
    public static final int IS_DISPLAY_BAND_LANGUAGE_MG = 0x0000_0800;
    public static final int IS_DISPLAY_BAND_LANGUAGE_TE = 0x0000_0800;
    public static final int IS_DISPLAY_BAND_LANGUAGE_PL = 0x0000_1000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_EU = 0x0000_1000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_MR = 0x0000_1000;
    public static final int IS_DISPLAY_BAND_LANGUAGE_TA = 0x0000_1000;

    /**
     * Tests the given mask against support word 1, the word used for CN, KO, JA and the other
     * languages in the first part of the chain. It depends on the static context being set by an
     * earlier construction.
     */
    public static boolean isBandLanguageDisplay1(int language) {
        int languageSupport = SPUtil.getInstance(context).getBandLanguageDisplay1();
        // Every bit in the mask must be set. With a word of 0x15 (binary 10101), the mask 0x10
        // gives 0x10 == 0x10, true, while 0x8 gives 0, false. A mask of 0 would always pass, but
        // none of the masks are 0.
        boolean isSupport = (languageSupport & language) == language;
        // Logs the result, the mask and the whole word on each call, so the chain in
        // getBandLanguageArray can log up to about one line per branch it tries.
        Log.d("isBandLanguageDisplay", "isSupport1 =" + isSupport + ",functionType =" + language + ",function=" + languageSupport);

        return isSupport;
    }

    /**
     * Same test against support word 2, used for SK, HU, RO and the word-2 languages from BE to
     * CA.
     */
    public static boolean isBandLanguageDisplay2(int language) {
        int languageSupport = SPUtil.getInstance(context).getBandLanguageDisplay2();
        boolean isSupport = (languageSupport & language) == language;
        Log.d("isBandLanguageDisplay", "isSupport2 =" + isSupport + ",functionType =" + language + ",function=" + languageSupport);
        return isSupport;
    }

    /**
     * Same test against support word 3, used for the branches from KN to PS.
     */
    public static boolean isBandLanguageDisplay3(int language) {
        int languageSupport = SPUtil.getInstance(context).getBandLanguageDisplay3();
        boolean isSupport = (languageSupport & language) == language;
        Log.d("isBandLanguageDisplay", "isSupport3 =" + isSupport + ",functionType =" + language + ",function=" + languageSupport);
        return isSupport;
    }

    /**
     * Same test against support word 4, used for the branches from NY to ID.
     */
    public static boolean isBandLanguageDisplay4(int language) {
        int languageSupport = SPUtil.getInstance(context).getBandLanguageDisplay4();
        boolean isSupport = (languageSupport & language) == language;
        Log.d("isBandLanguageDisplay", "isSupport4 =" + isSupport + ",functionType =" + language + ",function=" + languageSupport);
        return isSupport;
    }

    /**
     * Same test against support word 5, the last group: YO, FI, VI, ZU and MN.
     */
    public static boolean isBandLanguageDisplay5(int language) {
        int languageSupport = SPUtil.getInstance(context).getBandLanguageDisplay5();
        boolean isSupport = (languageSupport & language) == language;
        Log.d("isBandLanguageDisplay", "isSupport5 =" + isSupport + ",functionType =" + language + ",function=" + languageSupport);
        return isSupport;
    }

    //</editor-fold>
}
