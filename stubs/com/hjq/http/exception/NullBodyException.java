// Stand-in for EasyHttp (com.hjq.http), which no registry here serves: only the members this app calls, run on OkHttp 4.
package com.hjq.http.exception;

/** The response had no body. */
public class NullBodyException extends HttpException {

    public NullBodyException(String message) {
        super(message);
    }
}
