/*
 * Translates integer sport-type codes into what the app displays or exports: localized names, icon
 * resource IDs, category labels, Garmin FIT Sport values, and which JSON sport list to load. The
 * name and icon lookups first reduce a code modulo 1000 unless it lies from 2000 to 5000, then
 * switch on the result. The classification, delete test and FIT mapping switch on the code exactly
 * as given. The category number returned by the classification method is the key that both
 * category-label methods accept. Callers share one lazily created instance, and no method writes
 * to a field, so lookups carry no state between calls.
 */
package com.pelrorel.watch_app.utils;

import android.content.Context;
import android.util.Log;

import com.common.lib.R;
import com.pelrorel.watch_app.been.ShowSportData;
import com.garmin.fit.Sport;

import java.util.List;

/**
 * Each sport code is handled by several independent switches and if-chains, and none of them is
 * derived from another. Adding or renumbering a sport therefore means updating the name switch and
 * the icon switch, and, as needed, the classification chain, the delete test and the FIT mapping.
 * Codes 1 to 188 have both a name case and an icon case; codes outside that range fall to each
 * method's default branch.
 */
public class SportUtils {
    /**
     * Computed from the runtime class when the object is constructed, giving SportUtils here. Its
     * only use in this class is as the tag for the log call in getShowSportData.
     */
    final String TAG = this.getClass().getSimpleName();
    /**
     * Declared volatile for the double-checked locking in getInstance. Under the Java memory
     * model, a thread that reads a non-null reference through a volatile field also sees the
     * object's fields fully initialized, including TAG.
     */
    private volatile static SportUtils sportUtils;

    /**
     * Returns the shared instance and creates it on first use. The unsynchronized null test keeps
     * later calls lock-free, so only callers that race during the very first calls ever contend
     * for the lock.
     */
    public static SportUtils getInstance() {
        // Fast path: once the instance exists, this single read of the volatile field is all a
        // call costs.
        if (sportUtils == null) {
            // Locks on the class object so that only one thread at a time can run the creation
            // check below.
            synchronized (SportUtils.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the outer test and acquiring the lock. Without this second
                // test, two instances could be built and one caller would hold a different object
                // from the rest.
                if (sportUtils == null) {
                    sportUtils = new SportUtils();
                }
            }
        }
        // After the first call, every call returns the same reference, whichever branch was taken.
        return sportUtils;
    }

    //根据运动类型获取运动名称
    public String getSportName(Context context, int sportType) {
        // A null context yields an empty string instead of an exception, because resolving any
        // name needs context.getString. getSportImage has no such guard, since it never calls into
        // the context.
        if (context == null) return "";
        // Normalizes the code before the switch. Values outside 2000 to 5000 are reduced by
        // getSportType: 1007 becomes 7, 188 stays 188, 6000 becomes 0, and -3 stays -3 because
        // Java's remainder keeps the sign. Values from 2000 to 5000 reach the switch unchanged,
        // and since the cases stop at 188, a value such as 2500 lands in the default branch.
        // getSportImage uses the same expression, so the two lookups reduce every code alike.
        sportType = sportType >= 2000 && sportType <= 5000 ? sportType : getSportType(sportType);
        // Cases run contiguously from 1 to 188, and each returns the string resource whose suffix
        // equals the case number, so code 42 resolves to Sport_name_42. getString resolves text
        // for the context's current locale, so the same code can produce different text under
        // different languages.
        switch (sportType) {
            case 1:
                return context.getString(R.string.Sport_name_1);
            case 2:
                return context.getString(R.string.Sport_name_2);
            case 3:
                return context.getString(R.string.Sport_name_3);
            case 4:
                return context.getString(R.string.Sport_name_4);
            case 5:
                return context.getString(R.string.Sport_name_5);
            case 6:
                return context.getString(R.string.Sport_name_6);
            case 7:
                return context.getString(R.string.Sport_name_7);
            case 8:
                return context.getString(R.string.Sport_name_8);
            case 9:
                return context.getString(R.string.Sport_name_9);
            case 10:
                return context.getString(R.string.Sport_name_10);
            case 11:
                return context.getString(R.string.Sport_name_11);
            case 12:
                return context.getString(R.string.Sport_name_12);
            case 13:
                return context.getString(R.string.Sport_name_13);
            case 14:
                return context.getString(R.string.Sport_name_14);
            case 15:
                return context.getString(R.string.Sport_name_15);
            case 16:
                return context.getString(R.string.Sport_name_16);
            case 17:
                return context.getString(R.string.Sport_name_17);
            case 18:
                return context.getString(R.string.Sport_name_18);
            case 19:
                return context.getString(R.string.Sport_name_19);
            case 20:
                return context.getString(R.string.Sport_name_20);
            case 21:
                return context.getString(R.string.Sport_name_21);
            case 22:
                return context.getString(R.string.Sport_name_22);
            case 23:
                return context.getString(R.string.Sport_name_23);
            case 24:
                return context.getString(R.string.Sport_name_24);
            case 25:
                return context.getString(R.string.Sport_name_25);
            case 26:
                return context.getString(R.string.Sport_name_26);
            case 27:
                return context.getString(R.string.Sport_name_27);
            case 28:
                return context.getString(R.string.Sport_name_28);
            case 29:
                return context.getString(R.string.Sport_name_29);
            case 30:
                return context.getString(R.string.Sport_name_30);
            case 31:
                return context.getString(R.string.Sport_name_31);
            case 32:
                return context.getString(R.string.Sport_name_32);
            case 33:
                return context.getString(R.string.Sport_name_33);
            case 34:
                return context.getString(R.string.Sport_name_34);
            case 35:
                return context.getString(R.string.Sport_name_35);
            case 36:
                return context.getString(R.string.Sport_name_36);
            case 37:
                return context.getString(R.string.Sport_name_37);
            case 38:
                return context.getString(R.string.Sport_name_38);
            case 39:
                return context.getString(R.string.Sport_name_39);
            case 40:
                return context.getString(R.string.Sport_name_40);
            case 41:
                return context.getString(R.string.Sport_name_41);
            case 42:
                return context.getString(R.string.Sport_name_42);
            case 43:
                return context.getString(R.string.Sport_name_43);
            case 44:
                return context.getString(R.string.Sport_name_44);
            case 45:
                return context.getString(R.string.Sport_name_45);
            case 46:
                return context.getString(R.string.Sport_name_46);
            case 47:
                return context.getString(R.string.Sport_name_47);
            case 48:
                return context.getString(R.string.Sport_name_48);
            case 49:
                return context.getString(R.string.Sport_name_49);
            case 50:
                return context.getString(R.string.Sport_name_50);
            case 51:
                return context.getString(R.string.Sport_name_51);
            case 52:
                return context.getString(R.string.Sport_name_52);
            case 53:
                return context.getString(R.string.Sport_name_53);
            case 54:
                return context.getString(R.string.Sport_name_54);
            case 55:
                return context.getString(R.string.Sport_name_55);
            case 56:
                return context.getString(R.string.Sport_name_56);
            case 57:
                return context.getString(R.string.Sport_name_57);
            case 58:
                return context.getString(R.string.Sport_name_58);
            case 59:
                return context.getString(R.string.Sport_name_59);
            case 60:
                return context.getString(R.string.Sport_name_60);
            case 61:
                return context.getString(R.string.Sport_name_61);
            case 62:
                return context.getString(R.string.Sport_name_62);
            case 63:
                return context.getString(R.string.Sport_name_63);
            case 64:
                return context.getString(R.string.Sport_name_64);
            case 65:
                return context.getString(R.string.Sport_name_65);
            case 66:
                return context.getString(R.string.Sport_name_66);
            case 67:
                return context.getString(R.string.Sport_name_67);
            case 68:
                return context.getString(R.string.Sport_name_68);
            case 69:
                return context.getString(R.string.Sport_name_69);
            case 70:
                return context.getString(R.string.Sport_name_70);
            case 71:
                return context.getString(R.string.Sport_name_71);
            case 72:
                return context.getString(R.string.Sport_name_72);
            case 73:
                return context.getString(R.string.Sport_name_73);
            case 74:
                return context.getString(R.string.Sport_name_74);
            case 75:
                return context.getString(R.string.Sport_name_75);
            case 76:
                return context.getString(R.string.Sport_name_76);
            case 77:
                return context.getString(R.string.Sport_name_77);
            case 78:
                return context.getString(R.string.Sport_name_78);
            case 79:
                return context.getString(R.string.Sport_name_79);
            case 80:
                return context.getString(R.string.Sport_name_80);
            case 81:
                return context.getString(R.string.Sport_name_81);
            case 82:
                return context.getString(R.string.Sport_name_82);
            case 83:
                return context.getString(R.string.Sport_name_83);
            case 84:
                return context.getString(R.string.Sport_name_84);
            case 85:
                return context.getString(R.string.Sport_name_85);
            case 86:
                return context.getString(R.string.Sport_name_86);
            case 87:
                return context.getString(R.string.Sport_name_87);
            case 88:
                return context.getString(R.string.Sport_name_88);
            case 89:
                return context.getString(R.string.Sport_name_89);
            case 90:
                return context.getString(R.string.Sport_name_90);
            case 91:
                return context.getString(R.string.Sport_name_91);
            case 92:
                return context.getString(R.string.Sport_name_92);
            case 93:
                return context.getString(R.string.Sport_name_93);
            case 94:
                return context.getString(R.string.Sport_name_94);
            case 95:
                return context.getString(R.string.Sport_name_95);
            case 96:
                return context.getString(R.string.Sport_name_96);
            case 97:
                return context.getString(R.string.Sport_name_97);
            case 98:
                return context.getString(R.string.Sport_name_98);
            case 99:
                return context.getString(R.string.Sport_name_99);
            case 100:
                return context.getString(R.string.Sport_name_100);
            case 101:
                return context.getString(R.string.Sport_name_101);
            case 102:
                return context.getString(R.string.Sport_name_102);
            case 103:
                return context.getString(R.string.Sport_name_103);
            case 104:
                return context.getString(R.string.Sport_name_104);
            case 105:
                return context.getString(R.string.Sport_name_105);
            case 106:
                return context.getString(R.string.Sport_name_106);
            case 107:
                return context.getString(R.string.Sport_name_107);
            case 108:
                return context.getString(R.string.Sport_name_108);
            case 109:
                return context.getString(R.string.Sport_name_109);
            case 110:
                return context.getString(R.string.Sport_name_110);
            case 111:
                return context.getString(R.string.Sport_name_111);
            case 112:
                return context.getString(R.string.Sport_name_112);
            case 113:
                return context.getString(R.string.Sport_name_113);
            case 114:
                return context.getString(R.string.Sport_name_114);
            case 115:
                return context.getString(R.string.Sport_name_115);
            case 116:
                return context.getString(R.string.Sport_name_116);
            case 117:
                return context.getString(R.string.Sport_name_117);
            case 118:
                return context.getString(R.string.Sport_name_118);
            case 119:
                return context.getString(R.string.Sport_name_119);
            case 120:
                return context.getString(R.string.Sport_name_120);
            case 121:
                return context.getString(R.string.Sport_name_121);
            case 122:
                return context.getString(R.string.Sport_name_122);
            case 123:
                return context.getString(R.string.Sport_name_123);
            case 124:
                return context.getString(R.string.Sport_name_124);
            case 125:
                return context.getString(R.string.Sport_name_125);
            case 126:
                return context.getString(R.string.Sport_name_126);
            case 127:
                return context.getString(R.string.Sport_name_127);
            case 128:
                return context.getString(R.string.Sport_name_128);
            case 129:
                return context.getString(R.string.Sport_name_129);
            case 130:
                return context.getString(R.string.Sport_name_130);
            case 131:
                return context.getString(R.string.Sport_name_131);
            case 132:
                return context.getString(R.string.Sport_name_132);
            case 133:
                return context.getString(R.string.Sport_name_133);
            case 134:
                return context.getString(R.string.Sport_name_134);
            case 135:
                return context.getString(R.string.Sport_name_135);
            case 136:
                return context.getString(R.string.Sport_name_136);
            case 137:
                return context.getString(R.string.Sport_name_137);
            case 138:
                return context.getString(R.string.Sport_name_138);
            case 139:
                return context.getString(R.string.Sport_name_139);
            case 140:
                return context.getString(R.string.Sport_name_140);
            case 141:
                return context.getString(R.string.Sport_name_141);
            case 142:
                return context.getString(R.string.Sport_name_142);
            case 143:
                return context.getString(R.string.Sport_name_143);
            case 144:
                return context.getString(R.string.Sport_name_144);
            case 145:
                return context.getString(R.string.Sport_name_145);
            case 146:
                return context.getString(R.string.Sport_name_146);
            case 147:
                return context.getString(R.string.Sport_name_147);
            case 148:
                return context.getString(R.string.Sport_name_148);
            case 149:
                return context.getString(R.string.Sport_name_149);
            case 150:
                return context.getString(R.string.Sport_name_150);
            case 151:
                return context.getString(R.string.Sport_name_151);
            case 152:
                return context.getString(R.string.Sport_name_152);
            case 153:
                return context.getString(R.string.Sport_name_153);
            case 154:
                return context.getString(R.string.Sport_name_154);
            case 155:
                return context.getString(R.string.Sport_name_155);
            case 156:
                return context.getString(R.string.Sport_name_156);
            case 157:
                return context.getString(R.string.Sport_name_157);
            case 158:
                return context.getString(R.string.Sport_name_158);
            case 159:
                return context.getString(R.string.Sport_name_159);
            case 160:
                return context.getString(R.string.Sport_name_160);
            case 161:
                return context.getString(R.string.Sport_name_161);
            case 162:
                return context.getString(R.string.Sport_name_162);
            case 163:
                return context.getString(R.string.Sport_name_163);
            case 164:
                return context.getString(R.string.Sport_name_164);
            case 165:
                return context.getString(R.string.Sport_name_165);
            case 166:
                return context.getString(R.string.Sport_name_166);
            case 167:
                return context.getString(R.string.Sport_name_167);
            case 168:
                return context.getString(R.string.Sport_name_168);
            case 169:
                return context.getString(R.string.Sport_name_169);
            case 170:
                return context.getString(R.string.Sport_name_170);
            case 171:
                return context.getString(R.string.Sport_name_171);
            case 172:
                return context.getString(R.string.Sport_name_172);
            case 173:
                return context.getString(R.string.Sport_name_173);
            case 174:
                return context.getString(R.string.Sport_name_174);
            case 175:
                return context.getString(R.string.Sport_name_175);
            case 176:
                return context.getString(R.string.Sport_name_176);
            case 177:
                return context.getString(R.string.Sport_name_177);
            case 178:
                return context.getString(R.string.Sport_name_178);
            case 179:
                return context.getString(R.string.Sport_name_179);
            case 180:
                return context.getString(R.string.Sport_name_180);
            case 181:
                return context.getString(R.string.Sport_name_181);
            case 182:
                return context.getString(R.string.Sport_name_182);
            case 183:
                return context.getString(R.string.Sport_name_183);
            case 184:
                return context.getString(R.string.Sport_name_184);
            case 185:
                return context.getString(R.string.Sport_name_185);
            case 186:
                return context.getString(R.string.Sport_name_186);
            case 187:
                return context.getString(R.string.Sport_name_187);
            case 188:
                return context.getString(R.string.Sport_name_188);
            // Reached for 0, for negatives, for codes above 188 after reduction, and for the
            // untouched 2000 to 5000 range. All of these display the generic Workout label rather
            // than an empty string.
            default:
                return context.getString(R.string.Workout);
        }
    }

    //根据运动类型获取运动图标
    public int getSportImage(Context context, int sportType) {
        // Same normalization as in getSportName, so a name and its icon always come from the same
        // reduced code. Changing one expression without the other would pair names with the wrong
        // icons.
        sportType = sportType >= 2000 && sportType <= 5000 ? sportType : getSportType(sportType);
        // Returns a mipmap resource ID, not a loaded image; the caller must turn it into a
        // drawable. Cases 1 to 188 line up number for number with the name switch, though several
        // codes share artwork.
        switch (sportType) {
            case 1:
                // Icons are matched to names by case number, not by position in the switch. A new
                // code needs a case with the same number here and in getSportName, or its name and
                // icon will disagree.
                return R.mipmap.workout_out_walk01;
            case 2:
                return R.mipmap.workout_out_run02;
            case 3:
                return R.mipmap.workout_hike03;
            case 4:
                return R.mipmap.workout_mountaineer;
            case 5:
                return R.mipmap.workout_trail_run;
            case 6:
                return R.mipmap.workout_out_cycle;
            case 7:
                return R.mipmap.workout_out_swim;
            case 8:
                return R.mipmap.workout_stepper;
            case 9:
                return R.mipmap.workout_treadmill;
            case 10:
                return R.mipmap.workout_physical_training;
            case 11:
                return R.mipmap.workout_in_cycle;
            case 12:
                return R.mipmap.workout_elliptical_trainer;
            case 13:
                return R.mipmap.workout_yoga;
            case 14:
                return R.mipmap.workout_rowing_machine;
            case 15:
                return R.mipmap.workout_in_swim;
            case 16:
                return R.mipmap.workout_rock_climb;
            case 17:
                return R.mipmap.workout_skateboard;
            case 18:
                return R.mipmap.workout_roller_skating;
            case 19:
                return R.mipmap.workout_parkour;
            case 20:
                return R.mipmap.workout_parachute;
            case 21:
                return R.mipmap.workout_hiit;
            case 22:
                return R.mipmap.workout_weightlifting;
            case 23:
                return R.mipmap.workout_plank;
            case 24:
                return R.mipmap.workout_jumping_jack;
            case 25:
                return R.mipmap.workout_stair_machine;
            case 26:
                return R.mipmap.workout_core_training;
            case 27:
                return R.mipmap.workout_flexibility_training;
            case 28:
                return R.mipmap.workout_pilates;
            case 29:
                return R.mipmap.workout_stretch;
            case 30:
                return R.mipmap.workout_strength_training;
            case 31:
                return R.mipmap.workout_cross_training;
            case 32:
                return R.mipmap.workout_dumbbell_training;
            case 33:
                return R.mipmap.workout_deadlift;
            case 34:
                return R.mipmap.workout_sit_ups;
            case 35:
                return R.mipmap.workout_functional_training;
            case 36:
                return R.mipmap.workout_upper_body_training;
            case 37:
                return R.mipmap.workout_lower_body_training;
            case 38:
                return R.mipmap.workout_abs_training;
            case 39:
                return R.mipmap.workout_back_training;
            case 40:
                return R.mipmap.workout_sailboat;
            case 41:
                return R.mipmap.workout_sup;
            case 42:
                return R.mipmap.workout_water_polo;
            case 43:
                return R.mipmap.workout_thrash;
            case 44:
                return R.mipmap.workout_kayak;
            case 45:
                return R.mipmap.workout_drifting;
            case 46:
                return R.mipmap.workout_boating;
            case 47:
                return R.mipmap.workout_fin_swim;
            case 48:
                return R.mipmap.workout_diving;
            case 49:
                return R.mipmap.workout_artistic_swim;
            case 50:
                return R.mipmap.workout_snorkel;
            case 51:
                return R.mipmap.workout_kitesurfing;
            case 52:
                return R.mipmap.workout_atv;
            case 53:
                return R.mipmap.workout_beach_soccer;
            case 54:
                return R.mipmap.workout_dance;
            case 55:
                return R.mipmap.workout_belly_dance;
            case 56:
                return R.mipmap.workout_gymnastics;
            case 57:
                return R.mipmap.workout_aerobics;
            case 58:
                return R.mipmap.workout_hip_hop;
            case 59:
                return R.mipmap.workout_boxing;
            case 60:
                return R.mipmap.workout_wushu;
            case 61:
                return R.mipmap.workout_wrestling;
            case 62:
                return R.mipmap.workout_tai_chi;
            case 63:
                return R.mipmap.workout_muay_thai;
            case 64:
                return R.mipmap.workout_judo;
            case 65:
                return R.mipmap.workout_taekwondo;
            case 66:
                return R.mipmap.workout_karate;
            case 67:
                return R.mipmap.workout_free_sparring;
            case 68:
                return R.mipmap.workout_soccer;
            case 69:
                return R.mipmap.workout_basketball;
            case 70:
                return R.mipmap.workout_volleyball;
            case 71:
                return R.mipmap.workout_badminton;
            case 72:
                return R.mipmap.workout_pingpong;
            case 73:
                return R.mipmap.workout_cricket;
            case 74:
                return R.mipmap.workout_football;
            case 75:
                return R.mipmap.workout_racquetball;
            case 76:
                return R.mipmap.workout_handball;
            case 77:
                return R.mipmap.workout_squash;
            case 78:
                return R.mipmap.workout_shuttlecock;
            case 79:
                return R.mipmap.workout_raga;
            case 80:
                return R.mipmap.workout_snowboard;
            case 81:
                return R.mipmap.workout_skis;
            case 82:
                return R.mipmap.workout_puck;
            case 83:
                return R.mipmap.workout_skate;
            case 84:
                return R.mipmap.workout_curling;
            case 85:
                return R.mipmap.workout_snowmobile;
            case 86:
                return R.mipmap.workout_sled;
            case 87:
                return R.mipmap.workout_meditation;
            case 88:
                return R.mipmap.workout_kendo;
            case 89:
                return R.mipmap.workout_fence;
            case 90:
                return R.mipmap.workout_bowling;
            case 91:
                return R.mipmap.workout_billiards;
            case 92:
                return R.mipmap.workout_archery;
            case 93:
                return R.mipmap.workout_darts;
            case 94:
                return R.mipmap.workout_horse_riding;
            case 95:
                return R.mipmap.workout_hula_hoop;
            case 96:
                return R.mipmap.workout_kite;
            case 97:
                return R.mipmap.workout_fishing;
            case 98:
                return R.mipmap.workout_frisbee;
            case 99:
                return R.mipmap.workout_equestrian;
            case 100:
                return R.mipmap.workout_racing;
            case 101:
                return R.mipmap.workout_free_exercise;
            case 102:
                return R.mipmap.workout_skip;
            case 103:
                return R.mipmap.workout_climb_stairs;
            case 104:
                return R.mipmap.workout_push_pull;
            case 105:
                return R.mipmap.workout_horizontal_bar;
            case 106:
                return R.mipmap.workout_parallel_bars;
            case 107:
                return R.mipmap.workout_tennis;
            case 108:
                return R.mipmap.workout_baseball;
            case 109:
                return R.mipmap.workout_hockey;
            case 110:
                // Code 110 reuses the outdoor-walk icon, as do codes 1, 114 and 123 and the
                // default branch, so the icon alone cannot tell these sports apart.
                return R.mipmap.workout_out_walk01;
            case 111:
                return R.mipmap.workout_step_traning;
            case 112:
                return R.mipmap.strolling_machine112;
            case 113:
                return R.mipmap.work_out_athletics_113;
            case 114:
                return R.mipmap.workout_out_walk01;
            case 115:
                return R.mipmap.workout_latin;
            case 116:
                return R.mipmap.workout_ballet;
            case 117:
                return R.mipmap.workout_golf;
            case 118:
                return R.mipmap.workout_ethnic_dance_118;
            case 119:
                return R.mipmap.workout_field_hockey_119;
            case 120:
                return R.mipmap.workout_softball;
            case 121:
                return R.mipmap.workout_pickball_121;
            case 122:
                return R.mipmap.workout_trampoline_122;
            case 123:
                return R.mipmap.workout_out_walk01;
            case 124:
                return R.mipmap.workout_push_ups_124;
            case 125:
                return R.mipmap.workout_high_jump_125;
            case 126:
                return R.mipmap.workout_long_jump_126;
            case 127:
                return R.mipmap.workout_in_run;
            case 128:
                return R.mipmap.workout_fast_walking;
            case 129:
                return R.mipmap.workout_in_walk;
            case 130:
                return R.mipmap.workout_bmx;
            case 131:
                return R.mipmap.workout_aerobic_train_131;
            case 132:
                return R.mipmap.workout_anaerobic_train;
            case 133:
                return R.mipmap.workout_mix_aerobic;
            case 134:
                return R.mipmap.workout_hunt;
            case 135:
                return R.mipmap.workout_walk_dog;
            case 136:
                return R.mipmap.workout_bungee;
            case 137:
                return R.mipmap.workout_motor_boat;
            case 138:
                return R.mipmap.workout_out_ice_skating;
            case 139:
                return R.mipmap.workout_in_ice_skating;
            case 140:
                return R.mipmap.workout_biathlon;
            case 141:
                return R.mipmap.workout_croquet;
            case 142:
                return R.mipmap.workout_beach_volleyball;
            case 143:
                return R.mipmap.workout_dodge_ball;
            case 144:
                return R.mipmap.workout_american_football;
            case 145:
                return R.mipmap.workout_social_dancing;
            case 146:
                return R.mipmap.workout_zumba;
            case 147:
                return R.mipmap.workout_disco;
            case 148:
                return R.mipmap.workout_waltz;
            case 149:
                return R.mipmap.workout_jazz;
            case 150:
                return R.mipmap.workout_tango;
            case 151:
                return R.mipmap.workout_tap_dance;
            case 152:
                return R.mipmap.workout_show_jumper;
            case 153:
                return R.mipmap.workout_climbing;
            case 154:
                return R.mipmap.workout_surfing;
            case 155:
                return R.mipmap.workout_square_dance;
            case 156:
                return R.mipmap.workout_alpine_skiing;
            case 157:
                return R.mipmap.img_sports_157;
            case 158:
                return R.mipmap.img_sports_158;
            case 159:
                return R.mipmap.img_sports_159;
            case 160:
                return R.mipmap.img_sports_160;
            case 161:
                return R.mipmap.img_sports_161;
            case 162:
                return R.mipmap.img_sports_162;
            case 163:
                return R.mipmap.img_sports_163;
            case 164:
                return R.mipmap.img_sports_164;
            case 165:
                return R.mipmap.img_sports_165;
            case 166:
                return R.mipmap.img_sports_166;
            case 167:
                return R.mipmap.img_sports_167;
            case 168:
                return R.mipmap.img_sports_168;
            case 169:
                return R.mipmap.workout_marathon;
            case 170:
                return R.mipmap.workout_balance;
            case 171:
                return R.mipmap.workout_squats;
            case 172:
                return R.mipmap.workout_backpacking;
            case 173:
                return R.mipmap.workout_discus;
            case 174:
                return R.mipmap.workout_javelin_throw;
            case 175:
                return R.mipmap.workout_scooter;
            case 176:
                return R.mipmap.workout_water_biking;
            case 177:
                return R.mipmap.workout_doubles_tennis;
            case 178:
                return R.mipmap.workout_field_hockey;
            case 179:
                return R.mipmap.workout_hammer_throw;
            case 180:
                return R.mipmap.workout_shot_put;
            case 181:
                return R.mipmap.workout_barre;
            case 182:
                return R.mipmap.workout_break_dance;
            case 183:
                return R.mipmap.workout_body_combat;
            case 184:
                return R.mipmap.workout_kickboxing;
            case 185:
                return R.mipmap.workout_dressage;
            case 186:
                return R.mipmap.workout_trx;
            case 187:
                return R.mipmap.workout_water_skiing;
            case 188:
                return R.mipmap.workout_swimming;
            case 32769:
                return R.mipmap.workout_out_walk01;
            case 32770:
                return R.mipmap.workout_out_run02;
            case 32771:
                return R.mipmap.workout_hike03;
            case 32772:
                return R.mipmap.workout_mountaineer;
            case 32773:
                return R.mipmap.workout_trail_run;
            case 32774:
                return R.mipmap.workout_out_cycle;
            case 32775:
                return R.mipmap.workout_out_swim;
            case 32776:
                return R.mipmap.workout_in_walk;
            case 32777:
                return R.mipmap.workout_in_run;
            case 32778:
                return R.mipmap.workout_free_exercise;
            case 32779:
                return R.mipmap.workout_in_cycle;
            case 32780:
                return R.mipmap.workout_elliptical_trainer;
            case 32781:
                return R.mipmap.workout_yoga;
            case 32782:
                return R.mipmap.workout_rowing_machine;
            case 32783:
                return R.mipmap.workout_in_swim;
            // Any code without a case, including 0 and negatives, gets the outdoor-walk icon. A
            // caller therefore always receives a usable resource ID and never sees zero or a
            // sentinel.
            default:
                return R.mipmap.workout_out_walk01;
        }
    }

    //根据运动大类获取运动名称
    public String getSportSortName(Context context, int sportType) {
        // Same null-context guard as getSportName; it returns an empty string without touching
        // resources.
        if (context == null) return "";
        // The argument is a category number from 1 to 9, as returned by getSportClassification,
        // not a sport code. Passing a raw code gives a different label: sport 7 is classified as 3
        // (water sports), but passing 7 here directly returns the snow-sports label.
        switch (sportType) {
            case 1:
                return context.getResources().getString(R.string.outdoor_sports);
            case 2:
                return context.getResources().getString(R.string.training);
            case 3:
                return context.getResources().getString(R.string.water_sports);
            case 4:
                return context.getResources().getString(R.string.dance);
            case 5:
                return context.getResources().getString(R.string.fight);
            case 6:
                return context.getResources().getString(R.string.ball_games);
            case 7:
                return context.getResources().getString(R.string.snow_sports);
            case 8:
                return context.getResources().getString(R.string.leisure_sport);
            case 9:
                return context.getResources().getString(R.string.other_sports);
            // Any value outside 1 to 8 falls here and receives the same other-sports label as case
            // 9. With a non-null context, inputs such as 0, 10 or a negative number never yield an
            // empty string.
            default:
                return context.getResources().getString(R.string.other_sports);
        }
    }

    //取运动类型对1000的余数
    public int getSportType(int sportType) {
        // Keeps only the last three decimal digits of a non-negative code: 1007 gives 7, 2188
        // gives 188, and 2000 gives 0. Java's remainder keeps the dividend's sign, so -1005 gives
        // -5, which no lookup switch has a case for. The name and icon lookups call this only for
        // codes outside 2000 to 5000.
        return sportType % 1000;
    }

    /**
     * Picks one of two JSON file names and returns whatever JsonToEntity.jsonToEntity produces for
     * that name with ShowSportData as the target class. The choice depends only on the two numeric
     * arguments; the context is handed through unchanged.
     */
    public List<ShowSportData> getShowSportData(Context context, int nodeId, int fatherNodeId) {
        // Logs the node ID at error level on every call, under the TAG field, whether or not
        // anything has gone wrong.
        Log.e(TAG, "运动类型：" + nodeId);
        // Any one of three conditions selects show_sport_g.json: a node ID below 1000, a node ID
        // above 5000, or a parent node ID of 1. For example, nodeId 7 with parent 3, nodeId 6000,
        // and nodeId 2005 with parent 1 all load show_sport_g.json, while nodeId 2005 with parent
        // 3 loads show_sport.json. Both bounds, 1000 and 5000, count on the show_sport.json side.
        if (nodeId < 1000 || nodeId > 5000 || fatherNodeId == 1) {
            // This branch takes every plain code from 1 to 188, since all of them are below 1000,
            // whatever the parent node ID is.
            return JsonToEntity.jsonToEntity(context, "show_sport_g.json", ShowSportData.class);
        }
        // Reached only when the node ID is from 1000 to 5000 inclusive and the parent node ID is
        // anything other than 1.
        return JsonToEntity.jsonToEntity(context, "show_sport.json", ShowSportData.class);
    }

    /**
     * Resource-ID twin of the Context version of getSportSortName, with the same category keys and
     * the same fallback. It returns the string ID, so it needs no context and cannot return an
     * empty string. Keep the two mappings in step if the categories change.
     */
    public int getSportSortName(int type) {
        switch (type) {
            case 1:
                return R.string.outdoor_sports;
            case 2:
                return R.string.training;
            case 3:
                return R.string.water_sports;
            case 4:
                return R.string.dance;
            case 5:
                return R.string.fight;
            case 6:
                return R.string.ball_games;
            case 7:
                return R.string.snow_sports;
            case 8:
                return R.string.leisure_sport;
            case 9:
                return R.string.other_sports;
        }
        // Serves as the default for any type outside 1 to 9, because the switch has no default
        // branch. Case 9 and this return give the same ID.
        return R.string.other_sports;
    }

    /**
     * Maps a sport code to a value of the FIT SDK's Sport enum. The code is used as given, with no
     * modulo 1000 reduction, so 2 gives RUNNING while 1002 gives GENERIC.
     */
    public Sport getSport(int sportType) {
        // Only a minority of codes have a FIT counterpart. Every case that only breaks leaves the
        // switch and reaches the GENERIC return, exactly as codes with no case at all do, such as
        // 5 or 190.
        switch (sportType) {
            case 1:
                return Sport.WALKING;
            case 2:
                return Sport.RUNNING;
            case 3:
                // An explicit break behaves the same as an absent case, so code 3 ends at the
                // final return and maps to GENERIC. A new FIT mapping is added by turning one of
                // these breaks into a return.
                break;
            case 4:
                return Sport.MOUNTAINEERING;
            case 6:
                return Sport.CYCLING;
            case 7:
                return Sport.SWIMMING;
            case 8:
                break;
            case 9:
                break;
            case 10:
                break;
            case 11:
                break;
            case 12:
                break;
            case 13:
                break;
            case 14:
                // Code 14 maps to BOATING, and so does code 137 further down. The mapping is
                // therefore not one to one, and a FIT value cannot be turned back into a unique
                // sport code.
                return Sport.BOATING;
            case 15:
                break;
            case 16:
                return Sport.ROCK_CLIMBING;
            case 17:
                break;
            case 18:
                break;
            case 19:
                break;
            case 20:
                return Sport.SKY_DIVING;
            case 21:
                return Sport.HIIT;
            case 22:
                break;
            case 23:
                break;
            case 24:
                break;
            case 25:
                break;
            case 26:
                break;
            case 27:
                break;
            case 28:
                break;
            case 29:
                break;
            case 30:
                break;
            case 31:
                break;
            case 32:
                break;
            case 33:
                break;
            case 34:
                break;
            case 35:
                break;
            case 36:
                break;
            case 37:
                break;
            case 38:
                break;
            case 39:
                break;
            case 40:
                return Sport.SAILING;
            case 41:
                break;
            case 42:
                break;
            case 43:
                break;
            case 44:
                return Sport.KAYAKING;
            case 45:
                break;
            case 46:
                return Sport.ROWING;
            case 47:
                break;
            case 48:
                return Sport.DIVING;
            case 49:
                break;
            case 50:
                return Sport.WATER_TUBING;
            case 51:
                break;
            case 52:
                break;
            case 53:
                break;
            case 54:
                return Sport.DANCE;
            case 55:
                break;
            case 56:
                break;
            case 57:
                break;
            case 58:
                break;
            case 59:
                return Sport.BOXING;
            case 60:
                break;
            case 61:
                break;
            case 62:
                break;
            case 63:
                break;
            case 64:
                break;
            case 65:
                break;
            case 66:
                break;
            case 67:
                break;
            case 68:
                return Sport.SOCCER;
            case 69:
                return Sport.BASKETBALL;
            case 70:
                return Sport.VOLLEYBALL;
            case 71:
                break;
            case 72:
                break;
            case 73:
                return Sport.CRICKET;
            case 74:
                return Sport.RUGBY;
            case 75:
                break;
            case 76:
                break;
            case 77:
                break;
            case 78:
                break;
            case 79:
                break;
            case 80:
                return Sport.SNOWBOARDING;
            case 81:
                break;
            case 82:
                return Sport.HOCKEY;
            case 83:
                return Sport.INLINE_SKATING;
            case 84:
                break;
            case 85:
                break;
            case 86:
                break;
            case 87:
                return Sport.MEDITATION;
            case 88:
                break;
            case 89:
                break;
            case 90:
                break;
            case 91:
                break;
            case 92:
                break;
            case 93:
                break;
            case 94:
                return Sport.HORSEBACK_RIDING;
            case 95:
                break;
            case 96:
                break;
            case 97:
                return Sport.FISHING;
            case 98:
                break;
            case 99:
                break;
            case 100:
                break;
            case 101:
                break;
            case 102:
                break;
            case 103:
                return Sport.FLOOR_CLIMBING;
            case 104:
                break;
            case 105:
                break;
            case 106:
                break;
            case 107:
                return Sport.TENNIS;
            case 108:
                return Sport.BASEBALL;
            case 109:
                break;
            case 110:
                break;
            case 111:
                break;
            case 112:
                break;
            case 113:
                break;
            case 114:
                return Sport.AMERICAN_FOOTBALL;
            case 115:
                break;
            case 116:
                break;
            case 117:
                return Sport.GOLF;
            case 118:
                break;
            case 119:
                return Sport.LACROSSE;
            case 120:
                break;
            case 121:
                break;
            case 122:
                break;
            case 123:
                break;
            case 124:
                break;
            case 125:
                break;
            case 126:
                break;
            case 127:
                break;
            case 128:
                break;
            case 129:
                break;
            case 130:
                break;
            case 131:
                break;
            case 132:
                break;
            case 133:
                break;
            case 134:
                break;
            case 135:
                break;
            case 136:
                break;
            case 137:
                return Sport.BOATING;
            case 138:
                break;
            case 139:
                break;
            case 140:
                break;
            case 141:
                break;
            case 142:
                break;
            case 143:
                break;
            case 144:
                break;
            case 145:
                break;
            case 146:
                break;
            case 147:
                break;
            case 148:
                break;
            case 149:
                break;
            case 150:
                break;
            case 151:
                break;
            case 152:
                break;
            case 153:
                break;
            case 154:
                break;
            case 155:
                break;
            case 156:
                return Sport.ALPINE_SKIING;
            case 157:
                break;
            case 158:
                break;
            case 159:
                break;
            case 160:
                break;
            case 161:
                break;
            case 162:
                break;
            case 163:
                break;
            case 164:
                break;
            case 165:
                break;
            case 166:
                break;
            case 167:
                break;
            case 168:
                break;
            case 169:
                break;
            case 170:
                break;
            case 171:
                break;
            case 172:
                break;
            case 173:
                break;
            case 174:
                break;
            case 175:
                break;
            case 176:
                break;
            case 177:
                break;
            case 178:
                break;
            case 179:
                break;
            case 180:
                break;
            case 181:
                break;
            case 182:
                break;
            case 183:
                break;
            case 184:
                break;
            case 185:
                break;
            case 186:
                break;
            case 187:
                break;
            case 188:
                break;
            case 189:
                break;
        }
        // Single fallback for every unmapped, break-only, negative or out-of-range code, so the
        // method always returns a Sport constant.
        return Sport.GENERIC;
    }

    /**
     * 判断运动隶属哪个大分类
     * 《1：室外运动;2：训练；3：水上运动;4：舞蹈;5：格斗;6：球类;7:冰雪运动;8:悠闲运动;9:其他运动》
     * @param sportType 运动类型
     * @return 结果
     */
    public int getSportClassification(int sportType) {
        // Branches are tested top to bottom, and the first match wins. This first test has no
        // lower bound, so 0 and every negative value are classed as 1 along with codes 1 to 6. The
        // remaining ranges do not overlap, so their order does not currently change any result,
        // but a new range must not overlap an earlier one or it would be shadowed. As in getSport,
        // the code is not reduced modulo 1000 first.
        if (sportType <= 6) {//步行，跑步，徒步，登山，越野跑，骑车
            return 1;
        } else if (sportType >= 16 && sportType <= 20) {//攀岩，滑板，轮滑，跑酷，跳伞
            return 1;
        } else if (sportType == 113) {//田径
            return 1;
        } else if (sportType >= 8 && sportType <= 12) {//踏步机，跑步机，体能训练，室内骑行，椭圆机
            return 2;
        } else if (sportType == 14) {//划船机
            return 2;
        } else if (sportType >= 21 && sportType <= 39) {//高强度间歇训练，健身训练：举重，普拉提，拉伸，功能性训练，核心训练等
            return 2;
        } else if (sportType >= 105 && sportType <= 106) {//单杠，双杠
            return 2;
        } else if (sportType >= 111 && sportType <= 112) {//踏步训练，漫步机
            return 2;
        } else if (sportType >= 124 && sportType <= 133) {//俯卧撑，跳高，跳远，室内跑步，健走，室内步行，小轮车，有氧/无氧训练等
            return 2;
        } else if (sportType == 15 || sportType == 7) {//游泳，室内游泳
            return 3;
        } else if (sportType >= 40 && sportType <= 53) {//帆船，皮划艇，划船等
            return 3;
        } else if (sportType == 137 || sportType == 142 || sportType == 154) {//摩托艇，沙滩排球，冲浪
            return 3;
        } else if (sportType >= 54 && sportType <= 58) {//舞蹈
            return 4;
        } else if (sportType >= 115 && sportType <= 116) {//拉丁舞，芭蕾
            return 4;
        }else if(sportType == 118 || sportType == 155){//民族舞，广场舞
            return 4;
        }else if(sportType >= 145 && sportType <= 151){//交际舞，尊巴，迪斯科，华尔兹，爵士舞，探戈，踢踏舞
            return 4;
        } else if (sportType >= 59 && sportType <= 67) {//拳击，自由搏击等
            return 5;
        } else if (sportType >= 68 && sportType <= 79) {//球类，足球，篮球等
            return 6;
        } else if (sportType >= 107 && sportType <= 109) {//网球，棒球，曲棍球
            return 6;
        } else if (sportType >= 119 && sportType <= 121) {//曲棍球，垒球，匹克球
            return 6;
        }else if(sportType == 141){//槌球
            return 6;
        } else if (sportType >= 143 && sportType <= 144) {//躲避球，美式足球
            return 6;
        } else if (sportType >= 80 && sportType <= 86) {//冰雪运动，滑雪，滑冰等
            return 7;
        } else if (sportType >= 138 && sportType <= 140) {//室外滑冰，室内滑冰，冬季两项
            return 7;
        }else if(sportType == 156){//高山滑雪
            return 7;
        } else if (sportType == 13) {//瑜伽
            return 8;
        } else if (sportType >= 87 && sportType <= 100) {//休闲娱乐
            return 8;
        } else if (sportType == 117 || sportType == 152) {//高尔夫，场地障碍赛
            return 8;
        } else if (sportType >= 134 && sportType <= 136) {//狩猎，遛狗，蹦极
            return 8;
        } else {//其他（其他所有项目）
            return 9;
        }
    }

    /**
     * 是否为需要删除的运动项目
     * @return 结果
     */
    public boolean isDelete(int sportType){
        // Returns true for a fixed set of codes, written as single values and inclusive ranges
        // joined by OR, with no modulo reduction. For example, 24 is inside 22 to 25 and returns
        // true, 26 returns false, 79 returns true through 78 to 80, 82 returns true through its
        // own test, and 157 returns false because the last range ends at 156. Codes 0, negatives
        // and anything above 156 always return false. The set is independent of
        // getSportClassification, so the codes it marks come from several categories.
        return sportType == 10 || sportType == 20 || (sportType >= 22 && sportType <= 25)
                || (sportType >= 31 && sportType <= 33) || (sportType >= 35 && sportType <= 39)
                || (sportType >= 41 && sportType <= 43) || (sportType >= 47 && sportType <= 50)
                || (sportType >= 52 && sportType <= 53) || sportType == 75 || sportType == 82
                || (sportType >= 78 && sportType <= 80) || (sportType >= 85 && sportType <= 86)
                || sportType == 88 || sportType == 93 || (sportType >= 99 && sportType <= 100)
                || sportType == 104 || sportType == 110|| (sportType >= 112 && sportType <= 114)
                || (sportType >= 118 && sportType <= 119) || (sportType >= 121 && sportType <= 126)
                || sportType == 144 || (sportType >= 153 && sportType <= 156);
    }

}
