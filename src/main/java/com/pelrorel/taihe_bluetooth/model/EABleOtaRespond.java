/*
 * Holds a device reply about an upgrade transfer: the request id, the count of bytes received so
 * far, an upgrade status and the his_json_req_id array. Each field is set on its own through a
 * setter, with no checks.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.OtaStatus;

/**
 * 蓝牙回复表盘升级等信息
 */
public class EABleOtaRespond {

    /**
     * 请求id
     */
    private int request_id;

    /**
     * 已接收字节数
     */
    private int receive_bytes;

    /**
     * 升级状态
     */
    private OtaStatus otaStatus;

    /**
     * Stored by reference, since the setter neither copies nor checks the array, and it is left
     * out of toString.
     */
    private int[] his_json_req_id;

    public int getRequest_id() {
        return request_id;
    }

    public void setRequest_id(int request_id) {
        this.request_id = request_id;
    }

    public int getReceive_bytes() {
        return receive_bytes;
    }

    public void setReceive_bytes(int receive_bytes) {
        this.receive_bytes = receive_bytes;
    }

    public OtaStatus getOtaStatus() {
        return otaStatus;
    }

    public void setOtaStatus(OtaStatus otaStatus) {
        this.otaStatus = otaStatus;
    }

    public int[] getHis_json_req_id() {
        return his_json_req_id;
    }

    public void setHis_json_req_id(int[] his_json_req_id) {
        this.his_json_req_id = his_json_req_id;
    }

    @Override
    public String toString() {
        // Prints only request_id, receive_bytes and otaStatus. The his_json_req_id array does not
        // appear, so a logged instance will not show its contents.
        return "EABleOtaRespond{" +
                "request_id=" + request_id +
                ", receive_bytes=" + receive_bytes +
                ", otaStatus=" + otaStatus +
                '}';
    }
}
