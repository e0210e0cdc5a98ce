package com.view.semicircleview;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int arc_spacing = 0x7f04003e;
        public static int arc_width = 0x7f04003f;
        public static int arc_width_size = 0x7f040040;
        public static int blink_color = 0x7f04007f;
        public static int calorie_back_color = 0x7f0400bf;
        public static int calorie_front_color = 0x7f0400c1;
        public static int column_high = 0x7f040165;
        public static int deep_sleep_color = 0x7f0401b4;
        public static int distance_back_color = 0x7f0401c1;
        public static int distance_front_color = 0x7f0401c3;
        public static int empty_degreen = 0x7f0401e9;
        public static int end_color = 0x7f0401f5;
        public static int flats_color = 0x7f040227;
        public static int flats_size = 0x7f040228;
        public static int flats_value = 0x7f040229;
        public static int icon = 0x7f040290;
        public static int light_sleep_color = 0x7f04033c;
        public static int line_color = 0x7f040346;
        public static int middle_color = 0x7f0403ae;
        public static int sleep_txt_color = 0x7f0404fa;
        public static int slider_color = 0x7f0404fc;
        public static int slider_outly_color = 0x7f0404fd;
        public static int sober_color = 0x7f040502;
        public static int split_arc_width = 0x7f040508;
        public static int split_description_color = 0x7f040509;
        public static int split_description_size = 0x7f04050a;
        public static int split_description_value = 0x7f04050b;
        public static int split_txt_color = 0x7f04050c;
        public static int split_txt_size = 0x7f04050d;
        public static int split_txt_value = 0x7f04050e;
        public static int start_color = 0x7f040558;
        public static int step_back_color = 0x7f040566;
        public static int step_front_color = 0x7f040571;
        public static int time_size = 0x7f04060b;
        public static int txt_color = 0x7f040642;
        public static int txt_size = 0x7f040643;
        public static int txt_value = 0x7f040644;
    }

    public static final class styleable {
        private styleable() {
        }

        /**
         * Attributes for arcTextView
         */
        public static int[] ArcTextView = new int[]{
                0x7f040040,
                0x7f0401f5,
                0x7f040227,
                0x7f040228,
                0x7f040229,
                0x7f040290,
                0x7f0403ae,
                0x7f0404fc,
                0x7f0404fd,
                0x7f040558,
                0x7f040642,
                0x7f040643,
                0x7f040644
        };
        public static int ArcTextView_arc_width_size = 0;
        public static int ArcTextView_end_color = 1;
        public static int ArcTextView_flats_color = 2;
        public static int ArcTextView_flats_size = 3;
        public static int ArcTextView_flats_value = 4;
        public static int ArcTextView_icon = 5;
        public static int ArcTextView_middle_color = 6;
        public static int ArcTextView_slider_color = 7;
        public static int ArcTextView_slider_outly_color = 8;
        public static int ArcTextView_start_color = 9;
        public static int ArcTextView_txt_color = 10;
        public static int ArcTextView_txt_size = 11;
        public static int ArcTextView_txt_value = 12;
        /**
         * Attributes for semicircleView
         */
        public static int[] SemicircleView = new int[]{
                0x7f04003e,
                0x7f04003f,
                0x7f0400bf,
                0x7f0400c1,
                0x7f0401c1,
                0x7f0401c3,
                0x7f040566,
                0x7f040571
        };
        public static int SemicircleView_arc_spacing = 0;
        public static int SemicircleView_arc_width = 1;
        public static int SemicircleView_calorie_back_color = 2;
        public static int SemicircleView_calorie_front_color = 3;
        public static int SemicircleView_distance_back_color = 4;
        public static int SemicircleView_distance_front_color = 5;
        public static int SemicircleView_step_back_color = 6;
        public static int SemicircleView_step_front_color = 7;
        /**
         * Attributes for SleepColumnView
         */
        public static int[] SleepColumnView = new int[]{
                0x7f04007f,
                0x7f040165,
                0x7f0401b4,
                0x7f04033c,
                0x7f040346,
                0x7f0404cf,
                0x7f0404d0,
                0x7f0404d1,
                0x7f0404d2,
                0x7f0404d3,
                0x7f0404d4,
                0x7f0404d5,
                0x7f0404d6,
                0x7f0404d7,
                0x7f0404d8,
                0x7f0404d9,
                0x7f0404da,
                0x7f0404db,
                0x7f0404dc,
                0x7f0404fa,
                0x7f040502,
                0x7f04060b
        };
        public static int SleepColumnView_blink_color = 0;
        public static int SleepColumnView_column_high = 1;
        public static int SleepColumnView_deep_sleep_color = 2;
        public static int SleepColumnView_light_sleep_color = 3;
        public static int SleepColumnView_line_color = 4;
        public static int SleepColumnView_sleep_column_blink_color = 5;
        public static int SleepColumnView_sleep_column_deep_sleep_color = 6;
        public static int SleepColumnView_sleep_column_lab_color = 7;
        public static int SleepColumnView_sleep_column_lab_interval = 8;
        public static int SleepColumnView_sleep_column_lab_size = 9;
        public static int SleepColumnView_sleep_column_light_sleep_color = 10;
        public static int SleepColumnView_sleep_column_line_color = 11;
        public static int SleepColumnView_sleep_column_select_blink_color = 12;
        public static int SleepColumnView_sleep_column_select_deep_color = 13;
        public static int SleepColumnView_sleep_column_select_light_color = 14;
        public static int SleepColumnView_sleep_column_select_sober_color = 15;
        public static int SleepColumnView_sleep_column_side_lab_color = 16;
        public static int SleepColumnView_sleep_column_side_lab_size = 17;
        public static int SleepColumnView_sleep_column_sober_color = 18;
        public static int SleepColumnView_sleep_txt_color = 19;
        public static int SleepColumnView_sober_color = 20;
        public static int SleepColumnView_time_size = 21;
        /**
         * Attributes for splitCircleView
         */
        public static int[] SplitCircleView = new int[]{
                0x7f0401e9,
                0x7f040508,
                0x7f040509,
                0x7f04050a,
                0x7f04050b,
                0x7f04050c,
                0x7f04050d,
                0x7f04050e
        };
        public static int SplitCircleView_empty_degreen = 0;
        public static int SplitCircleView_split_arc_width = 1;
        public static int SplitCircleView_split_description_color = 2;
        public static int SplitCircleView_split_description_size = 3;
        public static int SplitCircleView_split_description_value = 4;
        public static int SplitCircleView_split_txt_color = 5;
        public static int SplitCircleView_split_txt_size = 6;
        public static int SplitCircleView_split_txt_value = 7;
    }
}
