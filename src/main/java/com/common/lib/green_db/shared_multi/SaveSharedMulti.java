/*
 * Turns a list of workout records read from a watch into SharedMulti rows and stores them in one
 * batch through GreenDaoManager. The constructor only holds the list and the user and device ids,
 * and nothing is read or written until saveData runs. saveData copies the per-session fields and
 * multiplies both time stamps by 1000. It gives each row the same user and device ids and sets its
 * health sync flag. The private easportType2Old method looks up a code from 1 to 148 and returns
 * another code, or 0 for anything else.
 */
package com.common.lib.green_db.shared_multi;

import com.common.lib.green_db.GreenDaoManager;
import com.pelrorel.taihe_bluetooth.model.EABleMultiData;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存单次运动数据
 */
public class SaveSharedMulti {

    /**
     * The constructor keeps the caller's list itself, not a copy, so entries added or changed
     * before saveData are the ones saved. A null list is allowed and makes saveData do nothing.
     */
    List<EABleMultiData> multiList;
    /**
     * These three public values are copied unchanged onto every row that saveData builds, and they
     * may be reassigned between construction and saveData.
     */
    public String userId;
    public String deviceSn;//手表序列号
    public String deviceCode;//手表code

    /**
     * @param multiList  如Esport运动数据结构集合
     * @param userId     用户id
     * @param deviceSn   设备序列号
     * @param deviceCode 设备code
     */
    public SaveSharedMulti(List<EABleMultiData> multiList, String userId, String deviceSn, String deviceCode) {
        this.multiList = multiList;
        this.userId = userId;
        this.deviceSn = deviceSn;
        this.deviceCode = deviceCode;
    }

    /**
     * 保存单次运动数据到本地
     */
    public void saveData() {
        // A null or empty list returns at once without touching the database.
        if (multiList != null && !multiList.isEmpty()) {
            // Rows are collected first and saved after the loop, so an exception while building
            // any row leaves the database unchanged for the whole batch.
            List<SharedMulti> list = new ArrayList<>();
            for (int i = 0; i < multiList.size(); i++) {
                EABleMultiData data = multiList.get(i);
                // Null entries are skipped rather than stored, so the saved count can be lower
                // than the list size. A list of only nulls saves nothing.
                if (data != null) {
                    // Each entry gets a new row, and fields not set below, such as stravaId, keep
                    // their default of 0.
                    SharedMulti shared = new SharedMulti();//单次运动
                    // The cast narrows the source altitude to the int column. If the source value
                    // has a fractional part, it is truncated toward zero, so 12.9 becomes 12.
                    shared.setAverage_altitude((int) data.getAverage_altitude());//平均海拔
                    shared.setAverage_heart_rate(data.getAverage_heart_rate());//平均心率
                    shared.setAverage_heart_rate_max(data.getAverage_heart_rate_max());//最大心率
                    shared.setAverage_stride(data.getAverage_stride());//平均步幅
                    // Source and target names differ here: average_pace goes to avg_pace, step
                    // freq to avg_pace_frequency and speed to avg_velocity. Renaming on either
                    // side must keep these pairs matched.
                    shared.setAvg_pace(data.getAverage_pace());//平均配速
                    shared.setAverage_heart_rate_min(data.getAverage_heart_rate_min());//最小心率
                    shared.setAverage_temperature(data.getAverage_temperature());//平均温度
                    shared.setAvg_pace_frequency(data.getAverage_step_freq()); //平均步频
                    shared.setAvg_velocity(data.getAverage_speed());//平均速度
                    // The stamp is already a long when multiplied, so the seconds-to-milliseconds
                    // step cannot overflow int. For example, 1,700,000,000 s becomes
                    // 1,700,000,000,000 ms. This value is also the row key of SharedMulti.
                    shared.setBegin_time_stamp(data.getBegin_time_stamp() * 1000);//开始时间截
                    // Calorie, distance, duration and steps are copied as they come, with no unit
                    // change, unlike the two time stamps.
                    shared.setCalorie(data.getCalorie());
                    shared.setDistance(data.getDistance());
                    shared.setDuration(data.getDuration());
                    // The end stamp is multiplied by 1000 like the start, so both ends share one
                    // unit. A start of 100 and an end of 700 are stored as 100,000 and 700,000.
                    shared.setEnd_time_stamp(data.getEnd_time_stamp() * 1000);//结束时间戳
                    // Device serial, device code and user id come from the constructor, so all
                    // rows from one saveData call share them.
                    shared.setSnNo(deviceSn);
                    shared.setSteps(data.getSteps());
                    shared.setWatchCode(deviceCode);
                    shared.setUserId(userId);
                    // The six training effect values are copied one by one, each setter taking the
                    // getter of the same name.
                    shared.setTraining_effect_warmUp(data.getTraining_effect_warmUp());
                    shared.setTraining_effect_normal(data.getTraining_effect_normal());
                    shared.setTraining_effect_limit(data.getTraining_effect_limit());
                    shared.setTraining_effect_fatconsumption(data.getTraining_effect_fatconsumption());
                    shared.setTraining_effect_anaerobic(data.getTraining_effect_anaerobic());
                    shared.setTraining_effect_aerobic(data.getTraining_effect_aerobic());
                    shared.setSupport_gps(data.getSupport_gps());
                    // getE_type() must return a non-null value for every entry because its
                    // getValue() is read directly. The stored number is that raw code as given.
                    shared.setE_type(data.getE_type().getValue()); //运动类型
                    // Each row written by this method carries healthSync set to true.
                    shared.setHealthSync(true);
                    list.add(shared);
                }
            }
            // The save call is skipped when every entry was null, so GreenDaoManager is only asked
            // to store a non-empty list.
            if (!list.isEmpty()) {
                // SharedMulti uses the multiplied start stamp as its key, so two entries with the
                // same start produce the same key. How that clash is handled depends on
                // saveSharedMulti.
                GreenDaoManager.getInstance().saveSharedMulti(list);
            }
        }

    }

    /**
     * Maps one code to another through a fixed chain of equality tests, checked from 1 upward,
     * with a separate branch for each input from 1 to 148. For example, 4 gives 169 and 10 gives
     * 52.
     */
    private int easportType2Old(int easport) {
        // exerType starts at 0 and stays 0 when no branch matches, so 0, negative inputs and
        // anything above 148 all return 0.
        int exerType = 0;
        if (easport == 1) {
            exerType = 2;
        } else if (easport == 2) {
            exerType = 1;
        } else if (easport == 3) {
            exerType = 3;
        } else if (easport == 4) {
            exerType = 169;
        } else if (easport == 5) {
            exerType = 157;
        } else if (easport == 6) {
            exerType = 5;
        } else if (easport == 7) {
            exerType = 6;
        } else if (easport == 8) {
            exerType = 189;
        } else if (easport == 9) {
            exerType = 130;
        } else if (easport == 10) {
            exerType = 52;
        } else if (easport == 11) {
            exerType = 161;
        } else if (easport == 12) {
            exerType = 190;
        } else if (easport == 13) {
            exerType = 132;
        } else if (easport == 14) {
            exerType = 133;
        } else if (easport == 15) {
            exerType = 25;
        } else if (easport == 16) {
            exerType = 29;
        } else if (easport == 17) {
            exerType = 9;
        } else if (easport == 18) {
            exerType = 191;
        } else if (easport == 19) {
            exerType = 8;
        } else if (easport == 20) {
            exerType = 14;
        } else if (easport == 21) {
            exerType = 112;
        } else if (easport == 22) {
            exerType = 12;
        } else if (easport == 23) {
            exerType = 101;
        } else if (easport == 24) {
            exerType = 30;
        } else if (easport == 25) {
            exerType = 111;
        } else if (easport == 26) {
            exerType = 31;
        } else if (easport == 27) {
            exerType = 159;
        } else if (easport == 28) {
            exerType = 35;
        } else if (easport == 29) {
            exerType = 10;
        } else if (easport == 30) {
            exerType = 27;
        } else if (easport == 31) {
            exerType = 131;
        } else if (easport == 32) {
            exerType = 192;
        } else if (easport == 33) {
            exerType = 26;
        } else if (easport == 34) {
            exerType = 87;
        } else if (easport == 35) {
            exerType = 21;
        } else if (easport == 36) {
            exerType = 193;
        } else if (easport == 37) {
            exerType = 13;
        } else if (easport == 38) {
            exerType = 194;
        } else if (easport == 39) {
            exerType = 56;
        } else if (easport == 40) {
            exerType = 28;
        } else if (easport == 41) {
            exerType = 57;
        } else if (easport == 42) {
            exerType = 195;
        } else if (easport == 43) {
            exerType = 196;
        } else if (easport == 44) {
            exerType = 138;
        } else if (easport == 45) {
            exerType = 154;
        } else if (easport == 46) {
            exerType = 135;
        } else if (easport == 47) {
            exerType = 4;
        } else if (easport == 48) {
            exerType = 113;
        } else if (easport == 49) {
            exerType = 134;
        } else if (easport == 50) {
            exerType = 197;
        } else if (easport == 51) {
            exerType = 45;
        } else if (easport == 52) {
            exerType = 198;
        } else if (easport == 53) {
            exerType = 137;
        } else if (easport == 54) {
            exerType = 40;
        } else if (easport == 55) {
            exerType = 46;
        } else if (easport == 56) {
            exerType = 199;
        } else if (easport == 57) {
            exerType = 105;
        } else if (easport == 58) {
            exerType = 106;
        } else if (easport == 59) {
            exerType = 16;
        } else if (easport == 60) {
            exerType = 136;
        } else if (easport == 61) {
            exerType = 98;
        } else if (easport == 62) {
            exerType = 97;
        } else if (easport == 63) {
            exerType = 17;
        } else if (easport == 64) {
            exerType = 19;
        } else if (easport == 65) {
            exerType = 152;
        } else if (easport == 66) {
            exerType = 140;
        } else if (easport == 67) {
            exerType = 86;
        } else if (easport == 68) {
            exerType = 84;
        } else if (easport == 69) {
            exerType = 80;
        } else if (easport == 70) {
            exerType = 156;
        } else if (easport == 71) {
            exerType = 81;
        } else if (easport == 72) {
            exerType = 83;
        } else if (easport == 73) {
            exerType = 200;
        } else if (easport == 74) {
            exerType = 82;
        } else if (easport == 75) {
            exerType = 71;
        } else if (easport == 76) {
            exerType = 72;
        } else if (easport == 77) {
            exerType = 107;
        } else if (easport == 78) {
            exerType = 69;
        } else if (easport == 79) {
            exerType = 108;
        } else if (easport == 80) {
            exerType = 70;
        } else if (easport == 81) {
            exerType = 73;
        } else if (easport == 82) {
            exerType = 74;
        } else if (easport == 83) {
            exerType = 109;
        } else if (easport == 84) {
            exerType = 76;
        } else if (easport == 85) {
            exerType = 90;
        } else if (easport == 86) {
            exerType = 77;
        } else if (easport == 87) {
            exerType = 120;
        } else if (easport == 88) {
            exerType = 180;
        } else if (easport == 89) {
            exerType = 78;
        } else if (easport == 90) {
            exerType = 68;
        } else if (easport == 91) {
            exerType = 121;
        } else if (easport == 92) {
            exerType = 119;
        } else if (easport == 93) {
            exerType = 117;
        } else if (easport == 94) {
            exerType = 141;
        } else if (easport == 95) {
            exerType = 142;
        } else if (easport == 96) {
            exerType = 143;
        } else if (easport == 97) {
            exerType = 91;
        } else if (easport == 98) {
            exerType = 162;
        } else if (easport == 99) {
            exerType = 53;
        } else if (easport == 100) {
            exerType = 79;
        } else if (easport == 101) {
            exerType = 75;
        } else if (easport == 102) {
            exerType = 63;
        } else if (easport == 103) {
            exerType = 62;
        } else if (easport == 104) {
            exerType = 59;
        } else if (easport == 105) {
            exerType = 65;
        } else if (easport == 106) {
            exerType = 67;
        } else if (easport == 107) {
            exerType = 60;
        } else if (easport == 108) {
            exerType = 66;
        } else if (easport == 109) {
            exerType = 61;
        } else if (easport == 110) {
            exerType = 89;
        } else if (easport == 111) {
            exerType = 64;
        } else if (easport == 112) {
            exerType = 55;
        } else if (easport == 113) {
            exerType = 155;
        } else if (easport == 114) {
            exerType = 145;
        } else if (easport == 115) {
            exerType = 146;
        } else if (easport == 116) {
            exerType = 147;
        } else if (easport == 117) {
            exerType = 148;
        } else if (easport == 118) {
            exerType = 149;
        } else if (easport == 119) {
            exerType = 150;
        } else if (easport == 120) {
            exerType = 151;
        } else if (easport == 121) {
            exerType = 163;
        } else if (easport == 122) {
            exerType = 164;
        } else if (easport == 123) {
            exerType = 54;
        } else if (easport == 124) {
            exerType = 116;
        } else if (easport == 125) {
            exerType = 115;
        } else if (easport == 126) {
            exerType = 58;
        } else if (easport == 127) {
            exerType = 118;
        } else if (easport == 128) {
            exerType = 102;
        } else if (easport == 129) {
            exerType = 24;
        } else if (easport == 130) {
            exerType = 94;
        } else if (easport == 131) {
            exerType = 92;
        } else if (easport == 132) {
            exerType = 18;
        } else if (easport == 133) {
            exerType = 95;
        } else if (easport == 134) {
            exerType = 93;
        } else if (easport == 135) {
            exerType = 34;
        } else if (easport == 136) {
            exerType = 124;
        } else if (easport == 137) {
            exerType = 23;
        } else if (easport == 138) {
            exerType = 125;
        } else if (easport == 139) {
            exerType = 126;
        } else if (easport == 140) {
            exerType = 203;
        } else if (easport == 141) {
            exerType = 122;
        } else if (easport == 142) {
            exerType = 104;
        } else if (easport == 143) {
            exerType = 165;
        } else if (easport == 144) {
            exerType = 99;
        } else if (easport == 145) {
            exerType = 167;
        } else if (easport == 146) {
            // This branch gives 25, the same result as the branch for 15. A result of 25 therefore
            // comes from two inputs and cannot be mapped back to a single one.
            exerType = 25;
        } else if (easport == 147) {
            exerType = 96;
        } else if (easport == 148) {
            exerType = 166;
        }
        // Matched inputs give values between 1 and 203, so a result of 0 means the input matched
        // no branch.
        return exerType;
    }
}
