/*
 * Public-field holder grouping MuslimDetailedTime entries with year, month and day strings, a
 * saveTime long and kneelerDir, which starts at -1 instead of 0.
 */
package com.pelrorel.watch_app.been;

import com.pelrorel.taihe_bluetooth.model.enumeration.MuslimDetailedTime;

import java.util.List;

public class LocalSaveMuslimTime {
    public List<MuslimDetailedTime> timeList;
    public String year;
    public String month;
    public String day;
    public long saveTime;
    public int kneelerDir = -1;
}
