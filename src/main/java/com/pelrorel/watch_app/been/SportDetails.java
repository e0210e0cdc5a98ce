package com.pelrorel.watch_app.been;

/**
 * One value tile of a workout screen. The type tells what num holds (1 steps, 2 pace, 3 calories,
 * 4 duration, 5 heart rate, 6 stride frequency ...).
 */
public class SportDetails {

    private int type;

    private int num;

    public SportDetails(int type, int num) {
        this.type = type;
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
