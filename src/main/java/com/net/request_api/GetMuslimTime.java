/*
 * Request type with no fields whose getApi returns null rather than a path.
 */
package com.net.request_api;

import com.hjq.http.config.IRequestApi;

public class GetMuslimTime implements IRequestApi {

    @Override
    public String getApi() {
        return null;
    }
}
