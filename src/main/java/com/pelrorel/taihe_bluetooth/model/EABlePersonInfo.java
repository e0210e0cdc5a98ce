/*
 * Carries the user profile the watch keeps: age, height and weight as ints, and hand, sex and skin
 * colour as enum values. It is a mutable bean with no logic. The three enum fields start as null
 * and the ints as 0 until their setters run.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.PersonHand;
import com.pelrorel.taihe_bluetooth.model.enumeration.PersonSex;
import com.pelrorel.taihe_bluetooth.model.enumeration.SkinColor;

/**
 * User profile kept on the watch (ud8801_user_info).
 */
public class EABlePersonInfo {
    /**
     * Age, height and weight are whole numbers with no range check. A fractional weight must be
     * rounded by the caller before it is set, and 0 cannot be told apart from a value never set.
     */
    private int age;
    /**
     * Each enum field holds whatever constant the setter receives, including null.
     */
    private PersonHand e_hand_info;
    private PersonSex e_sex_info;
    private SkinColor e_skin_color;
    private int height;
    private int weight;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public PersonHand getE_hand_info() {
        return e_hand_info;
    }

    public void setE_hand_info(PersonHand e_hand_info) {
        this.e_hand_info = e_hand_info;
    }

    public PersonSex getE_sex_info() {
        return e_sex_info;
    }

    public void setE_sex_info(PersonSex e_sex_info) {
        this.e_sex_info = e_sex_info;
    }

    public SkinColor getE_skin_color() {
        return e_skin_color;
    }

    public void setE_skin_color(SkinColor e_skin_color) {
        this.e_skin_color = e_skin_color;
    }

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
}
