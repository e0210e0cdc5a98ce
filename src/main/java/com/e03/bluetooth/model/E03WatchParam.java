/*
 * Holds the user profile and device settings as plain values: body data, a step target, lower and
 * upper heart rate alarms, screen and loss options, language and temperature unit. It has no logic
 * or validation, so any int, including zero or negative values, is stored as given. Each boolean
 * getter keeps its "is" prefix, while its setter drops it, e.g. setMale writes isMale.
 */
package com.e03.bluetooth.model;

public class E03WatchParam {
    /**
     * Fields have no access modifier, so code in the same package can read and write them directly
     * without the accessors.
     */
    int height;
    int weight;
    int age;
    boolean isMale;
    int stepTask;

    /**
     * Each rate alarm is an enable flag plus a threshold; the threshold is kept even when its flag
     * is false.
     */
    boolean isLowestRateOpen;
    int lowestRate ;

    boolean isHighestRateOpen;
    int highestRate;

    boolean isRraisbrightScreenSwitch;

    boolean bandLostOpen;
    int offScreenTime;
    boolean isChinese;//语言
    int celsiusFahrenheitValue;//温度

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

    public int getOffScreenTime() {
        return offScreenTime;
    }

    public void setOffScreenTime(int offScreenTime) {
        this.offScreenTime = offScreenTime;
    }

    public int getStepTask() {
        return stepTask;
    }

    public void setStepTask(int stepTask) {
        this.stepTask = stepTask;
    }

    public boolean isRraisbrightScreenSwitch() {
        return isRraisbrightScreenSwitch;
    }

    /**
     * The setter drops the "is" prefix but keeps the rest of the odd spelling, so the pair is
     * isRraisbrightScreenSwitch and setRraisbrightScreenSwitch.
     */
    public void setRraisbrightScreenSwitch(boolean raisbrightScreenSwitch) {
        isRraisbrightScreenSwitch = raisbrightScreenSwitch;
    }

    public boolean isHighestRateOpen() {
        return isHighestRateOpen;
    }

    public void setHighestRateOpen(boolean highestRateOpen) {
        isHighestRateOpen = highestRateOpen;
    }

    public int getHighestRate() {
        return highestRate;
    }

    public void setHighestRate(int highestRate) {
        this.highestRate = highestRate;
    }

    public boolean isMale() {
        return isMale;
    }

    public void setMale(boolean male) {
        isMale = male;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public boolean isBandLostOpen() {
        return bandLostOpen;
    }

    public void setBandLostOpen(boolean bandLostOpen) {
        this.bandLostOpen = bandLostOpen;
    }

    public boolean isLowestRateOpen() {
        return isLowestRateOpen;
    }

    public void setLowestRateOpen(boolean lowestRateOpen) {
        isLowestRateOpen = lowestRateOpen;
    }

    public int getLowestRate() {
        return lowestRate;
    }

    public void setLowestRate(int lowestRate) {
        this.lowestRate = lowestRate;
    }

    public int getCelsiusFahrenheitValue() {
        return celsiusFahrenheitValue;
    }

    public void setCelsiusFahrenheitValue(int celsiusFahrenheitValue) {
        this.celsiusFahrenheitValue = celsiusFahrenheitValue;
    }

    public boolean isChinese() {
        return isChinese;
    }

    public void setChinese(boolean chinese) {
        isChinese = chinese;
    }


}
