package com.yc.peddemo1;

public final class R {

    private R() {
    }

    public static final class array {
        private array() {
        }

        public static int ar_band_language = 2130903059;
        public static int cn_band_language = 2130903060;
        public static int cs_band_language = 2130903061;
        public static int de_band_language = 2130903062;
        public static int en_band_language = 2130903063;
        public static int es_band_language = 2130903064;
        public static int fr_band_language = 2130903065;
        public static int hi_band_language = 2130903066;
        public static int hk_band_language = 2130903067;
        public static int hu_band_language = 2130903068;
        public static int in_band_language = 2130903069;
        public static int it_band_language = 2130903070;
        public static int iw_band_language = 2130903071;
        public static int ja_band_language = 2130903072;
        public static int ko_band_language = 2130903073;
        public static int nl_band_language = 2130903074;
        public static int pl_band_language = 2130903075;
        public static int pt_band_language = 2130903076;
        public static int ro_band_language = 2130903077;
        public static int ru_band_language = 2130903078;
        public static int sk_band_language = 2130903079;
        public static int tr_band_language = 2130903080;
    }
}
