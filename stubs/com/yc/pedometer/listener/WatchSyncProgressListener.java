// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: progress (0-100) of a dial file going to the watch.
package com.yc.pedometer.listener;

public interface WatchSyncProgressListener {
    void WatchSyncProgress(int progress);
}
