// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: the sleep of one day (calendar yyyyMMdd) as a list of stretches.
package com.yc.pedometer.info;

import java.util.List;

public class SleepTimeInfo {
    private String calendar;
    private List<SleepInfo> sleepInfoList;

    public SleepTimeInfo(String calendar, List<SleepInfo> sleepInfoList) {
        this.calendar = calendar;
        this.sleepInfoList = sleepInfoList;
    }

    public String getCalendar() {
        return calendar;
    }

    public List<SleepInfo> getSleepInfoList() {
        return sleepInfoList;
    }
}
