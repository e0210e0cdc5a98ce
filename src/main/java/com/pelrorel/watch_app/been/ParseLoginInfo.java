/*
 * Pairs an int result code with a parsed LoginInfo object.
 */
package com.pelrorel.watch_app.been;

import com.net.been.LoginInfo;

public class ParseLoginInfo {
    public int code;
    public LoginInfo loginInfo;
}
