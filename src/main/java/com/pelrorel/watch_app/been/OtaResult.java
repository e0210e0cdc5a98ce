package com.pelrorel.watch_app.been;

/**
 * Result of an update step as reported back: hisId values, a request id, bytes received so far and
 * a status code.
 */
public class OtaResult {
    private int[] hisId;//历史文件id
    private int request_id;//请求id
    private int receive_bytes;//已接收的字节数
    private int otaStatus;//升级状态

    /**
     * Returns the stored array itself, so writes into it change this object's state too; it is
     * null until setHisId runs.
     */
    public int[] getHisId() {
        return hisId;
    }

    public void setHisId(int[] hisId) {
        this.hisId = hisId;
    }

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

    public int getOtaStatus() {
        return otaStatus;
    }

    public void setOtaStatus(int otaStatus) {
        this.otaStatus = otaStatus;
    }
}
