package com.net.been;

/**
 * Reply to a daily step upload; only the status is read.
 * status is "000000" on success (see HttpStatusParse).
 */
public class DailyUploadInfo {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
