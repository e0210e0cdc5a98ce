/*
 * Pairs the id of a watch request with a ResultCode that answers it. It is a plain bean whose two
 * fields are set and read through accessors with no checks.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.ResultCode;

/**
 * Answer of the phone to a watch request (d8802_respond).
 */
public class EABlePhoneRespond {
    /**
     * request_id defaults to 0 and e_error_code to null until set.
     */
    private int request_id;
    private ResultCode e_error_code;

    public int getRequest_id() {
        return request_id;
    }

    public void setRequest_id(int request_id) {
        this.request_id = request_id;
    }

    public ResultCode getE_error_code() {
        return e_error_code;
    }

    public void setE_error_code(ResultCode e_error_code) {
        this.e_error_code = e_error_code;
    }
}
