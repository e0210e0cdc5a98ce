/*
 * Pairs an int result code with a parsed CheckInfo object.
 */
package com.pelrorel.watch_app.been;

import com.net.been.CheckInfo;

public class ParseCheckInfo {
    public int code;
    public CheckInfo checkInfo;
}
