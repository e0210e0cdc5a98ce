// Stand-in for EasyHttp (com.hjq.http), which no registry here serves: only the members this app calls, run on OkHttp 4.
package com.hjq.http.config;

import com.hjq.http.request.HttpRequest;

import java.lang.reflect.Type;

import okhttp3.Response;

/** Turns a response into the result handed to the listener (type is the listener's type argument), and maps failures. */
public interface IRequestHandler {
    Object requestSuccess(HttpRequest<?> httpRequest, Response response, Type type) throws Exception;

    Exception requestFail(HttpRequest<?> httpRequest, Exception e);
}
