// Stand-in for EasyHttp (com.hjq.http), which no registry here serves: only the members this app calls, run on OkHttp 4.
package com.hjq.http.model;

/** FORM: url-encoded form fields (multipart when a File is sent); JSON: one JSON object of the fields. */
public enum BodyType {
    FORM,
    JSON
}
