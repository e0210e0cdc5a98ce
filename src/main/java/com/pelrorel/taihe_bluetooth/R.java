package com.pelrorel.taihe_bluetooth;

public final class R {

    private R() {
    }

    public static final class string {

        private string() {
        }

        public static int Not_supported = 2131886503;
        public static int Not_turn = 2131886504;

    }
}
