package com.obmevik.lib;

/**
 * Resource-ID class of the voice library. Its ids are the app's numbers for the same names.
 */
public final class R {

    private R() {

    }

    public static final class layout {
        private layout() {
        }

        public static int activity_tts_check = 2131492995;
    }
}
