// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: dial-transfer states reported by the watch.
package com.yc.pedometer.listener;

public interface OnlineDialListener {
    /**
     * 0 dial configuration read, 1 ready to receive a dial, 2 dial received and checked,
     * 3 check failed, 4 file too large for the watch.
     */
    void onlineDialStatus(int status);
}
