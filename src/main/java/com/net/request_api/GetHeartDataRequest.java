/*
 * Describes a form-encoded request for heart rate history. getApi returns the list path, SATOKEN
 * goes into the headers, and startTime and endTime are posted as form fields that set the time
 * window.
 */
package com.net.request_api;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * History download of the heart rate records uploaded to /watch/client/dataHeartrate/add,
 * between startTime and endTime (epoch seconds).
 */
public class GetHeartDataRequest implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "/watch/client/dataHeartrate/list";
    }

    @HttpHeader
    private String SATOKEN;

    public String getSATOKEN() {
        return SATOKEN;
    }

    public void setSATOKEN(String SATOKEN) {
        this.SATOKEN = SATOKEN;
    }

    /**
     * Window start in epoch seconds. For two days, set endTime to startTime + 172800.
     */
    private long startTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    private long endTime;

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }
}
