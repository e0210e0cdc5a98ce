/*
 * Holds a file path, an int file size and an int crc.
 */
package com.pelrorel.watch_app.been;

public class GpsUi {
    public String fPath;
    public int fileSize;
    public int crc;
}
