/*
 * Pairs a find-phone operation with its status. Both are enum values that start as null and are
 * set independently through their setters, and no check ties the status to the operation.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.PhoneOps;
import com.pelrorel.taihe_bluetooth.model.enumeration.PhoneOpsStatus;

/**
 * 寻找手机
 */
public class EABlePhoneSeek {
    private PhoneOps e_ops;
    private PhoneOpsStatus e_ops_status;

    public PhoneOps getE_ops() {
        return e_ops;
    }

    public void setE_ops(PhoneOps e_ops) {
        this.e_ops = e_ops;
    }

    public PhoneOpsStatus getE_ops_status() {
        return e_ops_status;
    }

    public void setE_ops_status(PhoneOpsStatus e_ops_status) {
        this.e_ops_status = e_ops_status;
    }
}
