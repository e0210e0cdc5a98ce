/*
 * Keeps sunrise and sunset both as text and as epoch longs. The four fields are set independently,
 * so a caller changing Rise must also change EpochRise to keep them aligned.
 */
package com.net.been;

public class HuaFengSun {
    private long EpochSet;
    private String Set;
    private long EpochRise;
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

    public long getEpochRise() {
        return EpochRise;
    }

    public void setEpochRise(long epochRise) {
        EpochRise = epochRise;
    }

    public String getRise() {
        return Rise;
    }

    public void setRise(String rise) {
        Rise = rise;
    }
}
