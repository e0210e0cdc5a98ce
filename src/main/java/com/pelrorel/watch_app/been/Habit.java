package com.pelrorel.watch_app.been;

import java.util.List;

/**
 * Habit command sent to the device; e_ops selects add, update, delete or delete-many.
 */
public class Habit {
    /*
     * typedef enum _SetHabit707Operator {
     *     HABIT707_OPS_ADD = 1,
     *     HABIT707_OPS_UPDATE = 2,
     *     HABIT707_OPS_DELETE = 3,
     *     HABIT707_OPS_DELETE_MUL = 4,
     * } SetHabit707Operator;
     */
    public int e_ops;

    /**
     * 在修改/删除时，需要填写习惯的md5_id, 添加的时候填0.
     */
    public int id;

    /**
     * 为了节省通讯量, 删除多个习惯时, md5 id 列表.
     */
    public List<Integer> deleteList;

    /**
     * 习惯信息列表.
     */
    public List<HabitItem> itemList;

    /**
     * One habit entry; id links the device's reply back to this item.
     */
    public static class HabitItem {
        //id是为了根据后台接口标志是哪个，回应的结果
        public int id;
        /**
         * 习惯动作.
         */
        public int e_action;

        /**
         * 习惯各行动对应的地址.
         */

        public int e_icon_id;

        /**
         * 习惯内容.
         */

        public String content;

        /*
         * 持续的分钟数，单位：分钟.
         */

        public int duration;

        /**
         * 重复周期，0x01表示周日，0x10表示周一，0x100，表示周二，...以此类推.
         * 如果3个bit全为0, 则表示提醒只生效1次.
         */
        public int cycle;

        /**
         * 开始小时时间.
         */
        public int begin_hour;

        /**
         * 开始分钟时间.
         */
        public int begin_minute;

        /**
         * 每个习惯的颜色rgb.
         */
        public int redColor, greenColor, blueColor;

        /**
         * 结束小时时间.
         */
        public int end_hour;

        /**
         * 结束分钟时间.
         */
        public int end_minute;
        /**
         * 习惯状态 1 开启 0 关闭
         */
        public int habitState;
    }
}
