/*
 * Pairs an int result code with a parsed UserInfo object.
 */
package com.pelrorel.watch_app.been;

import com.net.been.UserInfo;

public class ParseUserInfo {
    public int code;
    public UserInfo userInfo;
}
