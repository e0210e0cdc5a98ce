/*
 * Pairs an int request id with a DataRespondCommonFlag in one reply object.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.DataRespondCommonFlag;

/**
 * Acknowledgement of one history batch (d8803_data_respond).
 */
public class EABleDataRespond {
    /**
     * Plain int stored as given; matching it to the batch it answers is left to the code that
     * builds this object.
     */
    private int request_id;
    private DataRespondCommonFlag e_common_flag;

    public int getRequest_id() {
        return request_id;
    }

    public void setRequest_id(int request_id) {
        this.request_id = request_id;
    }

    public DataRespondCommonFlag getE_common_flag() {
        return e_common_flag;
    }

    public void setE_common_flag(DataRespondCommonFlag e_common_flag) {
        this.e_common_flag = e_common_flag;
    }
}
