/*
 * Pairs a DevOps operation with a DevOpsStatus result. Both are enum references that stay null
 * until their setters are called, and nothing checks that they are consistent.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.DevOps;
import com.pelrorel.taihe_bluetooth.model.enumeration.DevOpsStatus;

public class EABleDev {
    private DevOps e_ops;
    private DevOpsStatus e_ops_status;

    public DevOps getE_ops() {
        return e_ops;
    }

    public void setE_ops(DevOps e_ops) {
        this.e_ops = e_ops;
    }

    public DevOpsStatus getE_ops_status() {
        return e_ops_status;
    }

    public void setE_ops_status(DevOpsStatus e_ops_status) {
        this.e_ops_status = e_ops_status;
    }
}
