/*
 * Turns a numeric sport code into a StravaSports record that carries an activity-type string, a
 * sport-type string and a localized display name. The code is first reduced to k = r % 1000. An
 * if/else chain then compares k with each value from 1 to 168 and fills the record for the one
 * branch that matches. Display names come from the application's string resources through the
 * WatchApplication singleton, so that instance must exist before any lookup. Any other k yields
 * null. The class keeps no state between calls, so calls may come in any order.
 */
package com.pelrorel.watch_app.service.blue_service;

import com.common.lib.R;
import com.common.lib.WatchApplication;

/**
 * Holds a single static lookup and no fields, so nothing is shared between calls apart from the
 * application instance used for resource lookups.
 */
public class StravaSportsType {
    /**
     * Builds a new StravaSports for each call and returns it, or returns null when the code is
     * unknown. For example, r = 2002 gives k = 2 and a Run record, and r = 1002 gives the same
     * result. r = 1000 gives k = 0, and r = -5 gives k = -5, because Java's remainder keeps the
     * sign of the dividend. Both of those end in null. Integer.MIN_VALUE gives k = -648, which
     * also ends in null. The result depends only on k and the current resource locale.
     */
    public static StravaSports getStravaSportInfo(int r) {

        // The record is created before the code is checked. On the null path it is simply dropped,
        // so an unknown code leaves no partly filled object behind.
        StravaSports s = new StravaSports();
        // only the last three digits select the sport
        int k = r % 1000;
        // The tests run top to bottom, and at most one branch runs because the values are
        // distinct. A high code such as k = 168 is compared with every earlier value before it
        // matches, and a k with no match falls through to the final else.
        if (k == 1) {
            // Walk is set in both type fields here. The same pair is produced for k = 128 and k =
            // 129, so a caller cannot tell these codes apart by type alone, only by the display
            // name.
            s.activityType = "Walk";
            s.stravaSportType = "Walk";
            // The display name comes from the string resource whose suffix equals k, so code 1
            // reads Sport_name_1. The lookup goes through WatchApplication.getInstance() each
            // time. If that call returns null, this line throws NullPointerException before the
            // record is returned.
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_1);
        } else if (k == 2) {
            // Run is set for code 2. The same Run pair is also produced for codes 5, 9, 19 and
            // 127, each with its own name resource.
            s.activityType = "Run";
            s.stravaSportType = "Run";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_2);
        } else if (k == 3) {
            // Hike is set in both fields, and no other code in the chain maps to Hike.
            s.activityType = "Hike";
            s.stravaSportType = "Hike";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_3);
        } else if (k == 4) {
            // For code 4 only stravaSportType is assigned. activityType keeps whatever value the
            // StravaSports constructor gave it, so a caller that reads activityType has to handle
            // that initial value for this and every other branch that skips it.
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_4);
        } else if (k == 5) {
            // Code 5 produces the same Run pair as code 2. Only the display name, read from
            // Sport_name_5, differs between them.
            s.activityType = "Run";
            s.stravaSportType = "Run";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_5);
        } else if (k == 6) {
            // EBikeRide is set for code 6 and again for code 11. Both carry the same two type
            // strings and differ only in their name resource.
            s.activityType = "EBikeRide";
            s.stravaSportType = "EBikeRide";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_6);
        } else if (k == 7) {
            // Swim is set in both fields. Codes 15, 47 and 49 produce the same pair, so four codes
            // share this type.
            s.activityType = "Swim";
            s.stravaSportType = "Swim";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_7);
        } else if (k == 8) {
            // StairStepper is set for code 8, and code 25 repeats it with its own display name.
            s.activityType = "StairStepper";
            s.stravaSportType = "StairStepper";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_8);
        } else if (k == 9) {
            s.activityType = "Run";
            s.stravaSportType = "Run";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_9);
        } else if (k == 10) {
            // Code 10 sets Workout in both fields. Code 4 sets only stravaSportType, which shows
            // that a Workout result may or may not include activityType, depending on the branch.
            s.activityType = "Workout";
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_10);
        } else if (k == 11) {
            s.activityType = "EBikeRide";
            s.stravaSportType = "EBikeRide";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_11);
        } else if (k == 12) {
            // Elliptical is reached only through code 12.
            s.activityType = "Elliptical";
            s.stravaSportType = "Elliptical";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_12);
        } else if (k == 13) {
            // Yoga is reached only through code 13 and fills both type fields.
            s.activityType = "Yoga";
            s.stravaSportType = "Yoga";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_13);
        } else if (k == 14) {
            // Code 14 gives the generic Workout type without activityType, the same shape as code
            // 4.
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_14);
        } else if (k == 15) {
            s.activityType = "Swim";
            s.stravaSportType = "Swim";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_15);
        } else if (k == 16) {
            // RockClimbing fills both type fields and is reached only through code 16.
            s.activityType = "RockClimbing";
            s.stravaSportType = "RockClimbing";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_16);
        } else if (k == 17) {
            // Skateboard fills both type fields and is reached only through code 17.
            s.activityType = "Skateboard";
            s.stravaSportType = "Skateboard";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_17);
        } else if (k == 18) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_18);
        } else if (k == 19) {
            s.activityType = "Run";
            s.stravaSportType = "Run";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_19);
        } else if (k == 20) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_20);
        } else if (k == 21) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_21);
        } else if (k == 22) {
            // This branch writes stravaSportType before activityType, the reverse of the other
            // branches. The two writes go to separate fields, so the order has no effect and the
            // record matches one that sets both to WeightTraining in the usual order.
            s.stravaSportType = "WeightTraining";
            s.activityType = "WeightTraining";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_22);
        } else if (k == 23) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_23);
        } else if (k == 24) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_24);
        } else if (k == 25) {
            // Code 25 repeats the StairStepper pair of code 8. Its display name comes from
            // Sport_name_25.
            s.activityType = "StairStepper";
            s.stravaSportType = "StairStepper";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_25);
        } else if (k == 26) {
            // Code 26 is one of the Workout codes that also set activityType. Others include 27,
            // 30 to 32, 35 to 39, 101, 114, 131 to 133, 159 and 160.
            s.activityType = "Workout";
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_26);
        } else if (k == 27) {
            s.activityType = "Workout";
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_27);
        } else if (k == 28) {
            // Code 28 sets stravaSportType to Pilates but leaves activityType unassigned. A record
            // can therefore name a specific sport in one field while the other keeps its
            // constructor value.
            s.stravaSportType = "Pilates";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_28);
        } else if (k == 29) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_29);
        } else if (k == 30) {
            s.activityType = "Workout";
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_30);
        } else if (k == 31) {
            s.activityType = "Workout";
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_31);
        } else if (k == 32) {
            s.activityType = "Workout";
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_32);
        } else if (k == 33) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_33);
        } else if (k == 34) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_34);
        } else if (k == 35) {
            s.activityType = "Workout";
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_35);
        } else if (k == 36) {
            s.activityType = "Workout";
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_36);
        } else if (k == 37) {
            s.activityType = "Workout";
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_37);
        } else if (k == 38) {
            s.activityType = "Workout";
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_38);
        } else if (k == 39) {
            s.activityType = "Workout";
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_39);
        } else if (k == 40) {
            // Sail fills both type fields and is reached only through code 40.
            s.activityType = "Sail";
            s.stravaSportType = "Sail";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_40);
        } else if (k == 41) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_41);
        } else if (k == 42) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_42);
        } else if (k == 43) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_43);
        } else if (k == 44) {
            // Canoeing fills both type fields and is reached only through code 44.
            s.activityType = "Canoeing";
            s.stravaSportType = "Canoeing";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_44);
        } else if (k == 45) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_45);
        } else if (k == 46) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_46);
        } else if (k == 47) {
            s.activityType = "Swim";
            s.stravaSportType = "Swim";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_47);
        } else if (k == 48) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_48);
        } else if (k == 49) {
            s.activityType = "Swim";
            s.stravaSportType = "Swim";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_49);
        } else if (k == 50) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_50);
        } else if (k == 51) {
            // Surfing is set in both fields for code 51. Codes 154 and 158 produce the same pair.
            s.activityType = "Surfing";
            s.stravaSportType = "Surfing";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_51);
        } else if (k == 52) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_52);
        } else if (k == 53) {
            // Soccer is set in both fields for code 53. Codes 68 and 165 repeat it, each with its
            // own name resource.
            s.activityType = "Soccer";
            s.stravaSportType = "Soccer";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_53);
        } else if (k == 54) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_54);
        } else if (k == 55) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_55);
        } else if (k == 56) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_56);
        } else if (k == 57) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_57);
        } else if (k == 58) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_58);
        } else if (k == 59) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_59);
        } else if (k == 60) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_60);
        } else if (k == 61) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_61);
        } else if (k == 62) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_62);
        } else if (k == 63) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_63);
        } else if (k == 64) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_64);
        } else if (k == 65) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_65);
        } else if (k == 66) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_66);
        } else if (k == 67) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_67);
        } else if (k == 68) {
            s.activityType = "Soccer";
            s.stravaSportType = "Soccer";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_68);
        } else if (k == 69) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_69);
        } else if (k == 70) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_70);
        } else if (k == 71) {
            // Code 71 sets only stravaSportType, to Badminton. Codes 72, 77 and 107 follow the
            // same pattern with TableTennis, Squash and Tennis.
            s.stravaSportType = "Badminton";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_71);
        } else if (k == 72) {
            s.stravaSportType = "TableTennis";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_72);
        } else if (k == 73) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_73);
        } else if (k == 74) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_74);
        } else if (k == 75) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_75);
        } else if (k == 76) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_76);
        } else if (k == 77) {
            s.stravaSportType = "Squash";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_77);
        } else if (k == 78) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_78);
        } else if (k == 79) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_79);
        } else if (k == 80) {
            // Snowboard is set in both fields for code 80, and code 81 produces an identical pair.
            s.activityType = "Snowboard";
            s.stravaSportType = "Snowboard";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_80);
        } else if (k == 81) {
            s.activityType = "Snowboard";
            s.stravaSportType = "Snowboard";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_81);
        } else if (k == 82) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_82);
        } else if (k == 83) {
            // IceSkate is set in both fields for code 83. Codes 138, 139 and 168 map to IceSkate
            // too.
            s.activityType = "IceSkate";
            s.stravaSportType = "IceSkate";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_83);
        } else if (k == 84) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_84);
        } else if (k == 85) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_85);
        } else if (k == 86) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_86);
        } else if (k == 87) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_87);
        } else if (k == 88) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_88);
        } else if (k == 89) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_89);
        } else if (k == 90) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_90);
        } else if (k == 91) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_91);
        } else if (k == 92) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_92);
        } else if (k == 93) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_93);
        } else if (k == 94) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_94);
        } else if (k == 95) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_95);
        } else if (k == 96) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_96);
        } else if (k == 97) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_97);
        } else if (k == 98) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_98);
        } else if (k == 99) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_99);
        } else if (k == 100) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_100);
        } else if (k == 101) {
            // Code 101 sets Workout in both fields. The neighbouring codes 100 and 102 set only
            // stravaSportType, so adjacent codes can differ in whether activityType is filled.
            s.activityType = "Workout";
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_101);
        } else if (k == 102) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_102);
        } else if (k == 103) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_103);
        } else if (k == 104) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_104);
        } else if (k == 105) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_105);
        } else if (k == 106) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_106);
        } else if (k == 107) {
            s.stravaSportType = "Tennis";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_107);
        } else if (k == 108) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_108);
        } else if (k == 109) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_109);
        } else if (k == 110) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_110);
        } else if (k == 111) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_111);
        } else if (k == 112) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_112);
        } else if (k == 113) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_113);
        } else if (k == 114) {
            s.activityType = "Workout";
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_114);
        } else if (k == 115) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_115);
        } else if (k == 116) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_116);
        } else if (k == 117) {
            // Golf fills both type fields and is reached only through code 117.
            s.activityType = "Golf";
            s.stravaSportType = "Golf";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_117);
        } else if (k == 118) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_118);
        } else if (k == 119) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_119);
        } else if (k == 120) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_120);
        } else if (k == 121) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_121);
        } else if (k == 122) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_122);
        } else if (k == 123) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_123);
        } else if (k == 124) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_124);
        } else if (k == 125) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_125);
        } else if (k == 126) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_126);
        } else if (k == 127) {
            // Code 127 maps back to Run, well past the block of generic codes. A sport's position
            // in the numbering therefore says nothing about its type.
            s.activityType = "Run";
            s.stravaSportType = "Run";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_127);
        } else if (k == 128) {
            // Codes 128 and 129 both map to Walk in both fields, matching code 1.
            s.activityType = "Walk";
            s.stravaSportType = "Walk";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_128);
        } else if (k == 129) {
            s.activityType = "Walk";
            s.stravaSportType = "Walk";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_129);
        } else if (k == 130) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_130);
        } else if (k == 131) {
            s.activityType = "Workout";
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_131);
        } else if (k == 132) {
            s.activityType = "Workout";
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_132);
        } else if (k == 133) {
            s.activityType = "Workout";
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_133);
        } else if (k == 134) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_134);
        } else if (k == 135) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_135);
        } else if (k == 136) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_136);
        } else if (k == 137) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_137);
        } else if (k == 138) {
            // Codes 138 and 139 produce the same IceSkate pair as code 83.
            s.activityType = "IceSkate";
            s.stravaSportType = "IceSkate";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_138);
        } else if (k == 139) {
            s.activityType = "IceSkate";
            s.stravaSportType = "IceSkate";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_139);
        } else if (k == 140) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_140);
        } else if (k == 141) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_141);
        } else if (k == 142) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_142);
        } else if (k == 143) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_143);
        } else if (k == 144) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_144);
        } else if (k == 145) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_145);
        } else if (k == 146) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_146);
        } else if (k == 147) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_147);
        } else if (k == 148) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_148);
        } else if (k == 149) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_149);
        } else if (k == 150) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_150);
        } else if (k == 151) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_151);
        } else if (k == 152) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_152);
        } else if (k == 153) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_153);
        } else if (k == 154) {
            s.activityType = "Surfing";
            s.stravaSportType = "Surfing";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_154);
        } else if (k == 155) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_155);
        } else if (k == 156) {
            // Code 156 sets AlpineSki in both type fields.
            s.activityType = "AlpineSki";
            s.stravaSportType = "AlpineSki";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_156);
        } else if (k == 157) {
            // Code 157 is the one branch that assigns both type fields but gives them different
            // values: activityType becomes AlpineSki while stravaSportType becomes Workout. A
            // caller that reads one field gets a different type than a caller that reads the
            // other.
            s.activityType = "AlpineSki";
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_157);
        } else if (k == 158) {
            // Code 158 repeats the Surfing pair of codes 51 and 154.
            s.activityType = "Surfing";
            s.stravaSportType = "Surfing";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_158);
        } else if (k == 159) {
            s.activityType = "Workout";
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_159);
        } else if (k == 160) {
            // Code 160 is the last of the Workout codes that also fill activityType.
            s.activityType = "Workout";
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_160);
        } else if (k == 161) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_161);
        } else if (k == 162) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_162);
        } else if (k == 163) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_163);
        } else if (k == 164) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_164);
        } else if (k == 165) {
            // Code 165 is the third code that maps to Soccer in both fields.
            s.activityType = "Soccer";
            s.stravaSportType = "Soccer";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_165);
        } else if (k == 166) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_166);
        } else if (k == 167) {
            s.stravaSportType = "Workout";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_167);
        } else if (k == 168) {
            // Code 168 is the highest value the chain accepts. Any k from 169 to 999 passes this
            // test and reaches the null return.
            s.activityType = "IceSkate";
            s.stravaSportType = "IceSkate";
            s.stravaSportName = WatchApplication.getInstance().getString(R.string.Sport_name_168);
        } else {
            // This return is reached for any k outside 1 to 168. That includes 0, which covers r =
            // 0, 1000 and 2000, every negative k and every k from 169 up. Callers must check for
            // null before reading any field.
            return null;
        }
        // Every branch that reaches this line has set stravaSportType and stravaSportName.
        // activityType has been set only in some branches, so it may still hold its initial value.
        return s;
    }
}
