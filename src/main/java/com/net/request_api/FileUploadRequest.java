/*
 * Upload call for the EasyHttp client: the file field is the payload sent to the path from getApi,
 * with SATOKEN as a header; no body type is set here, so the library decides how to encode it.
 */
package com.net.request_api;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;

import java.io.File;

public class FileUploadRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "/watch/common/upload";
    }

    private File file;

    @HttpHeader
    private String SATOKEN;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    private boolean isChange;

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public String getSATOKEN() {
        return SATOKEN;
    }

    public void setSATOKEN(String SATOKEN) {
        this.SATOKEN = SATOKEN;
    }
}
