/*
 * Holds one configuration reply: a status string and message beside a ConfigData payload of target
 * values and a ranking setting. The classes only store what they are given, with no checks or
 * conversions. Absent strings and the data object stay null, and absent numbers stay 0.
 */
package com.net.been;

public class ConfigInfo {

    private String status;
    /**
     * Null when the reply carries no data, so callers must check it before reading any target.
     */
    private ConfigData data;
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ConfigData getData() {
        return data;
    }

    public void setData(ConfigData data) {
        this.data = data;
    }

    /**
     * Plain holder of the target values; ints and floats default to 0, which cannot be told apart
     * from an explicit zero target.
     */
    public static class ConfigData{
        /**
         * rankingFlag : 是否开启了排行榜
         * targetCalorie : 卡路里
         * targetDistance : 里程
         * targetSleepDuration : 睡眠时长
         * targetSportDuration : 锻炼时长
         * targetStep : 目标步数
         * targetWeight : 目标体重
         */

        private long id;
        /**
         * Kept as the raw string; nothing here parses it into a time.
         */
        private String modifyTime;
        /**
         * rankingFlag and rankingFlagDesc are stored independently, so setting one never updates
         * the other.
         */
        private int rankingFlag;
        private String rankingFlagDesc;
        private int targetCalorie;
        /**
         * Distance and weight are floats while the other targets are ints, so only these two can
         * hold fractional values such as 2.5.
         */
        private float targetDistance;
        private int targetSleepDuration;
        private int targetSportDuration;
        private int targetStep;
        private float targetWeight;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public int getRankingFlag() {
            return rankingFlag;
        }

        public void setRankingFlag(int rankingFlag) {
            this.rankingFlag = rankingFlag;
        }

        public String getRankingFlagDesc() {
            return rankingFlagDesc;
        }

        public void setRankingFlagDesc(String rankingFlagDesc) {
            this.rankingFlagDesc = rankingFlagDesc;
        }

        public int getTargetCalorie() {
            return targetCalorie;
        }

        public void setTargetCalorie(int targetCalorie) {
            this.targetCalorie = targetCalorie;
        }

        public float getTargetDistance() {
            return targetDistance;
        }

        public void setTargetDistance(float targetDistance) {
            this.targetDistance = targetDistance;
        }

        /**
         * This setter sits apart from getTargetWeight, which closes the class; both still read and
         * write the same targetWeight field.
         */
        public void setTargetWeight(float targetWeight) {
            this.targetWeight = targetWeight;
        }

        public int getTargetSleepDuration() {
            return targetSleepDuration;
        }

        public void setTargetSleepDuration(int targetSleepDuration) {
            this.targetSleepDuration = targetSleepDuration;
        }

        public int getTargetSportDuration() {
            return targetSportDuration;
        }

        public void setTargetSportDuration(int targetSportDuration) {
            this.targetSportDuration = targetSportDuration;
        }

        public int getTargetStep() {
            return targetStep;
        }

        public void setTargetStep(int targetStep) {
            this.targetStep = targetStep;
        }

        public float getTargetWeight() {
            return targetWeight;
        }
    }
}
