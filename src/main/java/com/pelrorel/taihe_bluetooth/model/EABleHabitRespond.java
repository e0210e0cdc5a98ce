/*
 * Holds a Result code and an int id for one reply.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * Watch's answer to a habit command (u8801_habit_respond).
 */
public class EABleHabitRespond {
    private Result result;
    private int id;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public enum Result {
        success(0),
        fail(1),
        mem_full(2),
        time_conflict(3);

        private int value;
        /**
         * Each constant carries an explicit code, so getValue returns 0 for success through 3 for
         * time_conflict whatever the declaration order.
         */
        private Result(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
