/*
 * Holds an int score and a list of SleepData records.
 */
package com.pelrorel.watch_app.been;

import com.common.lib.green_db.sleep.SleepData;

import java.util.List;

public class HomeSleepData {
    public int score;
    public List<SleepData> dataList;
}
