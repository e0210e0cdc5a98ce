/*
 * Holds two day counters; toString prints both, for example PeriodCount{day=3, cDay=1}.
 */
package com.pelrorel.watch_app.been;

public class PeriodCount {
    public int day;//第几天
    public int cDay;//经期第几天

    @Override
    public String toString() {
        return "PeriodCount{" +
                "day=" + day +
                ", cDay=" + cDay +
                '}';
    }
}
