/*
 * Pairs an int result code with a parsed RegisterInfo object.
 */
package com.pelrorel.watch_app.been;

import com.net.been.RegisterInfo;

public class ParseRegisterInfo {
    public int code;
    public RegisterInfo registerInfo;
}
