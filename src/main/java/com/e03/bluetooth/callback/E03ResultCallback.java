/*
 * Base callback for every device exchange, reporting success or a coded failure.
 */
package com.e03.bluetooth.callback;

public interface E03ResultCallback {


    void sendSuccess();

    void mutualFail(int code, String message);
}
