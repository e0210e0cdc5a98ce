// Stand-in for the YC band SDK (com.yc.server.yc_sdk), which no registry serves: part of its usage-log uploader.
// There is no log server in this build: the address is the loopback one, where nothing answers,
// so uploads fail and the cache is kept.
package com.yc.server.yc_sdk.common;

public class Constants {
    public static String preUrl = "http://127.0.0.1";
}
