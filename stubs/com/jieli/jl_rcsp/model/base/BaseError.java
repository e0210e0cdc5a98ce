/*
 * Stand-in for BaseError of the JieLi RCSP protocol AAR (jl_rcsp), which no registry serves.
 * The app receives it in JieliDialCallback.error; the file-system stand-in (com.jieli.jl_fatfs.FatFsClient)
 * fills it with the watch's status code (or -1 when the watch does not answer) and a message.
 */
package com.jieli.jl_rcsp.model.base;

public class BaseError {
    private int code;
    private String message;

    public BaseError() {
    }

    public BaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
