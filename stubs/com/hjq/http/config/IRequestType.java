// Stand-in for EasyHttp (com.hjq.http), which no registry here serves: only the members this app calls, run on OkHttp 4.
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

/** How a POST request sends its parameters; without it a form is sent (multipart when a File is among them). */
public interface IRequestType {
    BodyType getBodyType();
}
