// Stand-in for EasyHttp (com.hjq.http), which no registry here serves: only the members this app calls, run on OkHttp 4.
package com.hjq.http.config;

/**
 * A request description. getApi() is the path joined to the configured server (or a full URL); the
 * instance fields of the implementing class are the request parameters, and fields marked
 * {@link com.hjq.http.annotation.HttpHeader} are sent as headers. Static and transient fields are skipped.
 */
public interface IRequestApi {
    String getApi();
}
