/*
 * Describes a form-encoded request for sleep score history. getApi gives the list path, SATOKEN is
 * sent as a header, and startTime and endTime fill the form body as the time window.
 */
package com.net.request_api;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * History download of the sleep score records uploaded to /watch/client/dataSleepScore/add,
 * between startTime and endTime (epoch seconds).
 */
public class GetSleepScoreInfoRequest implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "/watch/client/dataSleepScore/list";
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
     * Start of the window. For a one-day query, set endTime to startTime + 86400.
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
