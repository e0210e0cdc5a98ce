/*
 * Public string fields for a version, an md5 value and a path.
 */
package com.pelrorel.watch_app.been;

public class BinFileInfo {
    public String Version;
    public String md5;
    public String path;
}
