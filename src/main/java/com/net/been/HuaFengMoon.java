/*
 * Holds moon rise and set times in two forms, text and epoch long, plus a phase string and an
 * integer age. Each setter changes only its own field, so EpochRise and Rise, or EpochSet and Set,
 * stay in step only if callers set both.
 */
package com.net.been;

public class HuaFengMoon {
    private long EpochSet;
    private String Set;
    private String Phase;
    private long EpochRise;
    private int Age;
    private String Rise;

    public long getEpochSet() {
        return EpochSet;
    }

    public void setEpochSet(long epochSet) {
        EpochSet = epochSet;
    }

    public String getSet() {
        return Set;
    }

    public void setSet(String set) {
        Set = set;
    }

    public String getPhase() {
        return Phase;
    }

    public void setPhase(String phase) {
        Phase = phase;
    }

    public long getEpochRise() {
        return EpochRise;
    }

    public void setEpochRise(long epochRise) {
        EpochRise = epochRise;
    }

    public int getAge() {
        return Age;
    }

    public void setAge(int age) {
        Age = age;
    }

    public String getRise() {
        return Rise;
    }

    public void setRise(String rise) {
        Rise = rise;
    }
}
