/*
 * Feedback submission call for the EasyHttp client: appTypeId, content and images are serialized
 * into a JSON body sent to the path from getApi, and SATOKEN goes in a header instead.
 */
package com.net.request_api;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class FeedRequest implements IRequestApi, IRequestType {


    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/watch/client/feedback/add";
    }

    /**
     * An int, so it is always sent; if it is never set, it goes out as 0.
     */
    private int appTypeId;
    private String content;
    private String images;

    public int getAppTypeId() {
        return appTypeId;
    }

    public void setAppTypeId(int appTypeId) {
        this.appTypeId = appTypeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    /**
     * Header field; it is not part of the JSON body.
     */
    @HttpHeader
    private String SATOKEN;

    public String getSATOKEN() {
        return SATOKEN;
    }

    public void setSATOKEN(String SATOKEN) {
        this.SATOKEN = SATOKEN;
    }

}
