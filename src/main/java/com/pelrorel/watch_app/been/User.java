/*
 * Groups the wearer's body measures and enum-coded attributes as ints with getters and setters.
 * Each field starts at 0 and passes through unchanged.
 */
package com.pelrorel.watch_app.been;

/**
 * Personal data sent to the watch as JSON.
 */
public class User {

    /**
     * No unit or range is applied here; the value is sent as set.
     */
    private int height;
    private int weight;
    private int age;
    /**
     * The e_ fields hold enum codes as ints, in the same way as e_hand_info in the combination
     * settings.
     */
    private int e_sex_info;
    private int e_hand_info;
    private int e_skin_color;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getE_sex_info() {
        return e_sex_info;
    }

    public void setE_sex_info(int e_sex_info) {
        this.e_sex_info = e_sex_info;
    }

    public int getE_hand_info() {
        return e_hand_info;
    }

    public void setE_hand_info(int e_hand_info) {
        this.e_hand_info = e_hand_info;
    }

    public int getE_skin_color() {
        return e_skin_color;
    }

    public void setE_skin_color(int e_skin_color) {
        this.e_skin_color = e_skin_color;
    }
}
